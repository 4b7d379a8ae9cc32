/*
 * Displays a mixed home-feed list of header rows, an empty-follow placeholder and live-room cards
 * in a RecyclerView. getItemViewType maps each HomeFollowDataBean's Type to an int,
 * onCreateViewHolder inflates the layout for that int, and onBindViewHolder fills the holder from
 * the row's LiveBean. Follow and live rows share one layout and holder class, differing only in
 * which bean getter supplies the data. Card clicks pass through a per-binding time check before
 * reaching the listener set with setOnItemClickListener, which must be set before any card can be
 * clicked because it is called without a null check.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.HomeFollowDataBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.WordUtil;

import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class HomeFollowAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<HomeFollowDataBean> mDataList;
    private ArrayList<String> mBannerUrls;
    private OnItemClickListener mOnItemClickListener;
    /**
     * These ints are what getItemViewType returns and what both switches branch on; FOLLOW and
     * LIVE lead to the same layout and ViewHolderLive, while TITLE and NODATA each get their own.
     */
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_NODATA = 2;
    private static final int VIEW_TYPE_FOLLOW = 3;
    private static final int VIEW_TYPE_LIVE = 4;
    /**
     * Screen density used to turn 5 dp of GIF padding into pixels; for example a density of 3.0
     * gives (int) (3.0 * 5) = 15 px on each side.
     */
    private float density;

    public HomeFollowAdapter(ArrayList<HomeFollowDataBean> mDataList, Context context) {
        // 记录当前的密度
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }

        // The caller's list is stored by reference, not copied, so later changes to it must be
        // followed by the usual RecyclerView notify calls to keep positions and counts in sync.
        this.mDataList = mDataList;
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }


    /**
     * item的个数
     */
    @Override
    public int getItemCount() {
        // Header and placeholder rows are ordinary entries in the list, so the count covers every
        // row type.
        return this.mDataList.size();
    }

    /**
     * 根据item的位置返回不同的类型
     *
     * @return 对应的类型，未知类型返回0
     */
    @Override
    public int getItemViewType(int position) {
        // The Type is compared in a fixed order; a bean whose Type matches none of the four checks
        // yields 0, which has no case in onCreateViewHolder or onBindViewHolder.
        if (mDataList.get(position).getType() == HomeFollowDataBean.Type.TypeTitle) {
            return VIEW_TYPE_TITLE;
        } else if (mDataList.get(position).getType() == HomeFollowDataBean.Type.TypeNoData) {
            return VIEW_TYPE_NODATA;
        } else if (mDataList.get(position).getType() == HomeFollowDataBean.Type.TypeLive) {
            return VIEW_TYPE_LIVE;
        } else if (mDataList.get(position).getType() == HomeFollowDataBean.Type.TypeFollow)  {
            return VIEW_TYPE_FOLLOW;
        }
        return 0;
    }

    /**
     * 对RecyclerView子项的数据进行赋值，会在每个子项被滚动到屏幕内的时候执行
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder; the casts
        // below rely on the holder having been created for that same type.
        final int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_TITLE:
                // 显示标题
                ((ViewHolderTitle) holder).title.setText(mDataList.get(position).getTitle());
                mDataList.get(position).getMore();

                break;
            case VIEW_TYPE_FOLLOW:
                // Follow rows read getFollow(); if it is null the method returns early and the
                // holder is left with whatever it showed from its previous binding.
                LiveBean followBean = mDataList.get(position).getFollow();

                if (followBean == null) {
                    return;
                }
                String thumbFollow = followBean.getThumb();
                ImgLoader.displayMediaImg(thumbFollow, ((ViewHolderLive) holder).mCover, false);
                ((ViewHolderLive) holder).mName.setText(followBean.getUserNiceName());
                // An empty title falls back to the nickname, so the title line is never left blank
                // when a nickname exists.
                if (TextUtils.isEmpty(followBean.getTitle())) {
                    ((ViewHolderLive) holder).mTitle.setText(followBean.getUserNiceName());
                } else {
                    ((ViewHolderLive) holder).mTitle.setText(followBean.getTitle());
                }
                ((ViewHolderLive) holder).mOnline.setText(followBean.getNums());

                // Holders are reused across rows, so the red packet icon must be hidden explicitly
                // when the current bean has none.
                if (followBean.isHave_red_envelope()) {
                    ((ViewHolderLive) holder).mRedPacket.setVisibility(View.VISIBLE);
                } else {
                    if (((ViewHolderLive) holder).mRedPacket.getVisibility() == View.VISIBLE) {
                        ((ViewHolderLive) holder).mRedPacket.setVisibility(View.GONE);
                    }
                }

                // Only an isvideo value of exactly "1" hides the live badge; null or any other
                // value shows it with an animated GIF.
                if (followBean.getIsvideo() != null && followBean.getIsvideo().equals("1")) {
                    ((ViewHolderLive) holder).ivLivingbg.setVisibility(View.GONE);

                } else {
                    ((ViewHolderLive) holder).ivLivingbg.setVisibility(View.VISIBLE);
                    // A new GifDrawable is decoded from resources on every bind; if decoding
                    // throws IOException the GIF view keeps its previous drawable and padding.
                    GifDrawable gifFromResource = null;
                    try {
                        if (followBean.getSupportVibrator()) {
                            // The vibrator animation fills the view with no padding, while the
                            // standard animation is inset by 5 dp on every side.
                            gifFromResource = new GifDrawable(mContext.getResources(), R.mipmap.live_vibrator);
                            ((ViewHolderLive) holder).ivLivingGif.setPadding(0,0,0,0);
                        } else {
                            gifFromResource = new GifDrawable(mContext.getResources(), R.mipmap.living_animation);
                            int padding = (int) (density * 5);
                            ((ViewHolderLive) holder).ivLivingGif.setPadding(padding,padding,padding,padding);
                        }
                        // In the android-gif-drawable library a loop count of 0 means the
                        // animation repeats forever.
                        gifFromResource.setLoopCount(0);
                        ((ViewHolderLive) holder).ivLivingGif.setImageDrawable(gifFromResource);
                    } catch (IOException e) {
                    }
                }

                ((ViewHolderLive) holder).tvRegion.setText(followBean.getLive_region());
                // The region icon is shown only when its URL is non-empty, with icon_default used
                // as the placeholder while it loads.
                if (!TextUtils.isEmpty(followBean.getLive_region_icon())) {
                    ((ViewHolderLive) holder).ivRegion.setVisibility(View.VISIBLE);
                    ImgLoader.display(followBean.getLive_region_icon(), ((ViewHolderLive) holder).ivRegion, R.mipmap.icon_default);
                } else {
                    ((ViewHolderLive) holder).ivRegion.setVisibility(View.GONE);
                }
                // The whole region block is hidden only when both the icon URL and the region text
                // are empty; either one alone keeps it visible.
                if (TextUtils.isEmpty(followBean.getLive_region_icon()) && TextUtils.isEmpty(followBean.getLive_region())) {
                    ((ViewHolderLive) holder).loRegion.setVisibility(View.GONE);
                } else {
                    ((ViewHolderLive) holder).loRegion.setVisibility(View.VISIBLE);
                }
                // Type 0 hides the room-type label; 1, 2 and 3 each set their own string and
                // background colour, and any other nonzero value shows the label with the text and
                // colour from its last binding.
                if (followBean.getType() == 0) {
                    if (((ViewHolderLive) holder).mType.getVisibility() == View.VISIBLE) {
                        ((ViewHolderLive) holder).mType.setVisibility(View.GONE);
                    }
                } else {
                    if (((ViewHolderLive) holder).mType.getVisibility() != View.VISIBLE) {
                        ((ViewHolderLive) holder).mType.setVisibility(View.VISIBLE);
                    }
                    if (followBean.getType() == 3) {
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_time_type));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#2979FF"));
                    } else if (followBean.getType() == 2) {
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_pay_type));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#FF9100"));
                    } else if (followBean.getType() == 1) {
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_pwdt_ype));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#FF1744"));
                    }
                }

                // The lottery name is shown only when it is non-null and non-empty.
                if (followBean.getLottery_name() == null || followBean.getLottery_name().equals("")) {
                    ((ViewHolderLive) holder).mLotteryName.setVisibility(View.GONE);
                } else {
                    ((ViewHolderLive) holder).mLotteryName.setVisibility(View.VISIBLE);
                    ((ViewHolderLive) holder).mLotteryName.setText(followBean.getLottery_name());
                }
                // A one-element array lets the click lambda update the last-click time; a fresh
                // array is made on every bind, so rebinding a row resets its click timing.
                final long[] onClickTime = {0};
                // The listener is replaced on every bind, so a recycled holder always reports the
                // bean bound to it most recently.
                holder.itemView.setOnClickListener(v -> handleFollowItemClick(onClickTime, followBean, v));
                break;

            case VIEW_TYPE_LIVE:
                // Live rows read getLive() and fill the same views as follow rows, setting the
                // region block first but otherwise in a different order to the same effect.
                LiveBean liveBean = mDataList.get(position).getLive();

                if (liveBean == null) {
                    return;
                }
                String regionIcon = liveBean.getLive_region_icon();

                String region = liveBean.getLive_region();
                ((ViewHolderLive) holder).tvRegion.setText(region);

                if (!TextUtils.isEmpty(regionIcon)) {
                    ((ViewHolderLive) holder).ivRegion.setVisibility(View.VISIBLE);
                    ImgLoader.display(regionIcon, ((ViewHolderLive) holder).ivRegion, R.mipmap.icon_default);
                } else {
                    ((ViewHolderLive) holder).ivRegion.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(regionIcon) && TextUtils.isEmpty(region)) {
                    ((ViewHolderLive) holder).loRegion.setVisibility(View.GONE);
                } else {
                    ((ViewHolderLive) holder).loRegion.setVisibility(View.VISIBLE);
                }

                if (liveBean.getIsvideo() != null && liveBean.getIsvideo().equals("1")) {
                    ((ViewHolderLive) holder).ivLivingbg.setVisibility(View.GONE);

                } else {
                    ((ViewHolderLive) holder).ivLivingbg.setVisibility(View.VISIBLE);
                    GifDrawable gifFromResource = null;
                    try {
                        if (liveBean.getSupportVibrator()) {
                            gifFromResource = new GifDrawable(mContext.getResources(), R.mipmap.live_vibrator);
                            ((ViewHolderLive) holder).ivLivingGif.setPadding(0,0,0,0);
                        } else {
                            gifFromResource = new GifDrawable(mContext.getResources(), R.mipmap.living_animation);
                            int padding = (int) (density * 5);
                            ((ViewHolderLive) holder).ivLivingGif.setPadding(padding,padding,padding,padding);
                        }
                        gifFromResource.setLoopCount(0);
                        ((ViewHolderLive) holder).ivLivingGif.setImageDrawable(gifFromResource);
                    } catch (IOException e) {
                    }
                }

                String thumb = liveBean.getThumb();
                ImgLoader.displayMediaImg(thumb, ((ViewHolderLive) holder).mCover, false);
                ((ViewHolderLive) holder).mName.setText(liveBean.getUserNiceName());
                if (TextUtils.isEmpty(liveBean.getTitle())) {
                    ((ViewHolderLive) holder).mTitle.setText(liveBean.getUserNiceName());
                } else {
                    ((ViewHolderLive) holder).mTitle.setText(liveBean.getTitle());
                }
                ((ViewHolderLive) holder).mOnline.setText(liveBean.getNums());

                if (liveBean.isHave_red_envelope()) {
                    ((ViewHolderLive) holder).mRedPacket.setVisibility(View.VISIBLE);
                } else {
                    if (((ViewHolderLive) holder).mRedPacket.getVisibility() == View.VISIBLE) {
                        ((ViewHolderLive) holder).mRedPacket.setVisibility(View.GONE);
                    }
                }
                if (liveBean.getType() == 0) {
                    if (((ViewHolderLive) holder).mType.getVisibility() == View.VISIBLE) {
                        ((ViewHolderLive) holder).mType.setVisibility(View.GONE);
                    }
                } else {
                    if (((ViewHolderLive) holder).mType.getVisibility() != View.VISIBLE) {
                        ((ViewHolderLive) holder).mType.setVisibility(View.VISIBLE);
                    }
                    if (liveBean.getType() == 3) {
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_time_type));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#2979FF"));
                    } else if (liveBean.getType() == 2) {
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_pay_type));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#FF9100"));
                    } else if (liveBean.getType() == 1) {
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_pwdt_ype));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#FF1744"));
                    }
                }

                if (liveBean.getLottery_name() == null || liveBean.getLottery_name().equals("")) {
                    ((ViewHolderLive) holder).mLotteryName.setVisibility(View.GONE);
                } else {
                    ((ViewHolderLive) holder).mLotteryName.setVisibility(View.VISIBLE);
                    ((ViewHolderLive) holder).mLotteryName.setText(liveBean.getLottery_name());
                }
                // As in the follow branch, each binding gets its own click-time holder that starts
                // at 0.
                final long[] onClickTimeLive = {0};
                holder.itemView.setOnClickListener(v -> handleLiveItemClick(onClickTimeLive, liveBean, v));
                break;

        }


    }

    // 900毫秒内的重复点击被忽略
    private void handleFollowItemClick(long[] onClickTime, LiveBean liveBean, View view) {
        // Because the stored time starts at 0, the first click always passes; with a click at time
        // t, a second at t+500 ms is dropped and one at t+950 ms goes through and becomes the new
        // reference time.
        if (System.currentTimeMillis() - onClickTime[0] > 900) {
            onClickTime[0] = System.currentTimeMillis();
            // The reported position comes from the bean's getPos(), not from the holder's adapter
            // position.
            mOnItemClickListener.onItemClick(liveBean, liveBean.getPos());
        }
    }

    // 900毫秒内的重复点击被忽略
    private void handleLiveItemClick(long[] onClickTime, LiveBean liveBean, View view) {
        // Same timing rule as handleFollowItemClick; the two exist as separate entry points for
        // live and follow rows.
        if (System.currentTimeMillis() - onClickTime[0] > 900) {
            onClickTime[0] = System.currentTimeMillis();
            mOnItemClickListener.onItemClick(liveBean, liveBean.getPos());
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType 即上面返回的int值
     * @return 对应的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unrecognised viewType matches no case, so null is returned.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                View titleView = inflater.inflate(R.layout.item_home_title, parent, false);
                holder = new ViewHolderTitle(titleView);
                break;
            case VIEW_TYPE_FOLLOW:
            case VIEW_TYPE_LIVE:
                // Follow and live cards share item_main_home_live, which is why one bind path can
                // cast both to ViewHolderLive.
                View view = inflater.inflate(R.layout.item_main_home_live, parent, false);
                holder = new ViewHolderLive(view);
                break;
            case VIEW_TYPE_NODATA:
                View noDataView = inflater.inflate(R.layout.item_no_follow, parent, false);
                holder = new ViewHolderNoData(noDataView);
                break;

        }
        return holder;
    }

    /**
     * 直播条目的ViewHolder，红包图标会周期性抖动
     */
    public static class ViewHolderLive extends RecyclerView.ViewHolder {
        private ImageView mCover;
        private TextView mName;
        private TextView mTitle;
        private TextView mType;
        private TextView mOnline;
        private TextView mLotteryName;
        private ImageView mRedPacket;
        private View loRegion;
        private ImageView ivRegion;
        private TextView tvRegion;
        public GifImageView ivLivingGif;
        private View ivLivingbg;

        /**
         * A Handler built with no arguments uses the looper of the thread that creates the holder,
         * which is the thread RecyclerView calls onCreateViewHolder on.
         */
        final Handler mHandler = new Handler();

        public ViewHolderLive(View itemView) {
            super(itemView);

            mCover = itemView.findViewById(R.id.cover);
            mName = itemView.findViewById(R.id.name);
            mTitle = itemView.findViewById(R.id.title);
            mType = itemView.findViewById(R.id.type);
            mOnline = itemView.findViewById(R.id.online);
            mLotteryName = itemView.findViewById(R.id.lotteryName);
            mRedPacket = itemView.findViewById(R.id.redpack);
            loRegion = itemView.findViewById(R.id.loRegion);
            ivRegion = itemView.findViewById(R.id.ivRegion);
            tvRegion = itemView.findViewById(R.id.tvRegion);

            // The shake loop runs while the row is attached to a window, not when it is bound. It
            // first runs 200 ms after attaching and keeps running whether or not mRedPacket is visible.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Any pending shake is removed before posting so a detach and re-attach cannot
                    // leave two loops running on one holder.
                    mHandler.removeCallbacks(shakeRunnable);
                    mHandler.postDelayed(shakeRunnable, 200);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removing the callback on detach is what ends the self-reposting loop;
                    // without it the runnable would keep posting every 2000 ms.
                    mHandler.removeCallbacks(shakeRunnable);
                }
            });

            ivLivingGif = itemView.findViewById(R.id.ivLiving);
            ivLivingbg = itemView.findViewById(R.id.ivLivingbg);

        }

        /**
         * Field initialisers run before the constructor body, so this runnable already exists when
         * the attach listener is registered. Each run shakes mRedPacket through CommonUtil and
         * then reposts itself 2000 ms later.
         */
        Runnable shakeRunnable = new Runnable() {
            public void run() {
                CommonUtil.startShakeByPropertyAnim(mRedPacket, 1, 1, 16,2000);
                mHandler.postDelayed(this, 2000);
            }
        };
    }

    /**
     * Handlers call this listener directly, so it has to be assigned before any card is clicked.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * The placeholder row has no views to fill; onBindViewHolder has no case for it, so it only
     * shows its inflated layout.
     */
    public static class ViewHolderNoData extends RecyclerView.ViewHolder {

        public ViewHolderNoData(View itemView) {
            super(itemView);

        }
    }

    /**
     * Only the title text is set during binding; the more view is looked up here but not changed
     * by the adapter.
     */
    public static class ViewHolderTitle extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView more;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.text);
            this.more = itemView.findViewById(R.id.more);
        }
    }

    /**
     * 条目点击回调接口
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked room's bean and the value of its getPos(), after the 900 ms repeat
         * check has passed.
         */
        void onItemClick(LiveBean liveBean, int position);


    }

    /** Used by HomeFollowClickListener. */
    static void onLiveItemClick(HomeFollowAdapter adapter, long[] onClickTime, LiveBean liveBean, View view) {
        // Lets another class in this package trigger the live-row click path; the caller supplies
        // and owns the click-time array, which is read and updated in place.
        adapter.handleLiveItemClick(onClickTime, liveBean, view);
    }

    /** Used by HomeFollowOtherClickListener. */
    static void onFollowItemClick(HomeFollowAdapter adapter, long[] onClickTime, LiveBean liveBean, View view) {
        // Same pass-through for follow rows, applying the identical timing rule with the array the
        // caller supplies.
        adapter.handleFollowItemClick(onClickTime, liveBean, view);
    }
}
