/*
 * Plain result holder for a recording: a success flag, a file path and a message that starts as an
 * empty string rather than null.
 */
package com.jalvivia.sdk;

public class MP4Info {
    private boolean result;
    private String filePath;

    private String msg= "";

    public String getFilePath() {
        return filePath;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * The message is left out of this string, so only path and result appear in logs.
     */
    @Override
    public String toString() {
        return "MP4Info{" +
                "filePath='" + filePath + '\'' +
                ", result=" + result +
                '}';
    }
}
