/*
 * Backs a list whose rows pair each caller string with the icon at the same index in imageId,
 * shown in a handwriting font from assets. Row views are recycled: a new row is inflated and its
 * child views cached in a ViewHolder tag, and every bind reuses that holder. Text size comes from
 * the shared Utills setting on each bind. The text array must have at most ten entries, since each
 * position also indexes imageId.
 */
package com.telnelio.jokeworld.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnelio.jokesworld.R;

public class CustomListAdapter extends BaseAdapter {
    private String[] text;
  
    private Context context;
    /**
     * Order matters: position n in the text array gets the icon at index n.
     */
    private int[] imageId = { R.drawable.santa_icon, R.drawable.johnny_icon,
	    R.drawable.hindi_icon, R.drawable.adult_icon, R.drawable.doctor_icon,R.drawable.elepahant_icon,R.drawable.lawyer_icon,R.drawable.police_icon,R.drawable.teacher_icon,R.drawable.bookmark_icon
	  };

    public CustomListAdapter(Context context, String[] text) {
	this.text = text;
	this.context = context;
    }

    @Override
    public int getCount() {
	return text.length;
    }

    @Override
    public Object getItem(int position) {
	return text[position];
    }

    @Override
    public long getItemId(int position) {
	// Every row reports id 0.
	return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	ViewHolder holder;
	if (convertView == null) {
	    convertView = LayoutInflater.from(context).inflate(R.layout.pos_icon,null);
	    holder = new ViewHolder();
	    holder.textView = (TextView) convertView.findViewById(R.id.positionTextViewId);
	    // The font is loaded only when a new row is inflated; recycled rows keep it from their
	    // holder.
	    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/handsean.ttf");
	    holder.textView.setTypeface(typeface);
	    // The shared size set below overrides this value on every bind.
	    holder.textView.setTextSize(18);
	    holder.imageView = (ImageView) convertView.findViewById(R.id.posImgViewID);
	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}
	holder.textView.setText(text[position]);
	// The icon is decoded from resources again on each bind, including binds of recycled rows.
	Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageId[position]);
	holder.imageView.setImageBitmap(bitmap);
	holder.textView.setTextSize(Utills.getInstance(context).getSize());
		return convertView;
    }

    private static class ViewHolder {
	ImageView imageView;
	TextView textView;
    }

}
