/*
 * Validates drawn gesture patterns, each a list of point indices turned into text with
 * List.toString (e.g. "[0, 1, 2, 5]") and stored under GESTURE_PWD_KEY via SpUtil. Three flows
 * share the mutable fields. Checking counts failures in times across calls until MAX_TIMES ends
 * it. Updating only compares against the stored pattern. Setting needs two matching draws and
 * keeps the first in tmpPwd between calls. After each call the caller reads isOk, isFinish and
 * getMessage; times and tmpPwd persist for the life of the instance.
 */
package com.albetix.phone.utils;

import android.content.Context;
import android.text.TextUtils;

import com.albetix.phone.R;

import java.util.List;

/**
 * 手势密码相关业务的Helper
 */
public class PatternHelper {

    /**
     * 最大尝试次数
     */
    public static final int MAX_TIMES = 5;

    /**
     * 最小图形长度
     */
    public static final int MAX_SIZE = 4;

    /**
     * 手势密码的KEY
     */
    public static final String GESTURE_PWD_KEY = "gesture_pwd_key";
    int times = 0; // 尝试次数
    boolean isFinish = false; // 是否结束
    String message; // 提示的消息
    boolean isOk = false; // 操作是否成功
    String tmpPwd; // 临时密码, 这个是第一次输入的密码
    String storagePwd; // 存储在sp里面的密码，历史密码
    private Context context;


    public PatternHelper(Context context) {
        this.context = context;
    }

    /**
     * 将绘图密码转成String类型
     */
    private String convert2String(List<Integer> ls) {
        return ls.toString();
    }

    private void saveToStorage(String gesturePwd) {
        SpUtil.getInstance().setStringValue(GESTURE_PWD_KEY, gesturePwd);
    }

    public String getMessage() {
        return message;
    }

    public boolean isFinish() {
        return isFinish;
    }


    public boolean isOk() {
        return isOk;
    }


    /**
     * 校验Pattern数字
     */

    public void validateForChecking(List<Integer> ls) {
        isOk = false;
        // Patterns with fewer than MAX_SIZE points also count as a failed attempt.
        if (ls == null || ls.size() < MAX_SIZE) { // 错误的形式
            times++;
            isFinish = times >= MAX_TIMES;
            int tmp = 0; // 可尝试次数
            // Remaining tries: after the third failure tmp is 2; on the fifth failure times
            // reaches MAX_TIMES, isFinish becomes true and tmp stays 0.
            if (times < MAX_TIMES) {
                tmp = MAX_TIMES - times;
            }
            message = String.format(WordUtil.getString(R.string.activity_patternsettings_wrong), tmp);
            return;
        }

        storagePwd = SpUtil.getInstance().getStringValue(GESTURE_PWD_KEY);
        // An empty or missing stored value never matches, so with no saved pattern every attempt
        // fails.
        if (!TextUtils.isEmpty(storagePwd) && storagePwd.equals(convert2String(ls))) { // 密码一样
            message = WordUtil.getString(R.string.activity_patternsettings_unlocksuccess);
            isOk = true;
            isFinish = true;
        } else { // 密码不一样
            times++;
            isFinish = times >= MAX_TIMES;
            int tmp = 0; // 可尝试次数
            if (times < MAX_TIMES) {
                tmp = MAX_TIMES - times;
            }
            message = String.format(WordUtil.getString(R.string.activity_patternsettings_wrong), tmp);
        }
    }

    /**
     * 更改 Pattern
     */

    public void validateForUpdate(List<Integer> ls) {
        isOk = false;
        // Unlike checking, failures here neither increment times nor set isFinish, so retries are
        // unlimited.
        if (ls == null || ls.size() < MAX_SIZE) { // 错误的形式
            message = WordUtil.getString(R.string.live_password_error);
            return;
        }

        storagePwd = SpUtil.getInstance().getStringValue(GESTURE_PWD_KEY);

        if (TextUtils.isEmpty(storagePwd) || (!storagePwd.equals(convert2String(ls)))) {
            message = WordUtil.getString(R.string.live_password_error);
            return;
        }

        message = WordUtil.getString(R.string.activity_patternsettings_title);
        isOk = true;
    }


    public void validateForSetting(List<Integer> ls) {
        isFinish = false;
        isOk = false;
        // A short pattern also discards any first draw, which restarts the two-step flow.
        if (ls == null || ls.size() < MAX_SIZE) { // 错误形式
            tmpPwd = null;
            message = String.format(WordUtil.getString(R.string.activity_patternsettings_minpoint), MAX_SIZE);
            return;
        }

        if (TextUtils.isEmpty(tmpPwd)) { // 第一次输入密码
            tmpPwd = convert2String(ls);
            message = WordUtil.getString(R.string.activity_patternsettings_pattern2);
            isOk = true;

        } else { // 第二次输入密码，进行比较
            // A mismatch clears tmpPwd, so the next call is treated as a new first draw; only a
            // match writes to storage.
            if (tmpPwd.equals(convert2String(ls))) { // 相同的密码，执行保存
                message = WordUtil.getString(R.string.activity_patternsettings_success);
                saveToStorage(tmpPwd);
                isOk = true;
                isFinish = true;
            } else {
                tmpPwd = null;
                message = WordUtil.getString(R.string.activity_patternsettings_pattern3);
            }
        }
    }
}
