/*
 * Writes one string into the app's private "MyAppPreferences" store under the given key; apply()
 * updates memory at once and writes to disk in the background.
 */
package cn.alnozo.skyshield;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public abstract class StorageHelper {
    /**
     * The value comes before the key in the parameter order.
     */
    public static void saveString(Application context, String value , String key){
        SharedPreferences prefs = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);

        // 获取SharedPreferences.Editor对象
        SharedPreferences.Editor editor = prefs.edit();

        // 使用putString方法保存字符串
        editor.putString(key, value);

        // 提交保存的数据
        editor.apply();
    }
}
