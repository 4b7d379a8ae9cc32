/*
 * A RecyclerView adapter that lists platform entries, each with a logo, a name, a balance and two
 * buttons. On each bind without a payload, a row fetches its balance over HTTP and spins a refresh
 * icon until the reply arrives. Clicks from both buttons in every row go through one shared
 * listener, which reads the row position from the item view's tag and the holder from the button's
 * tag, then forwards them to the ActionListener. The adapter owns its list: setList copies entries
 * into it and insertItem appends.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.PlatInfoBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class PlatInfoAdapter extends RecyclerView.Adapter<PlatInfoAdapter.Vh> {

    private LayoutInflater mInflater;
    private List<PlatInfoBean> mList;
    private ActionListener mActionListener;
    private View.OnClickListener mOnClickListener;

    public PlatInfoAdapter(Context context) {
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        // One listener instance serves every holder, so it learns the row only from tags; a click
        // before the first bind finds no position tag and is ignored.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item position is stored as the tag of the button's parent view
                View parent = (View) view.getParent();
                if (parent == null) {
                    return;
                }
                Object obj = parent.getTag();
                if (obj == null) {
                    return;
                }
                if (mActionListener != null) {
                    int position = (int) obj;
                    // The Vh constructor tags both buttons with their holder, so a view without
                    // that tag produces no callback.
                    if (view.getTag() instanceof Vh) {
                        Vh vh = (Vh) view.getTag();
                        mActionListener.onItemClick(mList.get(position), view, vh, position);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void insertItem(PlatInfoBean bean) {
        // The size before adding is the new item's index; with 3 items the bean lands at index 3.
        int position = mList.size();
        mList.add(bean);
        notifyItemInserted(position);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        // Binding is done in the payload overload
    }

    /**
     * Only the first payload is looked at; a non-null payload leaves logo, name and balance
     * untouched but still refreshes the position tag.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List<Object> payloads) {
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        holder.setData(mList.get(position), position, payload);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_plat_info, parent, false));
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Entries are copied into the adapter's own list, and the full refresh rebinds every visible
     * row with no payload, so each one requests its balance again.
     */
    public void setList(List<PlatInfoBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public interface ActionListener {
        void onItemClick(PlatInfoBean bean, View button, Vh vh, int position);
    }

    public class Vh extends RecyclerView.ViewHolder {

        ImageView mLogo;
        TextView title;
        TextView mCapital;
        TextView mBtnIn;
        View mBtnOut;
        View ivMoneyBalanceRefresh;

        private String platStr = "";
        private Boolean updatingBalance = false;
        private String requestPlat = "";
        /**
         * Spins the refresh icon a full turn around its centre every 500 ms, repeating until
         * clearAnimation is called in a callback.
         */
        private RotateAnimation rotate;

        public Vh(View view) {
            super(view);
            mLogo = view.findViewById(R.id.logo);
            title = view.findViewById(R.id.title);
            mCapital = view.findViewById(R.id.capital);
            mBtnIn = view.findViewById(R.id.btnIn);
            mBtnOut = view.findViewById(R.id.btnOut);
            ivMoneyBalanceRefresh = view.findViewById(R.id.ivMoneyBalanceRefresh);
            mBtnIn.setOnClickListener(mOnClickListener);
            mBtnIn.setTag(this);
            mBtnOut.setOnClickListener(mOnClickListener);
            mBtnOut.setTag(this);
            if (rotate == null) {
                rotate = new RotateAnimation(0F,360F, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                LinearInterpolator lin = new LinearInterpolator();
                rotate.setInterpolator(lin);
                rotate.setDuration(500);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setFillAfter(true);
                rotate.setStartOffset(0);
            }
            ivMoneyBalanceRefresh.setAnimation(rotate);
            ivMoneyBalanceRefresh.startAnimation(rotate);
        }

        /**
         * Example: a holder is bound to platform A and its request is pending, then the holder is
         * rebound to B. The guard passes because platStr B differs from requestPlat A, so a new
         * request starts and requestPlat becomes B. When A's reply arrives, reqPlat A no longer
         * matches and it returns without touching the views.
         */
        public void onBlanceUpdate(PlatInfoBean platInfoBean)
        {
            // Each holder runs one request per platform at a time. Binds for the same platform that
            // arrive while one is pending are dropped, and only the latest request's callbacks apply.
            if (updatingBalance && TextUtils.equals(platStr, requestPlat))
            {
                return;
            }
            updatingBalance = true;
            requestPlat = platStr;
            final String reqPlat = platStr;
            // The constructor already creates rotate, so this branch only runs if that never
            // happened.
            if (rotate == null) {
                RotateAnimation rotate = new RotateAnimation(0F,360F, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                LinearInterpolator lin = new LinearInterpolator();
                rotate.setInterpolator(lin);
                rotate.setDuration(500);
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setFillAfter(true);
                rotate.setStartOffset(0);
                this.rotate = rotate;
            }
            ivMoneyBalanceRefresh.setAnimation(rotate);
            ivMoneyBalanceRefresh.startAnimation(rotate);
            HttpUtil.getGameCapitalExchange(platStr, new HttpCallback() {
                @Override public void onError() {
                    super.onError();
                    if (!TextUtils.equals(reqPlat, requestPlat)) {
                        return;
                    }
                    // Clearing the flag lets the next bind for this platform start a fresh
                    // request.
                    updatingBalance = false;
                    ivMoneyBalanceRefresh.clearAnimation();
                    mCapital.setText("0.0");
                }
                @SuppressLint("DefaultLocale") @Override public void onSuccess(int code, String msg, String[] info) {
                    if (!TextUtils.equals(reqPlat, requestPlat)) {
                        return;
                    }
                    // For a nonzero code the spinner stops but the balance text keeps whatever it
                    // showed before.
                    updatingBalance = false;
                    ivMoneyBalanceRefresh.clearAnimation();;
                    if (code == 0) {
                        try{
                            // The first info element is parsed as a JSON object. An empty array,
                            // bad JSON or a non-numeric coin lands in the catch, and in that case
                            // the bean's coin is not updated.
                            String coin = JSON.parseObject(info[0]).getString("coin");
                            if (coin instanceof String) {
                                // Stores the fetched balance on the bean, so it holds the last
                                // value read for this platform.
                                platInfoBean.setCoin(Float.parseFloat(coin));
                            }
                            mCapital.setText(AppConfig.getInstance().exchangeLocalMoney(coin, true));
                        } catch (Exception e)
                        {
                            mCapital.setText("0");
                        }
                    }
                }
            });
        }

        @SuppressLint("DefaultLocale") void setData(PlatInfoBean bean, int position, Object payload) {
            // This is reset on every bind, including payload binds, because the shared click
            // listener indexes mList with it.
            itemView.setTag(position);
            if (payload == null) {
                ImgLoader.display(bean.getLogo(), mLogo, R.mipmap.icon_default);
                title.setText(bean.getName());
                // This must be set before onBlanceUpdate, since both the request and the duplicate
                // check use platStr.
                platStr = bean.getGame_plat();
                onBlanceUpdate(bean);
            }
        }
    }
}
