/*
 * Feeds a RecyclerView from a list of HomeGameDataBean rows, each shown as a title, a no-data
 * placeholder, a game banner, a live-room card or a country row according to its Type.
 * getItemViewType maps each Type to an int. onCreateViewHolder inflates the layout and holder for
 * that int, and onBindViewHolder casts the holder back and fills it, so all three must use the
 * same constants. A game banner either decodes a cached GIF or loads a still image, and a tap goes
 * to the lottery kind listener or to GameWebActivity. Live-card taps go through onLiveClick, which
 * ignores repeat taps within 900 ms before calling the item listener.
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
import com.albetix.phone.activity.GameWebActivity;
import com.albetix.phone.bean.AdConfigBean;
import com.albetix.phone.bean.CountryDataBean;
import com.albetix.phone.bean.HomeGameDataBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.GifCacheUtil;
import com.albetix.phone.utils.WordUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 首页推荐适配器
 */

public class HomeGameAdapter extends RecyclerView.Adapter {

    /**
     * Used to start GameWebActivity from banner taps and to read the living-animation GIF resource
     * while binding live cards.
     */
    public Context mContext;
    /**
     * The caller's list is kept by reference and read by position on every count, type and bind
     * call, so whoever changes it must notify the adapter afterwards.
     */
    private ArrayList<HomeGameDataBean> mDataList;
    private LayoutInflater inflater;
    /**
     * These ints are the contract between getItemViewType, onCreateViewHolder and
     * onBindViewHolder; a new row kind needs a matching case in all three.
     */
    private static final int VIEW_TYPE_TITLE = 1;    //标题
    private static final int VIEW_TYPE_NODATA = 2;    //没有数据占位
    private static final int VIEW_TYPE_GAME = 3;    //游戏
    private static final int VIEW_TYPE_LIVE = 4;    //直播
    private static final int VIEW_TYPE_Country = 5;    //热门国家

