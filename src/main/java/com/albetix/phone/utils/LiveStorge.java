package com.albetix.phone.utils;

import com.albetix.phone.bean.LiveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of the live lists shown on the home tabs ("liveHome", "liveFollow",
 * "liveGame"), so a live room can page through the list it was opened from, plus the raw first
 * page of each list and the uids already shown.
 */
public class LiveStorge {

    private static LiveStorge sInstance;

    private final Map<String, List<LiveBean>> mMap = new HashMap<>();
    private final Map<String, Object> mMapInfo = new HashMap<>();
    private final ArrayList<String> mLiveUids = new ArrayList<>();
    private final ArrayList<String> mFollowUids = new ArrayList<>();
    private final ArrayList<String> mGameUids = new ArrayList<>();

    public static LiveStorge getInstance() {
        if (sInstance == null) {
            synchronized (LiveStorge.class) {
                if (sInstance == null) {
                    sInstance = new LiveStorge();
                }
            }
        }
        return sInstance;
    }

    public void put(String key, List<LiveBean> list) {
        mMap.put(key, list);
    }

    public List<LiveBean> get(String key) {
        return mMap.get(key);
    }

    /** Drops the list and the raw page kept under that key. */
    public void remove(String key) {
        mMap.remove(key);
        mMapInfo.remove(key);
    }

    /** Raw first pages (String[] of json items) by list key. */
    public Map<String, Object> getMMapInfo() {
        return mMapInfo;
    }

    public void setMMapInfo(String key, String[] info) {
        mMapInfo.put(key, info);
    }

    public ArrayList<String> getLiveUids() {
        return mLiveUids;
    }

    public ArrayList<String> getFollowUids() {
        return mFollowUids;
    }

    public ArrayList<String> getGameUids() {
        return mGameUids;
    }
}
