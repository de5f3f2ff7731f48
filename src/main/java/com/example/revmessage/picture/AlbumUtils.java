package com.example.revmessage.picture;

import android.content.Context;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * What the album hands to the full-screen pager, and deleting a file through the media store.
 */
public class AlbumUtils {

    /**
     * The day's media the pager shows: the album group's own list, so what the pager removes is
     * gone from the album too.
     */
    public static List<LocalMedia> localMediaList;

    /**
     * Deletes the media-store entry (and with it the file) of path, as Android 10 and later want
     * it done for shared media.
     */
    public static void deleteImageQ(Context context, String path) {
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }
}
