/*
 * Callbacks following a SurfaceTexture's lifecycle: available and resized, each with width and
 * height, then destroyed and updated.
 */
package com.jalvivia.sdk.interfaces;

import android.graphics.SurfaceTexture;

public interface TextureListener {
    void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h);

    void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h);

    void onSurfaceTextureDestroyed(SurfaceTexture surface);

    void onSurfaceTextureUpdated(SurfaceTexture surface);
}
