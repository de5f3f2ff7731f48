/*
 * Hands out one lazily created DefaultCodecWrapper, reused on later calls.
 */
package com.jalvivia.sdk.bean;

import com.jalvivia.media.sdk.CodecWrapper;

public class DefaultCodecWrapper extends CodecWrapper {

	private static DefaultCodecWrapper instance;
	public static DefaultCodecWrapper getInstance() {
		if(instance==null){
			instance = new DefaultCodecWrapper();
		}
		return instance;
	}

}
