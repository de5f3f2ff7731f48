/*
 * Downloads a URL with OkHttp's asynchronous call and writes the body to a file in chunks of up to
 * 2048 bytes, reporting progress after each chunk. Success is reported when the byte count matches
 * the declared length, or when no length was declared. Non-2xx responses and exceptions while
 * streaming are reported as errors. destroy cancels the call, drops the listener and resets the
 * counters. It runs after non-2xx responses, after success, and after a streaming error while a
 * listener is set.
 */
package com.example.servicedata.manager.http;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownUtil {

    private HttpDownListener mHttpDownListener;
    private Call mCall;
    private long mTotalLength = 0;
    /**
     * Both counters persist across calls and are reset only by destroy.
     */
    private int mAlreadyDownLength = 0;

    public OkHttpDownUtil(){

    }

    public void getDownRequest(String url, final String saveFilePathAndName, final HttpDownListener httpDownListener){

        mHttpDownListener = httpDownListener;

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // A new OkHttpClient is built for each download.
        mCall = new OkHttpClient().newCall(request);

        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(mHttpDownListener != null){
                    mHttpDownListener.onFailure(call,e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {

                // For a non-2xx status the body is not read; the response is closed and state is
                // reset.
                if (!response.isSuccessful()) {
                    if (mHttpDownListener != null) {
                        mHttpDownListener.onErr("HTTP " + response.code());
                    }
                    response.close();
                    destroy();
                    return;
                }

                ResponseBody responseBody = response.body();
                // contentLength is -1 when the server sends no length; success then rests on the
                // stream ending without error.
                mTotalLength = responseBody.contentLength();

                try (InputStream inputStream = responseBody.byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(saveFilePathAndName)) {

                    byte[] byteArray = new byte[2048];
                    int byteC = 0;
                    while ((byteC = inputStream.read(byteArray)) != -1) {
                        // Running total used for progress; a 4096-byte body read as two 2048-byte
                        // chunks reports 2048 and then 4096.
                        mAlreadyDownLength += byteC;
                        fileOutputStream.write(byteArray, 0, byteC);

                        if (mHttpDownListener != null) {
                            mHttpDownListener.onResponse(call, response,mTotalLength,mAlreadyDownLength);
                        }

                    }

                } catch (Exception e) {
                    if (mHttpDownListener != null) {
                        mHttpDownListener.onErr(e.toString());
                        // destroy clears the listener here, so the success check in finally cannot
                        // also fire after an error.
                        destroy();
                    }
                } finally {
                    // Success needs the bytes read to equal the declared length, if one was sent.
                    if ((mTotalLength == mAlreadyDownLength || mTotalLength == -1)
                          && mHttpDownListener != null) {
                        mHttpDownListener.onSuccess();
                        destroy();
                    }
                }
            }
        });

    }

    public void destroy(){
        if(mCall != null){
            mCall.cancel();
            mCall = null;
        }

        if(mHttpDownListener != null){
            mHttpDownListener = null;
        }

        mAlreadyDownLength = 0;
        mTotalLength = 0;
    }

}
