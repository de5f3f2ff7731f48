package com.example.revbaseview.base.event;

/**
 * State of one request that a screen shows as a loading dialog: created with showLoading true when
 * the request starts, then republished with showLoading false and the outcome (success, or the
 * error code and message). requestType tells the screen which request it was.
 */
public class LoadingEvent {
    private boolean showLoading;
    private final int requestType;
    private boolean success;
    private int code;
    private String msg;

    public LoadingEvent(boolean showLoading, int requestType) {
        this.showLoading = showLoading;
        this.requestType = requestType;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public int getRequestType() {
        return requestType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