    public HomeGameAdapter(ArrayList<HomeGameDataBean> arrayList, Context mContext) {
        mDataList = arrayList;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each branch reads the row again with get(position); a Type matching none of the five
        // listed gives 0.
        if (mDataList.get(position).getType() == HomeGameDataBean.Type.TypeTitle) {
            return VIEW_TYPE_TITLE;
        } else if (mDataList.get(position).getType() == HomeGameDataBean.Type.TypeNoData) {
            return VIEW_TYPE_NODATA;
        } else if (mDataList.get(position).getType() == HomeGameDataBean.Type.TypeGame) {
            return VIEW_TYPE_GAME;
        } else if (mDataList.get(position).getType() == HomeGameDataBean.Type.TypeLive) {
            return VIEW_TYPE_LIVE;
        } else if (mDataList.get(position).getType() == HomeGameDataBean.Type.TypeCountry) {
            return VIEW_TYPE_Country;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the same value getItemViewType returns keeps each cast below in line with
        // the holder class onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TITLE:    //标题
                ((ViewHolderTitle) holder).title.setText(mDataList.get(position).getTitle());
                break;
            case VIEW_TYPE_NODATA:    //显示数据没有数据
                ((ViewHolderNoData) holder).tips.setText(WordUtil.getString(R.string.no_data));
                break;
            case VIEW_TYPE_GAME: {
                final AdConfigBean gameBean = mDataList.get(position).getGame();
                // Only the last path segment of src is kept. For example, "a/b/Promo.GIF" gives
                // "Promo.GIF" and ext "GIF", which the lowercase compare accepts. A name with no
                // dot makes lastIndexOf return -1, so ext becomes the whole name.
                String fileName = new File(mDataList.get(position).getGame().getSrc()).getName();
                String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
                if ((ext.toLowerCase()).equals("gif")) {
                    ((ViewHolderGame) holder).image.setVisibility(View.GONE);
                    ((ViewHolderGame) holder).gifImage.setVisibility(View.VISIBLE);
                    GifImageView gifImageView = ((ViewHolderGame) holder).gifImage;
                    final String gifSrc = gameBean.getSrc();
                    // Tagging the view with this src lets the asynchronous callback check whether
                    // the recycled holder still shows this banner; a late file for an older banner
                    // fails the tag check and is dropped.
                    gifImageView.setTag(gifSrc);
                    // The cache key is the file name with a fixed prefix, and the full src is
                    // passed along with it; the result comes back through the callback, which may
                    // pass null.
                    GifCacheUtil.getFile("gif_recommend_" + fileName, mDataList.get(position).getGame().getSrc(), new CommonCallback<File>() {
                        @Override
                        public void callback(File file) {
                            // Both conditions must hold: a null file or a tag that now names
                            // another src leaves the view untouched.
                            if (file != null && gifSrc.equals(gifImageView.getTag())) {
                                try {
                                    GifDrawable gifDrawable = new GifDrawable(file);
                                    // A loop count of 0 makes the GIF repeat without end.
                                    gifDrawable.setLoopCount(0);
                                    gifImageView.setImageDrawable(gifDrawable);
                                    // The click listener is attached only after a successful
                                    // decode, so a GIF banner gets its tap handler when its file
                                    // arrives.
                                    gifImageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Plat "lottery" goes to the kind listener with the
                                            // kind ID and a fixed position of 0; any other plat
                                            // opens the game web page. getPlat must not be null,
                                            // since equals is called on it.
                                            if (gameBean.getPlat().equals("lottery")) {
                                                if (mOnGameKindClickListener != null) {
                                                    mOnGameKindClickListener.onItemClick(gameBean.getKindID(), 0);
                                                }
                                            } else {
                                                GameWebActivity.enterGame(mContext, gameBean.getPlat(), gameBean.getKindID());
                                            }
                                        }
                                    });

                                } catch (Exception ex) {
                                    // A failed decode is printed and the view is cleared.
                                    System.out.println(ex.getMessage());
                                    gifImageView.setImageDrawable(null);
                                    gifImageView.setOnClickListener(null);
                                }
                            }
                        }
                    });
                } else {
                    ((ViewHolderGame) holder).image.setVisibility(View.VISIBLE);
                    ((ViewHolderGame) holder).gifImage.setVisibility(View.GONE);
                    ((ViewHolderGame) holder).gifImage.setTag(null);
                    // Clearing the GIF view's tag just above makes any GIF load still pending for
                    // this holder fail its tag check, so it cannot replace content once the holder
                    // shows a still image.
                    final ImageView imageView = ((ViewHolderGame) holder).image;
                    // The placeholder mipmap is shown until the image loads.
                    ImgLoader.display(mDataList.get(position).getGame().getSrc(), ((ViewHolderGame) holder).image, R.mipmap.game_center_small_placeholder);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same routing as the GIF branch: lottery banners go to the kind
                            // listener, others open GameWebActivity with plat and kind ID.
                            if (gameBean.getPlat().equals("lottery")) {
                                if (mOnGameKindClickListener != null) {
                                    mOnGameKindClickListener.onItemClick(gameBean.getKindID(), 0);
                                }
                            } else {
                                GameWebActivity.enterGame(mContext, gameBean.getPlat(), gameBean.getKindID());
                            }
                        }
                    });
                }
            }
            break;
            case VIEW_TYPE_LIVE:
                // A live row without a LiveBean returns at once and binds nothing.
                LiveBean mLiveBean = mDataList.get(position).getLive();
                if (mLiveBean == null) {
                    return;
                }
                String thumb = mLiveBean.getThumb();
                ImgLoader.displayMediaImg(thumb, ((ViewHolderLive) holder).mCover, true);
                ((ViewHolderLive) holder).mName.setText(mLiveBean.getUserNiceName());
                // An empty or null title falls back to the streamer's nickname, so the title line
                // is never left blank by a missing title.
                if (TextUtils.isEmpty(mLiveBean.getTitle())) {
                    ((ViewHolderLive) holder).mTitle.setText(mLiveBean.getUserNiceName());
                } else {
                    ((ViewHolderLive) holder).mTitle.setText(mLiveBean.getTitle());
                }
                ((ViewHolderLive) holder).mOnline.setText(mLiveBean.getNums());
                // Only the icon's visibility depends on the flag; the holder's shake runnable runs
                // while attached either way.
                if (mLiveBean.isHave_red_envelope()) {
                    ((ViewHolderLive) holder).mRedPacket.setVisibility(View.VISIBLE);
                } else {
                    // Visibility is written only when it has to change, which resets a recycled
                    // view that last showed the icon.
                    if (((ViewHolderLive) holder).mRedPacket.getVisibility() == View.VISIBLE) {
                        ((ViewHolderLive) holder).mRedPacket.setVisibility(View.GONE);
                    }
                }

                // Isvideo "1" hides the living badge; null or any other value shows it and decodes
                // a new looping GIF from the resource on every bind. A failed decode leaves
                // whatever drawable the view already had.
                if (mLiveBean.getIsvideo() != null && mLiveBean.getIsvideo().equals("1")) {
                    ((ViewHolderLive) holder).ivLivingbg.setVisibility(View.GONE);
                } else {
                    ((ViewHolderLive) holder).ivLivingbg.setVisibility(View.VISIBLE);
                    try {
                        GifDrawable gifDrawable = new GifDrawable(mContext.getResources(), R.mipmap.living_animation);
                        gifDrawable.setLoopCount(0);
                        ((ViewHolderLive) holder).ivLivingGif.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                    }

                }
                /**
                 * 添加地区字段
                 */
                ((ViewHolderLive) holder).tvRegion.setText(mLiveBean.getLive_region());
                // The region icon loads only when its URL is non-empty, with a default icon as
                // placeholder.
                if (!TextUtils.isEmpty(mLiveBean.getLive_region_icon())) {
                    ((ViewHolderLive) holder).ivRegion.setVisibility(View.VISIBLE);
                    ImgLoader.display(mLiveBean.getLive_region_icon(), ((ViewHolderLive) holder).ivRegion, R.mipmap.icon_default);
                } else {
                    ((ViewHolderLive) holder).ivRegion.setVisibility(View.GONE);
                }

                // The region block shows when either part is present; for example, region text
                // with no icon shows the block with the text alone and the icon view gone.
                if (!TextUtils.isEmpty(mLiveBean.getLive_region_icon()) || !TextUtils.isEmpty(mLiveBean.getLive_region())) {
                    ((ViewHolderLive) holder).loRegion.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderLive) holder).loRegion.setVisibility(View.GONE);
                }

                //直播间类型
                if (mLiveBean.getType() == 0) {
                    // Type 0 hides the badge. Types 3, 2 and 1 each set their own label and
                    // background colour, for timed, paid and password rooms as the inline notes
                    // mark them.
                    if (((ViewHolderLive) holder).mType.getVisibility() == View.VISIBLE) {
                        ((ViewHolderLive) holder).mType.setVisibility(View.GONE);
                    }
                } else {
                    if (((ViewHolderLive) holder).mType.getVisibility() != View.VISIBLE) {
                        ((ViewHolderLive) holder).mType.setVisibility(View.VISIBLE);
                    }
                    if (mLiveBean.getType() == 3) {//倒计时
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_time_type));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#2979FF"));
                    } else if (mLiveBean.getType() == 2) {//收费
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_pay_type));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#FF9100"));
                    } else if (mLiveBean.getType() == 1) {//加密
                        ((ViewHolderLive) holder).mType.setText(WordUtil.getString(R.string.publictool_live_room_pwdt_ype));
                        ((ViewHolderLive) holder).mType.setBackgroundColor(Color.parseColor("#FF1744"));
                    }
                }
                // Null and empty names both hide the lottery label.
                if (mLiveBean.getLottery_name() == null || mLiveBean.getLottery_name().equals("")) {
                    ((ViewHolderLive) holder).mLotteryName.setVisibility(View.GONE);
                } else {
                    ((ViewHolderLive) holder).mLotteryName.setVisibility(View.VISIBLE);
                    ((ViewHolderLive) holder).mLotteryName.setText(mLiveBean.getLottery_name());
                }
                // A new one-element array is made on each bind and captured by the lambda. It
                // holds the time of the last accepted tap, so the 900 ms window applies to this
                // binding and starts fresh when the row is bound again.
                long[] clickTime = new long[]{0};
                holder.itemView.setOnClickListener(v -> onLiveClick(clickTime, mLiveBean, v));
                break;
        }
    }

    /**
     * 多个item的布局样式和布局文件时，可以创建两个viewholder来进行区分
     * 类似于layoutmanger，也有其他的可以区分视图类型的方法
     * 这个方法其实就是根据viewtype来判断创建的布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown viewType matches no case and the method returns null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_TITLE:    //标题
                holder = new ViewHolderTitle(inflater.inflate(R.layout.item_home_title, parent, false));
                break;
            case VIEW_TYPE_NODATA:    //没有数据
                holder = new ViewHolderNoData(inflater.inflate(R.layout.item_no_follow, parent, false));
                break;
            case VIEW_TYPE_GAME:    //游戏
                holder = new ViewHolderGame(inflater.inflate(R.layout.item_home_game, parent, false));
                break;
            case VIEW_TYPE_LIVE:
                holder = new ViewHolderLive(inflater.inflate(R.layout.item_main_home_live, parent, false));
                break;
            case VIEW_TYPE_Country:    //热门国家
                holder = new ViewHolderCountry(inflater.inflate(R.layout.item_home_countryselect, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    //自定义ViewHolder
    public static class ViewHolderTitle extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView more;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            more = itemView.findViewById(R.id.more);

        }
    }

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
         * The Handler uses the Looper of the thread that builds the holder, so the shake animation
         * runs on that thread.
         */
        final Handler mHandler = new Handler();
        Runnable shakeRunnable = new Runnable() {
            @Override
            public void run() {
                CommonUtil.startShakeByPropertyAnim(mRedPacket, 1.0f, 1.0f, 16.0f, 2000L);
                // The runnable reposts itself, so the red-packet shake repeats every 2000 ms for
                // as long as the row's view stays attached to a window.
                mHandler.postDelayed(this, 2000);
            }
        };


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

            // The first shake runs 200 ms after the row is attached to a window, whatever is bound
            // to it.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting keeps at most one shake pending, even if attach
                    // fires again before the earlier post has run.
                    mHandler.removeCallbacks(shakeRunnable);
                    mHandler.postDelayed(shakeRunnable, 200);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching cancels the pending shake, and the reposting loop ends with it.
                    mHandler.removeCallbacks(shakeRunnable);
                }
            });

            ivLivingGif = itemView.findViewById(R.id.ivLiving);
            ivLivingbg = itemView.findViewById(R.id.ivLivingbg);

        }

    }

    //自定义ViewHolder
    public static class ViewHolderNoData extends RecyclerView.ViewHolder {
        private TextView tips;

        public ViewHolderNoData(View itemView) {
            super(itemView);
            tips = itemView.findViewById(R.id.tv_tips);
        }
    }

    //自定义ViewHolder
    public static class ViewHolderGame extends RecyclerView.ViewHolder {
        private ImageView image;
        private GifImageView gifImage;
        private TextView title;


        public ViewHolderGame(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gameImage);
            gifImage = itemView.findViewById(R.id.gameGif);
            title = itemView.findViewById(R.id.tv_ad);


        }
    }

    public static class ViewHolderCountry extends RecyclerView.ViewHolder {
        private CountryDataBean selectedCountryBean;
        private ArrayList<CountryDataBean> countrysBeans;
        public int pageNum = 1;
        private ArrayList<CountryDataBean> countrysBeansDisplay;

        public ViewHolderCountry(View itemView) {
            super(itemView);

        }
    }


    // 设置回调接口
    private OnItemClickListener mOnItemClickListener;

    /**
     * Must be set before a live card is tapped, because onLiveClick calls it without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(LiveBean userBean, int position);
    }


    // 设置回调接口
    private OnItemCountryClickListener mOnItemCountryClickListener;

    public void setOnItemCountryClickListener(OnItemCountryClickListener listener) {
        this.mOnItemCountryClickListener = listener;
    }

    public interface OnItemCountryClickListener {
        void onItemClick(CountryDataBean countryDataBean);
    }


    /**
     * May stay null; both banner tap paths check it and then do nothing for lottery banners.
     */
    private com.albetix.phone.interfaces.OnItemClickListener<String> mOnGameKindClickListener;

    public void setmOnGameKindClickListener(com.albetix.phone.interfaces.OnItemClickListener<String> gameKildClickListener) {
        this.mOnGameKindClickListener = gameKildClickListener;
    }

    /**
     * With clickTime[0] at 0, the first tap sees time equal to the current epoch millis, passes,
     * and records now. A second tap 500 ms later gives 500, which is not over 900, and is ignored.
     * A tap 1000 ms after the first passes again. The listener gets the bean's own getPos value,
     * not the adapter position.
     */
    private void onLiveClick(long[] clickTime, LiveBean liveBean, View view) {
        // 验证时间差 用以区分双击 和 单击
        long time = System.currentTimeMillis() - clickTime[0];
        if (time > 900L) {
            clickTime[0] = System.currentTimeMillis(); // 记录第一次点击
            mOnItemClickListener.onItemClick(liveBean, liveBean.getPos()); // 执行单击事件
        }
    }

    /** Used by HomeGameClickListener. */
    static void onLiveItemClick(HomeGameAdapter adapter, long[] clickTime, LiveBean liveBean, View view) {
        // Static entry point so code outside the class can run the same debounced live-tap
        // handling against a given adapter and click-time array.
        adapter.onLiveClick(clickTime, liveBean, view);
    }
}
