/*
 * Rewrites outgoing OkHttp requests before they are sent. It sets fixed tenant, version, language,
 * signature and User-Agent headers. For paths containing "v3" or "v4" it rebuilds the JSON body
 * with a reqTime field and a sign computed over the key-sorted JSON, and it can wrap the result in
 * an encrypted envelope. It then moves the request to a host picked by the "url_name" header, or
 * to the default base host when that header is absent, and proceeds. sortJson and sort give the
 * canonical key order that the signature is computed over.
 */
package com.example.servicedata.manager.http.init;

import android.os.Build;
import android.text.TextUtils;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.example.baserev.app.Constant;
import com.example.servicedata.manager.http.pwd.HttpMessageV3Secure;
import com.example.servicedata.manager.http.request.EncryptDataBeanReq;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

class ChangeUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        HttpUrl httpUrl = request.url();
        RequestBody oldBody = request.body();

        Request.Builder builder = request.newBuilder();

        //添加头
        builder.header("k-tenant", Constant.K_TENANT);
        builder.header("k-version", Constant.K_VERSION);
        builder.header("k-language", Constant.K_LANGUAGE);
        builder.header("k-signv", Constant.K_SIGN);
        // The agent string joins the OS release, device model and brand, each segment separated by
        // "/ ".
        builder.header("User-Agent", "System: Android " + android.os.Build.VERSION.RELEASE + "/" + " Model: " + android.os.Build.MODEL + "/" + " Brand: " + Build.BRAND);
        // These two headers act as per-request switches set by callers; only url_name is stripped
        // before sending.
        List<String> encrypt_data = request.headers("encrypt_data");
        List<String> urlName = request.headers("url_name");

        //判断是否v3、v4
        boolean isV3V4 = false;
        // The match is a plain substring test on the whole path, so "/api/v3/lock" qualifies, and
        // so does any path segment merely containing "v3".
        if (httpUrl.url().getPath().contains("v3")
                || httpUrl.url().getPath().contains("v4")) {
            isV3V4 = true;
        }
        //添加体
        RequestBody body = null;
        if ((oldBody != null &&
                isV3V4)) {
            Buffer oldBuffer = new Buffer();
            // Copies the body into a buffer so it can be read as UTF-8 JSON text; the rebuilt body
            // replaces it below.
            oldBody.writeTo(oldBuffer);
            String json = oldBuffer.readUtf8();
            HashMap map;
            // An empty body still yields a map, so reqTime and sign are sent even for requests
            // without a payload.
            if (TextUtils.isEmpty(json)) {
                map = new HashMap<>();
            } else {
                map = JSONUtil.toBean(json, HashMap.class);
            }
            // reqTime is the send time in epoch milliseconds as a string, and it becomes part of
            // the signed content.
            map.put("reqTime", String.valueOf(System.currentTimeMillis()));
            json = JSONUtil.toJsonStr(map);
            //排序
            JsonElement jsonElement = GsonUtils.getGson().fromJson(json, JsonElement.class);
            // Signing needs a stable key order, e.g. {"b":1,"a":2} becomes {"a":2,"b":1} before
            // the sign is computed.
            json = sortJson(jsonElement.getAsJsonObject());
            // Parsing back into a HashMap does not keep the sorted order, so the JSON actually
            // sent may list keys differently from the string that was signed.
            map = JSONUtil.toBean(json, HashMap.class);
            String sign = HttpMessageV3Secure.sign(json);
            map.put("sign", sign); //签名 sign

            String temp = JSONUtil.toJsonStr(map);
            // Encryption applies only when the first encrypt_data header value is literally
            // "encrypt_data"; the signed JSON is passed to RSAData and only its result is sent,
            // inside EncryptDataBeanReq.
            if (encrypt_data.size() > 0 && encrypt_data.get(0).equals("encrypt_data")) {
                //需要加密到body中
                String bottom = HttpMessageV3Secure.RSAData(temp);
                EncryptDataBeanReq emp = new EncryptDataBeanReq();
                emp.setEncryptData(bottom);
                temp = GsonUtils.toJson(emp);
            }

            //处理JSON请求体
            body = RequestBody.create(temp, oldBody.contentType());

            // Keeps the original HTTP method and, via oldBody.contentType(), the original media
            // type.
            builder.method(request.method(), body);
        }

        Request newRequest = null;

        if (urlName.size() > 0) {
            //会有特殊的url
            builder.removeHeader("url_name");
            String name = urlName.get(0);
            HttpUrl hHttpUrl;
            // "normal" maps to the default base host, "otaCheck" to a fixed OTA host, and any
            // other name keeps the request's own host.
            if ("normal".equals(name)) {
                hHttpUrl = HttpUrl.parse(HttpRequest.HTTP_BASE_HOST);
            } else if ("otaCheck".equals(name)) {
                hHttpUrl = HttpUrl.parse("https://ota-global.example:9111");
            } else {
                hHttpUrl = httpUrl;
            }

            // HttpUrl.parse returns null for an unparsable string; this path proceeds with the
            // original request, without the added headers or rebuilt body.
            if (hHttpUrl == null) {
                return chain.proceed(request);
            }
            httpUrl = httpUrl.newBuilder()
                    .scheme(hHttpUrl.scheme())
                    .host(hHttpUrl.host())
                    .port(hHttpUrl.port())
                    .build();
            newRequest = builder.url(httpUrl).build();
            return chain.proceed(newRequest);
        } else {

            HttpUrl hHttpUrl = HttpUrl.parse(HttpRequest.HTTP_BASE_HOST);
            httpUrl = httpUrl.newBuilder()
                    .scheme(hHttpUrl.scheme())
                    .host(hHttpUrl.host())
                    .port(hHttpUrl.port())
                    .build();
            newRequest = builder.url(httpUrl).build();
            return chain.proceed(newRequest);
        }
    }

    //递归排序Json
    public static String sortJson(JsonElement json) {
        JsonElement sortElement = sort(json);
        return sortElement.toString();
    }

    /**
     * Rebuilds objects with keys in natural String order at every depth; arrays keep their element
     * order but each element is sorted inside; primitives and JSON null come back as they are.
     */
    private static JsonElement sort(JsonElement json) {
        if (json instanceof JsonObject) {
            JsonObject jsonObject = new JsonObject();
            Set<String> keys = ((JsonObject) json).keySet();
            // Natural String order compares UTF-16 code units, so uppercase keys such as "B" sort
            // before lowercase "a".
            for (String key : new ArrayList<>(keys).stream().sorted().collect(Collectors.toList())) {
                jsonObject.add(key + "", sort(((JsonObject) json).get(key)));
            }
            return jsonObject;
        } else if (json instanceof JsonArray) {
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < ((JsonArray) json).size(); i++) {
                jsonArray.add(sort(((JsonArray) json).get(i)));
            }
            return jsonArray;
        }
        return json;
    }

}
