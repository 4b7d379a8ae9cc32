/*
 * Plain mutable holder for a response's numeric code, message text and string array info; code
 * starts at 0 while msg and info start null.
 */
package com.albetix.phone.http;

public class Data {
    private int code;
    private String msg;
    private String[] info;

    public Data() {
        this.code = 0;
    }

    public int getCode() {
        return this.code;
    }

    public String[] getInfo() {
        return this.info;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(String[] info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
