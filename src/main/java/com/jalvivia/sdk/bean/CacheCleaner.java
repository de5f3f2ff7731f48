/*
 * Deletes cached media files ending in cache.xma, cache.xmv or cache.mp4 from one directory, at
 * most once a minute, using a static timestamp shared by every call.
 */
package com.jalvivia.sdk.bean;

import java.io.File;

public abstract class CacheCleaner {
	private static long lastCleanTime = 0;

	public static void deleteExpiredCache(String path) {
		// The timestamp is set before listing: a call 30 s after the last clean does nothing, and
		// a failed listing still counts as a clean.
		if (System.currentTimeMillis() - lastCleanTime > 60 * 1000) {
			lastCleanTime = System.currentTimeMillis();
			File[] files = new File(path).listFiles();
			if (files == null)
				return;
			for (int i = 0; i < files.length; i++) {
				if (files[i].isFile()) {
					String name = files[i].getAbsolutePath();
					if (name.endsWith("cache.xma")) {
						files[i].delete();
					} else if (name.endsWith("cache.xmv")) {
						files[i].delete();
					} else if (name.endsWith("cache.mp4")) {
						files[i].delete();
					}
				}
			}
		}
	}
}
