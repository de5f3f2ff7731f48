/*
 * Lazily creates one shared helper that keeps the application context for the clipboard service.
 * Each copy's Toast uses the context passed with that call.
 */
package com.example.revbaseview.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.example.revbaseview.R;

/**
 * Copies text to the system clipboard and tells the user it was copied.
 */
public class CopyLinkTextHelper {

    private static CopyLinkTextHelper instance;
    private final Context mContext;

    private CopyLinkTextHelper(Context context) {
        // The application context outlives any activity, so the singleton keeps no screen alive.
        mContext = context.getApplicationContext();
    }

    public static synchronized CopyLinkTextHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CopyLinkTextHelper(context);
        }
        return instance;
    }

    public void CopyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, nothing is copied and no Toast is shown.
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, R.string.rbvw_copied, Toast.LENGTH_SHORT).show();
    }
}
