/*
 * Concrete codec wrapper that routes a surface into the base setSurface, which also creates the
 * codec; its overrides only delegate, with getFrameSize made public.
 */
package com.jalvivia.media.sdk;

import android.view.Surface;

import com.jalvivia.sdk.log.LogCodec;

public class SurfaceCodecWrapper extends CodecWrapper {

    public void setCodecSurface(Surface sf) {
        LogCodec.log(" ------->setCodecSurface :" + sf);
        setSurface(sf == null ? null : sf);
    }

    /**
     * Creating an instance already builds the codec through init, so CodecWrapper.setContext
     * should be called beforehand.
     */
    public SurfaceCodecWrapper(Surface sf) {
        setSurface(sf == null ? null : sf);
    }

    public void attachSurface(Surface sf) {
        setCodecSurface(sf);
    }

    @Override
    public byte[] decodeG711a(byte[] data, int size) {
        return super.decodeG711a(data, size);
    }

    @Override
    public byte[] encodePCM(byte[] data, int len) {
        return super.encodePCM(data, len);
    }

    @Override
    public int[] getFrameSize() {
        return super.getFrameSize();
    }
}
