package com.example.revxm.video.videoutil;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import timber.log.Timber;

public class VideoFilePathUtil {
    public static String getDCIM(Context context) {
        // Returns the app's external Downloads directory path, ending in a separator.
        // Falls back to the app's internal files directory when external storage is unavailable.
        File files = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (files == null) {
            files = context.getFilesDir();
        }
        Timber.e("path = %s", files.getAbsolutePath());
        return files.getAbsolutePath() + File.separator;
    }
}
