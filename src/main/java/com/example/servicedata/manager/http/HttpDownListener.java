/*
 * Callbacks for a file download: transport failure, per-chunk progress with total and received
 * bytes, completion, or an error message.
 */
package com.example.servicedata.manager.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpDownListener {

    public void onFailure(Call call, IOException e);

    public void onResponse(Call call, Response response,long totalLength,int alreadyDownLenth);

    public void onSuccess();
    public void onErr(String msg);

}
