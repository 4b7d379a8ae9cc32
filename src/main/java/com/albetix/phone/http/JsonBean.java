package com.albetix.phone.http;

/**
 * Response envelope of every api call: {"ret":200,"msg":"","data":{"code":0,"msg":"","info":[...]}}.
 * ret is the transport status (200 = the service ran); data carries the service's own code, message
 * and info list, each info element being one JSON value kept as text.
 */
public class JsonBean {
    private int ret;
    private String msg;
    private Data data;

    public int getRet() {
        return this.ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
