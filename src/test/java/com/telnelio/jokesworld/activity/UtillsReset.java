package com.telnelio.jokesworld.activity;

import com.telnelio.jokeworld.helper.Utills;

import java.lang.reflect.Field;

/**
 * Utills keeps the first context it is given in a static; each test starts without it, so that
 * its preferences are its own.
 */
class UtillsReset {

	static void reset() throws Exception {
		Field field = Utills.class.getDeclaredField("utils");
		field.setAccessible(true);
		field.set(null, null);
	}
}
