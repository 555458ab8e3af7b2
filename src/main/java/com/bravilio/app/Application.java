/*
 * Writes debug messages to the Android log under one shared tag.
 */
package com.bravilio.app;

import android.util.Log;

public class Application {
	
	static String str_tag = "braviLio";
			
	public static void showLog(String str_value) {
		Log.d(str_tag, str_value);
	}
}
