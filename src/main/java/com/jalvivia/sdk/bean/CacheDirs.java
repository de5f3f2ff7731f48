/*
 * Returns the app's cache directory, creating it if absent, on app-specific external storage when
 * mounted, else under internal files storage.
 */
package com.jalvivia.sdk.bean;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public abstract class CacheDirs {
	
	public static String getCachePath(Context ctx) {
		// A null context yields an empty string, not a path.
		if (ctx == null)
			return "";
		String cachePath = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cachePath = ctx.getExternalFilesDir("/cache").getAbsolutePath();
		} else {
			// This builds "<files dir>//cache"; java.io.File collapses the doubled separator.
			cachePath = ctx.getFilesDir() + File.separator + "/cache";
		}
		File folder = new File(cachePath);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		return cachePath;
	}
}
