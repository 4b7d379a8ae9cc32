/*
 * Base for list pages that show ListBean entries for one list type, held in mType as one of the
 * string constants. mRefreshView and mAdapter are not assigned here, and the methods that use them
 * skip the call while they are null. Tapping a live entry fetches its live info and posts it on
 * the default EventBus as a JoinTheLiveEvent; other entries open the member's home page.
 * refreshData switches the type and reloads through the inherited loadData.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.albetix.phone.activity.UserHomeActivity;
import com.albetix.phone.adapter.MainListAdapter;
import com.albetix.phone.bean.JoinTheLiveEvent;
import com.albetix.phone.bean.ListBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.custom.RefreshView;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.interfaces.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

public abstract class AbsMainListViewHolder extends AbsMainChildViewHolder implements OnItemClickListener<ListBean> {

    public static final String YESTERDAY="yesterday";

    public static final String DAY="day";
    public static final String WEEK="week";
    public static final String MONTH="month";
    public static final String TOTAL="total";
    /**
     * Starts as DAY; refreshData compares new types against it so that an unchanged type never
     * reloads.
     */
    protected String mType = DAY;
    protected RefreshView mRefreshView;
    protected MainListAdapter mAdapter;

    public AbsMainListViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public void onFollowEvent(String toUid, int isAttention) {
        if (mAdapter != null) {
            mAdapter.updateItem(toUid, isAttention);
        }
    }

    @Override
    public void onItemClick(ListBean bean, int position) {
        if (bean.isLive()) {
            HttpUtil.getLiveInfo2(bean.getUid(), new HttpCallback(){
                @Override
                public void onError(Response<JsonBean> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // With no payload the tap ends here, with no event and no navigation.
                    if (info == null || info.length ==0){
                        return;
                    }

                    try {
                        // Takes the first element of the "info" array inside info[0]; a missing
                        // key, an empty array or a non-object element throws, and the catch below
                        // drops the tap.
                        JSONObject obj = (JSONObject) JSON.parseObject(info[0]).getJSONArray("info").get(0);
                        if (obj != null) {
                            LiveBean liveBean = new LiveBean();
                            liveBean.setUid(obj.getString("uid"));
                            liveBean.setAvatar(obj.getString("avatar"));
                            liveBean.setAvatarThumb(obj.getString("avatar_thumb"));
                            liveBean.setUserNiceName(obj.getString("user_nicename"));
                            liveBean.setTitle(obj.getString("title"));
                            liveBean.setCity(obj.getString("city"));
                            liveBean.setStream(obj.getString("stream"));
                            liveBean.setPull(obj.getString("pull"));
                            liveBean.setThumb(obj.getString("thumb"));
                            liveBean.setType(obj.getInteger("type"));
                            liveBean.setTypeVal(obj.getString("type_val"));
                            liveBean.setGameAction(obj.getInteger("game_action"));
                            liveBean.setLevelAnchor(obj.getInteger("level_anchor"));
                            liveBean.setGoodNum(obj.getString("goodnum"));
                            liveBean.setLottery_name("lottery_name");
                            liveBean.setSex(obj.getInteger("sex"));
                            liveBean.setNums(obj.getString("nums"));
                            liveBean.setPos(obj.getInteger("live_pos"));
                            liveBean.setGame(obj.getString("game"));
                            liveBean.setLottery_name(obj.getString("lottery_name"));
                            // Only the event is posted; opening the live room is left to its
                            // subscribers.
                            EventBus.getDefault().post(new JoinTheLiveEvent(liveBean));
                        }
                    } catch (Exception e) {
                    }

                }
            });

        } else {
            // Non-live entries open the member's home page directly, with no request.
            UserHomeActivity.forward(mContext, bean.getUid());
        }
    }

    /**
     * E.g. refreshData(WEEK) while on DAY sets mType to "week" and reloads, but calling it again
     * with WEEK, null or "" does nothing.
     */
    public void refreshData(String type) {
        if (!TextUtils.isEmpty(type) && !type.equals(mType)) {
            mType = type;
            // Raised before loadData so the reload runs with the first-load flag set.
            mFirstLoadData = true;
            loadData();
        }
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        // Does nothing until a subclass assigns mRefreshView.
        if (mRefreshView != null) {
            mRefreshView.setRefreshEnable(canRefresh);
        }
    }

}
