/*
 * Gathers one message's fields into a single JSONObject through chained param() calls. create()
 * then builds a fresh envelope around that object each time it is called.
 */
package com.albetix.phone.socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One "broadcast" emit. Fields are collected with param() and create() wraps them as
 * {"retcode":"000000","retmsg":"OK","msg":[{...fields}]}, the frame the room server relays.
 */
public class SocketSendBean {
    private final JSONObject mMsg = new JSONObject();

    public SocketSendBean param(String key, Object value) {
        try {
            // A null value is stored as "" because org.json's put with null removes the key, so
            // the field stays present.
            mMsg.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    /**
     * The int and boolean overloads box the value and hand it to the Object version.
     */
    public SocketSendBean param(String key, int value) {
        return param(key, (Object) value);
    }

    public SocketSendBean param(String key, boolean value) {
        return param(key, (Object) value);
    }

    public JSONObject create() {
        JSONObject result = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            array.put(mMsg);
            result.put("retcode", "000000");
            result.put("retmsg", "OK");
            result.put("msg", array);
        } catch (JSONException ignored) {
        }
        return result;
    }
}
