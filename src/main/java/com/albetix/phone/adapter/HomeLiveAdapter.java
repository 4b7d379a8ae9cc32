/*
 * Backs a RecyclerView home feed with rows of mixed kinds, where the kind of each row comes from
 * the HomeLiveDataBean type at that position. getItemViewType maps the bean type to a view-type
 * constant, onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder
 * fills that holder. The data comes from the bean, except for the game strip, the large carousel
 * and the system notice, which read AppConfig. Clicks on live rows pass through a 900 ms debounce
 * to the listener given to setOnItemClickListener, banner clicks go to
 * ClickUtil.clickCarouselAction, and notice clicks open a NoticeTipDialog. The small-banner fields
 * are adapter-wide state that each bind of such a row rewrites.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.CenterLotteryActivity1;
import com.albetix.phone.activity.CenterLotteryActivity2;
import com.albetix.phone.activity.CenterLotteryActivity3;
import com.albetix.phone.activity.CenterLotteryActivity4;
import com.albetix.phone.activity.CenterLotteryActivity5;
import com.albetix.phone.activity.CenterLotteryActivityLHC;
import com.albetix.phone.activity.CenterLotteryActivityNiuNiu;
import com.albetix.phone.activity.CenterLotteryActivitySC;
import com.albetix.phone.activity.CenterLotteryActivitySSC;
import com.albetix.phone.activity.MainActivity;
import com.albetix.phone.activity.WebViewActivity;
import com.albetix.phone.bean.AdBean;
import com.albetix.phone.bean.AdConfigBean;
import com.albetix.phone.bean.HomeLiveDataBean;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.dialog.NoticeTipDialog;
import com.albetix.phone.gamecenter.GameCenterOldStyleActivity;
import com.albetix.phone.gamecenter.GameCenterStyleResp;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.loader.GlideImageLoader;
import com.albetix.phone.utils.BannerImageLoader;
import com.albetix.phone.utils.ClickUtil;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.GifCacheUtil;
import com.albetix.phone.utils.WordUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements OnBannerListener so that OnBannerClick can resolve a banner position against
 * mBannerUrls and mBannerList, while each small-banner row also registers its own listener, which
 * uses private copies of the lists.
 */
public class HomeLiveAdapter extends RecyclerView.Adapter implements OnBannerListener {
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; each value must stay distinct, because a clash would hand one row kind's
     * holder to another kind's binding code and fail at the cast.
     */
    private static final int VIEW_TYPE_RECOMMEND = 2;
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_GAME = 3;
    private static final int VIEW_TYPE_LIVE = 4;
    private static final int VIEW_TYPE_BANNER = 5;
    private static final int VIEW_TYPE_Country = 7;
    private static final int VIEW_TYPE_BANNERSmall=8;
    private static final int VIEW_TYPE_SYSTEM_MSG = 6;
    /**
     * Also the fallback that getItemViewType returns for any bean type it does not list, so such
     * rows are created as header holders and never bound.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getItemCount reads its size on every call, so a caller that
     * changes the list must also notify the adapter for the RecyclerView to follow.
     */
    private ArrayList<HomeLiveDataBean> mDataList;
    private Context mContext;
    /**
     * Copies of the AdBeans from the small-banner row bound most recently; cloneList replaces the
     * whole list on each such bind.
     */
    private ArrayList<AdBean> mBannerList = new ArrayList<>();
    private ArrayList<String>   mBannerUrls=new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private HomeGameAdapter.OnItemCountryClickListener mOnItemCountryClickListener;
    private View mHeaderView;
    /**
     * Screen density, used to turn the 5 dp padding around the living animation into pixels; for
     * example, at density 3.0 each side gets (int)(5 * 3.0) = 15 px.
     */
    private float density;


