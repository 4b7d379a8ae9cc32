/*
 * Handles taps with a global 800 ms debounce and routes carousel links. clickCarouselAction checks
 * the jump flag first, then matches the URL against a chain of scheme substrings. Depending on the
 * match it opens a web dialog, an activity, a game, a live room or a task dialog. parseURL and
 * splitQuery pull query values out of those links. The live-room branch fetches the room from the
 * server and posts a JoinTheLiveEvent on the default EventBus, rather than starting an activity
 * itself.
 */
package com.albetix.phone.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.GameWebActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.activity.YYKJActivity;
import com.albetix.phone.bean.JoinTheLiveEvent;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.dialog.TaskDialogFragment;
import com.albetix.phone.dialog.WebFragment;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ClickUtil {
    /**
     * Time of the last accepted click; it is static, so every caller of canClick shares one
     * window.
     */
    private static long sLastClickTime;

    /**
     * A rejected call does not move the window: with taps at 0, 500 and 900 ms after a pass, the
     * 500 ms tap is refused and the 900 ms tap passes.
     */
    public static boolean canClick() {
        long curTime = System.currentTimeMillis();
        long duration = curTime - sLastClickTime;
        if (duration < 800) {// 快速点击
            return false;
        }
        sLastClickTime = curTime;
        return true;
    }

    /**
     * 轮播图跳转
     *
     * @param url  跳转地址
     * @param jump 为空或不含"0"时用系统浏览器打开
     */
    public static void clickCarouselAction(String url, String jump, Context mContext) {
        // The jump flag is matched by substring, so "0", "10" and "01" all open inside the app.
        // The branches are tested in order, and the first scheme substring found anywhere in the
        // URL wins, so any URL containing "http" goes to the web dialog. url must be non-null on
        // every path.
        if (jump != null && jump.length() > 0 && jump.contains("0")) {
            if (url.contains("http")) {
                WebFragment webFragment = new WebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                bundle.putBoolean("web_LanguageSupportDisable", true);
                webFragment.setArguments(bundle);
                if (mContext!=null){
                    // Any FragmentActivity (the main screen, a live room, the game center) hosts
                    // the fragment; with any other context nothing is shown.
                    if (mContext instanceof FragmentActivity) {
                        webFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "WebFragment");
                    }
                }
            } else if (url.contains("fuckactivity://")) {
                YYKJActivity.forward(mContext);
            } else if (url.contains("charge://")) {
                ChargeActivity.forward(mContext);
            } else if (url.contains("thirdgame://")) {
                // parseURL skips keys with no value, so a missing game or kindid reaches enterGame
                // as null.
                Map<String, String> hashMap = parseURL(url);
                GameWebActivity.enterGame(mContext, hashMap.get("game"), hashMap.get("kindid"));
            } else if (url.contains("enterroom://")) {
                Map<String, String> hashMap = parseURL(url);
                // The lookup shows a loading dialog tied to mContext; on success it only posts an
                // event, so the room is entered only if some subscriber is registered.
                HttpUtil.getLiveInfo2(hashMap.get("liveuid"), new HttpCallback() {
                    @Override
                    public Dialog createLoadingDialog() {
                        return DialogUitl.loadingDialog(mContext);
                    }

                    @Override
                    public void onError(Response<JsonBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (info == null || info.length == 0) {
                            return;
                        }
                        // Only info[0] is parsed, and only the first entry of its "info" array;
                        // any exception while reading fields is swallowed and no event is posted.
                        try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        JSONArray jsonArray = obj.getJSONArray("info");
                        Object json = jsonArray.get(0);
                        if (json == null) {
                            return;
                        }
                        LiveBean bean = new LiveBean();
                        bean.setUid(((JSONObject) json).getString("uid"));
                        bean.setAvatar(((JSONObject) json).getString("avatar"));
                        bean.setAvatarThumb(((JSONObject) json).getString("avatar_thumb"));
                        bean.setUserNiceName(((JSONObject) json).getString("user_nicename"));
                        bean.setTitle(((JSONObject) json).getString("title"));
                        bean.setCity(((JSONObject) json).getString("city"));
                        bean.setStream(((JSONObject) json).getString("stream"));
                        bean.setPull(((JSONObject) json).getString("pull"));
                        bean.setThumb(((JSONObject) json).getString("thumb"));
                        bean.setType(((JSONObject) json).getInteger("type"));
                        bean.setTypeVal(((JSONObject) json).getString("type_val"));
                        bean.setGameAction(((JSONObject) json).getInteger("game_action"));
                        bean.setLevelAnchor(((JSONObject) json).getInteger("level_anchor"));
                        bean.setGoodNum(((JSONObject) json).getString("goodnum"));
                        bean.setLottery_name("lottery_name");
                        bean.setSex(((JSONObject) json).getInteger("sex"));
                        bean.setNums(((JSONObject) json).getString("nums"));
                        bean.setPos(((JSONObject) json).getInteger("live_pos"));
                        bean.setGame(((JSONObject) json).getString("game"));
                        bean.setLottery_name(((JSONObject) json).getString("lottery_name"));
                        JoinTheLiveEvent joinTheLiveEvent = new JoinTheLiveEvent(bean);
                        EventBus.getDefault().post(joinTheLiveEvent);

                        } catch (Exception e) {
                        }
                    }
                });
            } else if (url.contains("task://")) {
                TaskDialogFragment taskDialogFragment = new TaskDialogFragment();
                // Stays "" if splitQuery throws, for example on a pair without "=", and becomes
                // null if the query has no title_group_id.
                String title_group_id="";
                try {
                    Map<String, String> hashMaps = splitQuery(url);
                    title_group_id = hashMaps.get("title_group_id");
                } catch (Exception e) {
                }
                taskDialogFragment.titleGroupId=title_group_id;
                if (mContext != null) {
                    // Unlike the web branch, the task dialog appears only over
                    // LiveAudienceActivity or MainActivity; any other context shows nothing.
                    if (mContext instanceof LiveAudienceActivity) {
                        taskDialogFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "TaskDialogFragment");
                    } else if (mContext instanceof MainActivity) {
                        taskDialogFragment.show(((MainActivity) mContext).getSupportFragmentManager(), "TaskDialogFragment");
                    }
                }
            } else if (url.contains("promotion://")) {

            }

        } else {
            // Without an in-app jump flag, the URL goes to the system chooser as ACTION_VIEW; here
            // mContext is used without a null check.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(Intent.createChooser(intent, ""));
        }
    }

    public static Map<String, String> parseURL(String url) {
        Map<String, String> params = new HashMap<String, String>();
        Uri uri = Uri.parse(url);
        String query = uri.getQuery();
        if (query == null) {
            return params;
        }
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            if (idx != -1 && idx < pair.length() - 1) {
                params.put(pair.substring(0, idx), pair.substring(idx + 1));
            }
        }
        return params;
    }

    public static Map<String, String> splitQuery(String url) throws Exception {
        Map<String, String> queryPairs = new LinkedHashMap<String, String>();
        URI uri = new URI(url);
        String query = uri.getQuery();
        if (query == null) {

        } else {
            if (query.isEmpty()) {

            } else {
                String[] pairs = query.split("&");
                for (String pair : pairs) {
                    int idx = pair.indexOf("=");
                    queryPairs.put(URLDecoder.decode(pair.substring(0, idx), StandardCharsets.UTF_8.name()),
                            URLDecoder.decode(pair.substring(idx + 1), StandardCharsets.UTF_8.name()));
                }
            }
        }
        return queryPairs;
    }
}
