/*
 * Process-wide singleton holding display settings (typeface, and a text size that starts at 12)
 * and storing bookmarked jokes in SharedPreferences. Each category index from 0 to 8 maps through
 * hashtable to its own preferences file. A joke is saved as a string under its post key, and the
 * presence of non-blank text marks it bookmarked. getAllJokes gathers every stored value from all
 * nine files. The context given on the first getInstance call is the one used by all later calls.
 */
package com.telnelio.jokeworld.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class Utills {
	private Typeface typeface;
	public static final String PREFS_SANTA = "SantaPref";
	public static final String PREFS_JHONNY = "JhonnyPref";
	public static final String PREFS_HINDI = "HindiPref";
	public static final String PREFS_ADULT = "AdultPref";
	public static final String PREFS_TEACHER = "TeacherPref";
	public static final String PREFS_POLICE = "PolicePref";
	public static final String PREFS_DOCTOR = "DoctorPref";
	public static final String PREFS_LAWYER = "LawyerPref";
	public static final String PREFS_ANIMAL = "AnimalPref";
	
	/**
	 * Maps category index to preferences file name, not in declaration order: for example, 5 maps
	 * to AnimalPref and 8 to TeacherPref.
	 */
	Hashtable<Integer,String> hashtable=new Hashtable<Integer,String>();
	private static Utills utils;
	private Context context;
	private int size=12;
	private Utills(Context context) {
		this.context=context;
		hashtable.put(0,PREFS_SANTA);
		hashtable.put(1,PREFS_JHONNY);
		hashtable.put(2,PREFS_HINDI);
		hashtable.put(3,PREFS_ADULT);
		hashtable.put(4,PREFS_DOCTOR);
		hashtable.put(8,PREFS_TEACHER);
		hashtable.put(6,PREFS_LAWYER);
		hashtable.put(5,PREFS_ANIMAL);
		hashtable.put(7,PREFS_POLICE);
	}

	/**
	 * Later calls return the existing instance and ignore their context argument.
	 */
	public static Utills getInstance(Context context) {
		if (utils == null) {
			utils = new Utills(context);
		}

		return utils;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
	/**
	 * For example, putJokes(2, 15, s) stores s under key "15" in HindiPref, replacing any earlier
	 * joke there.
	 */
	public void putJokes(int offSetKey, int postKey,String joke) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(hashtable.get(offSetKey), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(String.valueOf(postKey), joke);
		// commit writes synchronously before returning.
		editor.commit();
	}
	public void deleteBookmark(int offSetKey, int postKey){
		SharedPreferences sharedpreferences = context.getSharedPreferences(hashtable.get(offSetKey), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.remove(String.valueOf(postKey));
		editor.commit();
	}
	
	
	public boolean isJokeBookmarked(int offSetKey, int postKey){
		SharedPreferences sharedpreferences = context.getSharedPreferences(hashtable.get(offSetKey), Context.MODE_PRIVATE);
		// A missing key yields the empty default, so both absent and whitespace-only entries count
		// as not bookmarked.
		String joke=sharedpreferences.getString(String.valueOf(postKey), "");
		return (joke.trim().length()>0);
	}
	public String[] getAllJokes(){
		List<String> jokesList=new ArrayList<String>();
		// Hashtable enumeration order is unspecified, so the result is not grouped in category
		// order.
		Enumeration<Integer> enumKey = hashtable.keys();
		while(enumKey.hasMoreElements()) {
		    Integer integer = enumKey.nextElement();
		    SharedPreferences sharedpreferences = context.getSharedPreferences(hashtable.get(integer), Context.MODE_PRIVATE);
		    Map<String,?> allEntries = sharedpreferences.getAll();
		    for(Map.Entry<String,?> entry : allEntries.entrySet()) {
		        // Logs each stored key and value as it is collected.
		        Log.d("map values", entry.getKey() + ": " + entry.getValue().toString());
		        jokesList.add(entry.getValue().toString());
		    }
		}
		// Returns an empty array when no file holds any entry.
		return jokesList.toArray(new String[jokesList.size()]);
	}
	
	
	
	
	

}