    /**
     * Reads density and builds the inflater from the given context, which the adapter keeps for
     * starting activities, loading resources and showing the notice dialog.
     */
    public HomeLiveAdapter(ArrayList<HomeLiveDataBean> dataList, Context mContext) {
        if (density == 0) {
            density = mContext.getResources().getDisplayMetrics().density;
        }
        this.mDataList = dataList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position).getType() == HomeLiveDataBean.Type.TypeHeader) {
           return TYPE_HEADER;
        }
        if (mDataList.get(position).getType() == HomeLiveDataBean.Type.TypeTitle) {
            return VIEW_TYPE_TITLE;
        }
        if (mDataList.get(position).getType() == HomeLiveDataBean.Type.TypeRecommend) {
            return VIEW_TYPE_RECOMMEND;
        }
        if (mDataList.get(position).getType() == HomeLiveDataBean.Type.TypeGame) {
            return VIEW_TYPE_GAME;
        }
        if (mDataList.get(position).getType() == HomeLiveDataBean.Type.TypeLive) {
            return VIEW_TYPE_LIVE;
        }
        if (mDataList.get(position).getType() == HomeLiveDataBean.Type.TypeBanner) {
            return VIEW_TYPE_BANNER;
        }
        if (mDataList.get(position).getType() == HomeLiveDataBean.Type.TypeBannerSmall) {
            return VIEW_TYPE_BANNERSmall;
        }
        if (mDataList.get(position).getType() == HomeLiveDataBean.Type.TypeSystemMsg) {
            return VIEW_TYPE_SYSTEM_MSG;
        }
        if (mDataList.get(position).getType()== HomeLiveDataBean.Type.TypeCountry){
            return VIEW_TYPE_Country;
        }
        return TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                // The header's content comes wholly from the view passed to setHeaderView, so
                // there is nothing to bind.
                return;
            case VIEW_TYPE_TITLE:
                ((ViewHolderTitle) holder).title.setText(mDataList.get(position).getTitle());
                String more=mDataList.get(position).getMore();
                break;
            case VIEW_TYPE_RECOMMEND:
                AdConfigBean recommendBean=mDataList.get(position).getRecommend();
                final GifImageView gif = ((ViewHolderRecommend) holder).gif;
                final TextView title = ((ViewHolderRecommend) holder).title;
                title.setText(recommendBean.getDesc());
                // Tagging the view with its bean lets the asynchronous callback detect that the
                // holder was rebound to another bean before the file arrived. The image and click
                // listener are cleared first so that a recycled view shows nothing old and opens
                // nothing while it loads.
                gif.setTag(recommendBean);
                gif.setImageDrawable(null);
                gif.setOnClickListener(null);

                // The cache key is built from the bean's name, so beans that share a name share
                // one cached GIF file.
                GifCacheUtil.getFile("gif_recommend_" + recommendBean.getName(), recommendBean.getSrc(), new CommonCallback<File>() {
                    @Override
                    public void callback(File file) {
                        // A missing file and a tag that no longer points to this bean are both
                        // dropped, so a late download never paints over a row that now shows
                        // something else.
                        if (file != null && gif.getTag() == recommendBean){
                            try {
                                GifDrawable drawable = new GifDrawable(file);
                                // A loop count of 0 makes the GIF repeat without end.
                                drawable.setLoopCount(0);
                                gif.setImageDrawable(drawable);
                                // The click target is attached only after the GIF is shown, so a
                                // row whose file is missing or fails to decode stays unclickable.
                                gif.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        WebViewActivity.openInBrowser(mContext,recommendBean.getDump_url());
                                    }
                                });
                            } catch (Exception e) {
                                // A decoding failure is only printed, which leaves the image empty
                                // and the click listener null, as set before the load.
                                System.out.println( e.getMessage());
                            }
                        }
                    }
                });
                break;
            case VIEW_TYPE_GAME:
                final RecyclerView gameList = ((ViewHolderGame)holder).gameRecyclerView;
                final View tvMore = ((ViewHolderGame)holder).tvMore;
                // The strip is rebuilt on every bind, with a new horizontal layout manager and a
                // new GameAdapter over the current config list.
                gameList.setHasFixedSize(true);
                gameList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                // Game kinds come from AppConfig's "game" ad configs, not from the row's bean, and
                // the strip and More link are set up only when at least one config exists.
                List<AdConfigBean> list = AppConfig.getInstance().getAdAllConfig("game");
                if (list != null && list.size() > 0) {
                    GameAdapter gameAdapter = new GameAdapter(mContext, list);
                    gameAdapter.setmOnGameKindClickListener(new com.albetix.phone.interfaces.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(String type, int pos) {
                            // Chooses the screen for a game kind. For kinds that
                            // GameCenterStyleResp reports as new style, the switch picks a lottery
                            // activity, and a new-style kind with no matching case falls back to
                            // GameCenterOldStyleActivity.
                            boolean isNewStyle = GameCenterStyleResp.isNewStyle(type);
                            Class pClass = GameCenterOldStyleActivity.class;
                            if (isNewStyle) {
                                boolean clicked = true;
                                // For example, type "9" selects CenterLotteryActivitySC and is
                                // started with extra lottery_type "9", while an unlisted type such
                                // as "12" keeps pClass as the old-style activity and sets clicked
                                // to false.
                                switch (type) {
                                    case "26":
                                    case "27":
                                        pClass = CenterLotteryActivity1.class;
                                        break;
                                    case "11":
                                    case "6":
                                        pClass = CenterLotteryActivitySSC.class;
                                        break;
                                    case "9":
                                    case "14":
                                        pClass = CenterLotteryActivitySC.class;
                                        break;
                                    case "28":
                                        pClass = CenterLotteryActivity2.class;
                                        break;
                                    case "29":
                                        pClass = CenterLotteryActivity4.class;
                                        break;
                                    case "30":
                                        pClass = CenterLotteryActivity5.class;
                                        break;
                                    case "31":
                                        pClass = CenterLotteryActivity3.class;
                                        break;
                                    case "10":
                                        pClass = CenterLotteryActivityNiuNiu.class;
                                        break;
                                    case "8":
                                        pClass = CenterLotteryActivityLHC.class;
                                        break;
                                    default:
                                        clicked = false;
                                }
                                // Reusing isNewStyle to carry whether a case matched lets the
                                // branch below choose both the activity and the extra key from one
                                // flag.
                                isNewStyle = clicked;
                            }
                            // New-style activities receive the kind under "lottery_type" and the
                            // old-style activity receives it under "type"; both extras carry the
                            // same string.
                            if (isNewStyle) {
                                Intent intent = new Intent(mContext, pClass);
                                intent.putExtra("lottery_type", type);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, pClass);
                                intent.putExtra("type", type);
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    gameList.setAdapter(gameAdapter);
                    tvMore.setVisibility(View.VISIBLE);
                    tvMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Casts the context to MainActivity and calls switchGamePager on it,
                            // so the adapter has to be built with a MainActivity context for the
                            // More link to work.
                            if (mContext != null) {
                                MainActivity mainActivity = (MainActivity) mContext;
                                mainActivity.switchGamePager();
                            }
                        }
                    });
                }
                break;
            case VIEW_TYPE_LIVE:
                LiveBean liveBean = mDataList.get(position).getLive();
                // A live row without a bean returns early, and none of its views are updated on
                // this bind.
                if (liveBean == null)
                    return;
                // 地区
                ((ViewHolderLive) holder).tvRegion.setText(liveBean.getLive_region());
                // The region icon is shown only when its URL is non-empty, with icon_default as
                // the placeholder while it loads. The region layout as a whole is hidden only when
                // both the icon and the text are empty.
                if (!TextUtils.isEmpty(liveBean.getLive_region_icon())) {
                    ((ViewHolderLive) holder).ivRegion.setVisibility(View.VISIBLE);
                    ImgLoader.display(liveBean.getLive_region_icon(), ((ViewHolderLive) holder).ivRegion, R.mipmap.icon_default);
                } else {
                    ((ViewHolderLive) holder).ivRegion.setVisibility(View.GONE);
                }
                // 地区布局
                if (TextUtils.isEmpty(liveBean.getLive_region_icon()) && TextUtils.isEmpty(liveBean.getLive_region())) {
                    ((ViewHolderLive) holder).loRegion.setVisibility(View.GONE);
                } else {
                    ((ViewHolderLive) holder).loRegion.setVisibility(View.VISIBLE);
                }
                // 正在直播
                if (liveBean.getIsvideo() != null && (liveBean.getIsvideo() != null && liveBean.getIsvideo().equals("1"))) {
                    ((ViewHolderLive) holder).ivLivingbg.setVisibility(View.GONE);
                } else {
                    ((ViewHolderLive) holder).ivLivingbg.setVisibility(View.VISIBLE);
                    // Any isvideo value other than "1", including null, shows the live indicator
                    // with one of two bundled GIFs. The vibrator GIF gets no padding, and the
                    // living animation gets 5 dp on each side.
                    try {
                        GifDrawable drawable = null;
                        if (liveBean.getSupportVibrator()) {
                            drawable = new GifDrawable(mContext.getResources(), R.mipmap.live_vibrator);
                            ((ViewHolderLive) holder).ivLivingGif.setPadding(0, 0, 0, 0);
                        } else {
                            drawable = new GifDrawable(mContext.getResources(), R.mipmap.living_animation);
                                ((ViewHolderLive) holder).ivLivingGif.setPadding((int) (5 * density), (int) (5 * density), (int) (5 * density), (int) (5 * density));
                        }
                        drawable.setLoopCount(0);
                        ((ViewHolderLive) holder).ivLivingGif.setImageDrawable(drawable);
                    } catch (IOException exception) {

                    }
                }
                final TextView mName = ((ViewHolderLive) holder).mName;
                final TextView mTitle = ((ViewHolderLive) holder).mTitle;
                final ImageView mCover = ((ViewHolderLive) holder).mCover;
                final ImageView mRedPacket = ((ViewHolderLive) holder).mRedPacket;
                final TextView mType = ((ViewHolderLive) holder).mType;
                final TextView mOnline = ((ViewHolderLive) holder).mOnline;
                final TextView mLotteryName = ((ViewHolderLive) holder).mLotteryName;
                // The cover comes from the thumb URL, and the title falls back to the user's
                // nickname when the bean's own title is empty.
                ImgLoader.displayMediaImg(liveBean.getThumb(), mCover, false);
                mName.setText(liveBean.getUserNiceName());
                if (TextUtils.isEmpty(liveBean.getTitle())) {
                    mTitle.setText(liveBean.getUserNiceName());
                } else {
                    mTitle.setText(liveBean.getTitle());
                }
                mOnline.setText(liveBean.getNums());

                // The red packet is shown for beans that have one and hidden again on rebind when
                // the new bean has none. Visibility is changed only when it differs from the
                // target.
                if (liveBean.isHave_red_envelope()) {
                    mRedPacket.setVisibility(View.VISIBLE);
                } else if (mRedPacket.getVisibility() == View.VISIBLE) {
                    mRedPacket.setVisibility(View.GONE);
                }
                // Type 0 hides the room-type label; types 1, 2 and 3 show it, each with its own
                // string and background color.
                if (liveBean.getType() == 0) {
                    if (mType.getVisibility() ==View.VISIBLE) {
                        mType.setVisibility(View.GONE);
                    }
                } else {
                    if (mType.getVisibility() !=View.VISIBLE) {
                        mType.setVisibility(View.VISIBLE);
                    }

                    if (liveBean.getType() == 3) {
                        mType.setText(WordUtil.getString(R.string.publictool_live_room_time_type));
                        mType.setBackgroundColor(Color.parseColor("#2979FF"));
                    } else if (liveBean.getType() == 2) {
                        mType.setText(WordUtil.getString(R.string.publictool_live_room_pay_type));
                        mType.setBackgroundColor(Color.parseColor("#FF9100"));
                    } else if (liveBean.getType() == 1) {
                        mType.setText(WordUtil.getString(R.string.publictool_live_room_pwdt_ype));
                        mType.setBackgroundColor(Color.parseColor("#FF1744"));
                    }
                }

                // The lottery name label is shown only for a non-null, non-empty name.
                if (liveBean.getLottery_name() != null && ! liveBean.getLottery_name().equals("")) {
                    mLotteryName.setVisibility(View.VISIBLE);
                    mLotteryName.setText(liveBean.getLottery_name());
                }else {
                    mLotteryName.setVisibility(View.GONE);
                }

                // A one-element array gives the click listener a last-click time it can change. A
                // new array is made on each bind, so rebinding a row restarts its debounce window.
                final long[] mClickTime = {0};
                holder.itemView.setOnClickListener(new HomeLiveBeanClickListener(mClickTime,liveBean));
                break;
            case VIEW_TYPE_BANNER:
                // The carousel is configured again on every bind: indicator colors and a 3 dp
                // radius, a 5000 ms auto-scroll interval, a 15 dp page margin and a 10 dp reveal
                // width, with pages drawn by ViewBindingSampleAdapter given 8 dp.
                final BannerViewPager<AdBean> mViewPager = ((ViewHolderBanner) holder).mViewPager;
                mViewPager.setIndicatorSlideMode(4)
                        .setIndicatorSliderColor(mContext.getResources().getColor(R.color.point_normal_color), mContext.getResources().getColor(R.color.point_checked_color))
                        .setIndicatorSliderRadius(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_3), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_3))
                        .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                            @Override
                            public void onPageClick(View clickedView, int position) {
                                // A click on a page other than the current one first scrolls to
                                // that page, then acts on its AdBean; an empty URL does nothing.
                                if (position != mViewPager.getCurrentItem()) {
                                    mViewPager.setCurrentItem(position, true);
                                }
                                String url = mViewPager.getData().get(position).getUrl();
                                String show_type = mViewPager.getData().get(position).getShow_type();
                                if (!url.equals("")) {
                                    ClickUtil.clickCarouselAction(url, show_type, mContext);
                                }
                            }
                        })
                        .setAdapter(new ViewBindingSampleAdapter(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_8)))
                        .setInterval(5000);
                mViewPager.setPageMargin(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15))
                        .setRevealWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                        .setPageStyle(8);
                // Carousel ads come from AppConfig's ad list at position 2, not from the row's
                // bean, and the pager is hidden when that list is null or empty.
                List<AdBean> carouseImgs = AppConfig.getInstance().getAdListByPos(2);
                if (carouseImgs != null && carouseImgs.size() > 0) {
                    mViewPager.setVisibility(View.VISIBLE);
                    mViewPager.create(carouseImgs);
                } else {
                    mViewPager.setVisibility(View.GONE);
                }
                break;
            case VIEW_TYPE_SYSTEM_MSG:
                TextView mTextView = ((ViewSystemMsgHolder) holder).mSystemMsg;
                // Each message is prefixed with a newline, so the messages "a" and "b" give
                // "\na\nb". The same builder is both shown and passed to the notice dialog on
                // click.
                List<String> systemMsgList = AppConfig.getInstance().getSystemMsg();
                if (null == systemMsgList || systemMsgList.size() == 0) {
                    mTextView.setVisibility(View.GONE);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String msg : systemMsgList) {
                        stringBuilder.append("\n");
                        stringBuilder.append(msg);
                    }
                    mTextView.setText(stringBuilder.toString());
                    mTextView.setOnClickListener(new HomeLiveClickListener(stringBuilder));
                    mTextView.setFocusable(true);
                }
                break;
            case VIEW_TYPE_Country:
                // Country rows are inflated with HomeGameAdapter's holder and have nothing bound
                // here.
                break;
            case  VIEW_TYPE_BANNERSmall:
                // mBannerList and mBannerUrls are shared by the whole adapter. They always hold
                // the data of the most recently bound small banner; each row's click listener
                // keeps its own copies.
                mBannerList.clear();

                // When the bean has no banner images, the method returns at this point and nothing
                // else on the row is touched.
                ArrayList<AdBean> bannerList = mDataList.get(position).getBannerImages();
                if (bannerList ==null||bannerList.isEmpty()){
                    return;
                }
                // cloneList copies each AdBean, so later changes to the bean's own list or its
                // items do not reach the stored banners.
                mBannerList= cloneList(bannerList);
                ArrayList<String> images_url = new ArrayList<>();
                mBannerUrls.clear();
                for (AdBean adv : mBannerList) {
                    // Images and urls are added in the same order, so a banner position indexes
                    // both mBannerUrls and mBannerList.
                    images_url.add(adv.getImage());
                    mBannerUrls.add(adv.getUrl());
                }
                // Copies made for this row's listener, so its clicks keep resolving against this
                // row's banners after another small-banner row is bound and rewrites the shared
                // fields.
                final ArrayList<AdBean> rowBannerList = new ArrayList<>(mBannerList);
                final ArrayList<String> rowBannerUrls = new ArrayList<>(mBannerUrls);
                Banner banner = ((ViewHolderBannerSmall) holder).mViewPager;
                // Because an empty list returned earlier, a row that reaches this point always has
                // at least one URL, and banner ends up visible.
                banner.setVisibility(mBannerUrls.isEmpty() ?View.GONE : View.VISIBLE);
                // Images are passed in list order and auto-play every 5000 ms. setImageLoader is
                // called twice in this chain, and the BannerImageLoader call is the last one made
                // before start.
                banner.setBannerStyle(1)
                        .setImageLoader(new GlideImageLoader()).setImages(images_url)
                        .setBannerAnimation(Transformer.Default).isAutoPlay(true).setDelayTime(5000)
                        .setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int pos) {
                                String url = rowBannerUrls.get(pos);
                                String show_type = rowBannerList.get(pos).getShow_type();
                                if (!url.equals("")) {
                                    ClickUtil.clickCarouselAction(url, show_type, mContext);
                                }
                            }
                        }).setImageLoader(new BannerImageLoader());
                // start is called only when there are URLs to show.
                if (mBannerUrls != null && mBannerUrls.size() > 0) {
                   banner.start();
                }
                break;
        }
    }

    /**
     * Builds a list of the same size holding each element's clone(), so changes to the copies and
     * to the originals stay apart. An empty input gives an empty list, and a null input throws at
     * list.size().
     */
    public ArrayList<AdBean> cloneList(List<AdBean> list) {
        ArrayList<AdBean>clones=new ArrayList<>(list.size());
        for (AdBean a:list) {
            clones.add(a.clone());
        }
        return clones;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout with attachToRoot false, because RecyclerView attaches
        // row views itself. The header instead wraps the single view given to setHeaderView.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_HEADER:
                if (mHeaderView != null) {
                    vh = new ViewHeaderHolder(mHeaderView);
                }
                break;
            case VIEW_TYPE_TITLE:
                vh = new ViewHolderTitle(inflater.inflate(R.layout.item_home_title, parent, false));
                break;
            case VIEW_TYPE_RECOMMEND:
                vh = new ViewHolderRecommend(inflater.inflate(R.layout.item_home_recommend, parent, false));
                break;
            case VIEW_TYPE_GAME:
                vh = new ViewHolderGame(inflater.inflate(R.layout.view_main_home_live_games, parent, false));
                break;
            case VIEW_TYPE_LIVE:
                vh = new ViewHolderLive(inflater.inflate(R.layout.item_main_home_live, parent, false));
                break;
            case VIEW_TYPE_BANNER:
                vh = new ViewHolderBanner(inflater.inflate(R.layout.home_live_banner, parent, false));
                break;
            case VIEW_TYPE_BANNERSmall:
                vh = new ViewHolderBannerSmall(inflater.inflate(R.layout.home_live_banner_small, parent, false));
                break;
            case VIEW_TYPE_Country:
                // Country rows use the holder class that HomeGameAdapter defines.
                vh = new HomeGameAdapter.ViewHolderCountry(inflater.inflate(R.layout.item_home_countryselect, parent, false));
                break;
            case VIEW_TYPE_SYSTEM_MSG:
                vh = new ViewSystemMsgHolder(inflater.inflate(R.layout.home_live_system_msg, parent, false));
                break;
            default:
                break;
        }
        return vh;
    }

    /**
     * onCreateViewHolder reads this field when it creates the header holder, so a view set
     * afterwards does not replace the one in an existing holder.
     */
    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    /**
     * The listener receives clicks on live rows after the 900 ms debounce, with the bean and the
     * bean's own getPos value rather than the adapter position.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void setOnItemCountryClickListener(HomeGameAdapter.OnItemCountryClickListener listener) {
        this.mOnItemCountryClickListener = listener;
    }
    @Override
    public void OnBannerClick(int position) {
        if (mBannerUrls != null) {
            String url = mBannerUrls.get(position);
            String show_type = mBannerList.get(position).getShow_type();
            if (!url.equals("")) {
                ClickUtil.clickCarouselAction(url, show_type, mContext);
            }
        }
    }

    class ViewHeaderHolder extends RecyclerView.ViewHolder {
        public ViewHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Finds the title and more views; binding sets only the title text.
     */
    public static class ViewHolderTitle extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView more;
        public ViewHolderTitle(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            more = itemView.findViewById(R.id.more);
        }
    }
    /**
     * Holds the GIF view whose tag marks the bean it is currently bound to, which the cache
     * callback checks before showing a file.
     */
    public static class ViewHolderRecommend extends RecyclerView.ViewHolder {
        private GifImageView gif;
        private TextView title;
        public ViewHolderRecommend(View itemView) {
            super(itemView);
            gif = itemView.findViewById(R.id.img_ad);
            title = itemView.findViewById(R.id.tv_ad);
        }
    }
    public static class ViewHolderGame extends RecyclerView.ViewHolder {
        private RecyclerView gameRecyclerView;
        private TextView tvMore;
        public ViewHolderGame(View itemView) {
            super(itemView);
            gameRecyclerView = itemView.findViewById(R.id.gameRecyclerView);
            tvMore = itemView.findViewById(R.id.more);
        }
    }

    /**
     * Keeps every view a live row binds, plus a Handler for each holder that repeats the
     * red-packet shake while the row is on screen.
     */
    public static class ViewHolderLive extends RecyclerView.ViewHolder {
        private ImageView mCover;
        private TextView mName;
        private TextView mTitle;
        private TextView mOnline;
        private ImageView mRedPacket;
        private TextView mType;
        private TextView mLotteryName;
        private View loRegion;
        private ImageView ivRegion;
        private TextView tvRegion;
        private View ivLivingbg;
        public GifImageView ivLivingGif;
        /**
         * Handler() with no argument uses the looper of the thread that creates the holder, so the
         * shake runs on that thread.
         */
        final Handler mHandler = new Handler();
        /**
         * Each run shakes the red packet with a 2000 ms duration and posts itself again 2000 ms
         * later, so the shake repeats until its callbacks are removed.
         */
        Runnable shakeRunnable = new Runnable() {
            @Override
            public void run() {
                CommonUtil.startShakeByPropertyAnim(mRedPacket, 1, 1, 16, 2000);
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
            ivLivingGif = itemView.findViewById(R.id.ivLiving);
            ivLivingbg = itemView.findViewById(R.id.ivLivingbg);
            // The shake starts 200 ms after the row is attached to the window, stops when it is
            // detached, and runs whether or not the red packet is visible.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing first keeps at most one run pending, even if the view is attached
                    // twice without a detach in between.
                    mHandler.removeCallbacks(shakeRunnable);
                    mHandler.postDelayed(shakeRunnable, 200);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    mHandler.removeCallbacks(shakeRunnable);
                }
            });
        }
    }

    /**
     * Holds the large carousel pager, typed to AdBean so that page clicks can read the bound data.
     */
    public static class ViewHolderBanner extends RecyclerView.ViewHolder {
        private BannerViewPager<AdBean> mViewPager;

        public ViewHolderBanner(View itemView) {
            super(itemView);
            mViewPager = itemView.findViewById(R.id.banner_view);
        }
    }
    /**
     * Holds the Banner of a small-banner row.
     */
    public static class ViewHolderBannerSmall extends RecyclerView.ViewHolder {
        private Banner mViewPager;

        public ViewHolderBannerSmall(View itemView) {
            super(itemView);
            mViewPager = itemView.findViewById(R.id.banner);
        }
    }

    /**
     * Holds the text view that shows the joined system messages.
     */
    public static class ViewSystemMsgHolder extends RecyclerView.ViewHolder {
        private TextView mSystemMsg;
        public ViewSystemMsgHolder(View itemView) {
            super(itemView);
            mSystemMsg = itemView.findViewById(R.id.systemMsg);
        }
    }

    /**
     * Called with the live bean and the position stored in that bean.
     */
    public interface OnItemClickListener {
        void onItemClick(LiveBean bean, int position);
    }
    /**
     * Static, so it holds no reference to the adapter; the yes action dismisses the notice dialog.
     */
    static class TipDialogYesListener implements NoticeTipDialog.TipOnClickListener {
        @Override
        public void onClick(boolean yes) {
        }

        @Override
        public void onYes(android.app.Dialog dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Keeps the builder made during binding and turns it into text only when clicked.
     */
    class HomeLiveClickListener implements View.OnClickListener {
        StringBuilder stringBuilder;

        HomeLiveClickListener(StringBuilder stringBuilder) {
            this.stringBuilder = stringBuilder;
        }

        @Override
        public void onClick(View view) {
            showNoticeDialog(stringBuilder);
        }
    }


    /**
     * Pairs one row's click-time cell with its bean. The array is shared by reference, so the
     * debounce state lives in the array, not in the listener.
     */
    class HomeLiveBeanClickListener implements View.OnClickListener {
        long[] mClickTime;
        LiveBean liveBean;

        public HomeLiveBeanClickListener(long[] mClickTime, LiveBean liveBean) {
            this.mClickTime = mClickTime;
            this.liveBean = liveBean;
        }

        @Override
        public void onClick(View view) {
            handleLiveItemClick(mClickTime, liveBean);
        }
    }

    // Ignores repeated clicks within 900 ms
    private void handleLiveItemClick(long[] mClickTime, LiveBean liveBean) {
        // The cell starts at 0, so the first click always passes. After a click at 10,000 ms, a
        // click at 10,500 ms is dropped without moving the window, and the next one accepted must
        // come after 10,900 ms.
        if (System.currentTimeMillis() - mClickTime[0] > 900) {
            mClickTime[0] = System.currentTimeMillis();
            mOnItemClickListener.onItemClick(liveBean, liveBean.getPos());
        }
    }
    private void showNoticeDialog(StringBuilder stringBuilder) {

        // The dialog's title is the notice string and its body is the joined messages, so the body
        // starts with the leading newline added while binding.
        NoticeTipDialog tipDialog = new NoticeTipDialog(mContext, WordUtil.getString(R.string.publictool_notice), stringBuilder.toString());
        tipDialog.setTipOnClickListener(new TipDialogYesListener()).show();
    }

    /** Used by the top-level HomeLiveBeanClickListener. */
    static void handleLiveItemClick(HomeLiveAdapter adapter, long[] mClickTime, LiveBean liveBean, View view) {
        // Forwards to the private instance method of the given adapter, which lets code outside
        // the class reach the debounce.
        adapter.handleLiveItemClick(mClickTime, liveBean);
    }

    /** Used by the top-level HomeLiveClickListener. */
    static void showNoticeDialog(HomeLiveAdapter adapter, StringBuilder stringBuilder, View view) {
        // Forwards to the private instance method, which opens the dialog with the adapter's
        // stored context.
        adapter.showNoticeDialog(stringBuilder);
    }
}
