package com.example.servicedata.manager.http.base.base;

/**
 * The envelope of every server reply: a status code (200 is success), its message, the payload
 * and the server's time in ms.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;
    private long respTime;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getRespTime() {
        return respTime;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + ", respTime=" + respTime + "}";
    }
}
