/*
 * Stores device-level settings in a private SharedPreferences file named
 * "SharedPreferencesDevice", reached through a lazily created singleton. Plain strings and
 * Gson-encoded maps share that file under the key constants below. Storage exists only once
 * MyApplicationAssistant holds an application. Before that, getSharedPreferences returns null,
 * string reads yield empty text and string writes are skipped. Writing NEW_USER_PARAMDic also
 * splits its comma-separated key:value pairs into three separate keys.
 */
package com.albetix.phone.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.albetix.phone.MyApplicationAssistant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpDeviceUtil
{

    private static SpDeviceUtil sDeviceInstance;

    public static final String NEW_USER_REGISTER = "new_user_register";
    public static final String NEW_USER_CHANNEL = "new_user_channel";
    public static final String NEW_USER_PARAMDic = "new_user_paramDic";
    public static final String NEW_USER_PARAM_Code = "new_user_param_Code";
    public static final String NEW_USER_PARAM_WebUmidToken = "new_user_param_WebUmidToken";
    public static final String NEW_USER_PARAM_UaToken = "new_user_param_UaToken";
    public static final String UMFINISHIED = "umfinishedRegister";
    public static final String CUR_HOST = "mcur_host";
    public static final String PASTE_INFO = "paste_info";
    public static final String OP_INSTALL_APP_ID = "op_install_app_id";
    public static final String KefuAddress = "KefuAddress";
    public static final String LanguageCurrent = "LanguageCurrent";
    public static final String PASTE_CHANNEL_INFO = "paste_channel_info";
    public static final String PASTE_PARAMS_INFO = "paste_params_info";

    /**
     * The outer test avoids locking once the instance exists. The inner test stops two threads
     * that both passed the outer test from each creating an instance.
     */
    public static SpDeviceUtil getInstance()
    {
        if (sDeviceInstance == null)
        {
            synchronized (SpUtil.class)
            {
                if (sDeviceInstance == null)
                {
                    sDeviceInstance = new SpDeviceUtil();
                }
            }
        }
        return sDeviceInstance;
    }

    private SharedPreferences getSharedPreferences()
    {
        // Null here means the application object is not available yet, so there is no file to read
        // or write.
        if (MyApplicationAssistant.getInstance() == null || MyApplicationAssistant.getInstance().getApplication() == null)
        {
            return null;
        }
        return MyApplicationAssistant.getInstance().getApplication().getSharedPreferences("SharedPreferencesDevice", Context.MODE_PRIVATE);
    }



    /**
     * Reads the JSON text stored under key and decodes it into a map. Because the target is a raw
     * HashMap, Gson uses its default value types, so JSON numbers come back as Double. Decoding
     * errors are swallowed and the result is null.
     */
    public Map<String, Object> getDicValue(String key)
    {
        String jsonStr = getSharedPreferences().getString(key,"");
        Gson gson = new Gson();
        Map<String,Object> objDic = null;
        try {
            objDic = gson.fromJson(jsonStr, new HashMap<String, Object>().getClass());
        } catch (Exception e) {
        }
        return objDic;
    }

    /**
     * Returns "" both when the key is absent and when storage is unavailable.
     */
    public String getStringValue(String key)
    {
        if (getSharedPreferences() != null)
        {
            return getSharedPreferences().getString(key, "");
        }
        return "";
    }

    /**
     * Encodes the map to JSON and stores it under key. If encoding throws, nothing is put, but
     * apply still runs.
     */
    public void setDicValue(String key,Map<String,Object> value)
    {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        try {
            Gson gson = new Gson();
            String jsonStr = gson.toJson(value);
            editor.putString(key, jsonStr);
        } catch (Exception e) {

        }

        editor.apply();
    }

    public void setStringValue(String key, String value)
    {

        // Parsing happens only for this key. For example, "code:false,uaToken:ab" yields code ""
        // and uaToken "ab", while webUmidToken is null because that pair is missing.
        if(key.equals(NEW_USER_PARAMDic)) {
            if(!TextUtils.isEmpty(value)){
                Map<String, Object>  dicDetail = new HashMap<String, Object>();
                List<String> array = Arrays.asList(value.split(","));
                if(array != null && array.size() > 0) {
                    for(String detail : array) {
                        // Only the first two colon-separated parts are used, so "k:v:w" maps k to
                        // v. Entries without a colon, or with an empty key or value, are dropped.
                        List<String> tempArray = Arrays.asList(detail.split(":"));
                        if(tempArray.size() > 1) {
                            String paramsKey = tempArray.get(0);
                            String paramsValue = tempArray.get(1);
                            if(paramsKey != null && paramsValue != null && paramsKey.length() > 0 && paramsValue.length() > 0) {
                                dicDetail.put(paramsKey,paramsValue);
                            }
                        }
                    }
                }
                if(dicDetail.size() > 0) {
                    String code = (String) dicDetail.get("code");
                    // A literal "false" code is stored as empty text.
                    if(!TextUtils.isEmpty(code) && code.equals("false")){
                        code = "";
                    }

                    String WebUmidToken = (String) dicDetail.get("webUmidToken");
                    String UaToken = (String) dicDetail.get("uaToken");

                    // These nested calls use keys other than NEW_USER_PARAMDic, so they store
                    // their values directly without parsing again.
                    getInstance().setStringValue(NEW_USER_PARAM_Code,code);
                    getInstance().setStringValue(NEW_USER_PARAM_WebUmidToken,WebUmidToken);
                    getInstance().setStringValue(NEW_USER_PARAM_UaToken,UaToken);

                }
            }
        }

        // The raw text is also stored under the original key, after the derived keys have been
        // written.
        if (getSharedPreferences() != null)
        {
            SharedPreferences.Editor editor = getSharedPreferences().edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

}
