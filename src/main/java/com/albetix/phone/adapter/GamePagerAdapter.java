/*
 * Backs a RecyclerView in which each item is a page built from one menu JSON object. Each page
 * lists that menu's "sub" sections, and each section holds a three-column grid of game entries fed
 * by SubGameClassAdapter. The item count comes from the menu names collected in the constructor,
 * and pages are filled only through the payload form of onBindViewHolder. Once attached, a scroll
 * listener reports the first completely visible page to the ActionListener and signals the
 * OnEndScrollListener. A tap on a grid entry reaches Vh.handleItemClick through
 * GamePagerItemClickListener; that method starts a lottery activity chosen by kind ID, or opens
 * other platforms through GameWebActivity.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.albetix.phone.activity.GameWebActivity;
import com.albetix.phone.bean.GameClassBean;
import com.albetix.phone.gamecenter.GameCenterOldStyleActivity;
import com.albetix.phone.gamecenter.GameCenterStyleResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages map one-to-one to the entries of the data list passed in, so mData and mTitles share
 * indexes.
 */
public class GamePagerAdapter extends RecyclerView.Adapter<GamePagerAdapter.Vh> {

    private Context mContext;
    LayoutInflater mInflater;
    /**
     * This is the same list object the caller passed in, so release() clears the caller's list
     * too.
     */
    List<JSONObject> mData;
    List<String> mTitles;

    /**
     * Static, so it is shared by every instance of this adapter; the scroll listener sets it to
     * false.
     */
    static boolean isScrollEd;
    private int mCheckedPosition = 0;

    private View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;
    private OnEndScrollListener mListenerEndSroll;

    private RecyclerView attachedRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Index of the page most recently found first and completely visible during a scroll.
     */
    private int mCurPosition;


    /**
     * Reads "meunName" from each entry to build the titles, so data and each of its entries must
     * be non-null.
     */
    public GamePagerAdapter(Context context, List<JSONObject> data, RecyclerView attachedRecyclerView, LayoutInflater lay) {
        mData = data;
        mTitles = new ArrayList<>();
        for (JSONObject s : data) {
            mTitles.add(s.getString("meunName"));
        }
        this.attachedRecyclerView = attachedRecyclerView;
        this.mContext = context;
        this.mInflater = lay;
    }


    @Override
    public int getItemCount() {
        // The count comes from the titles built once in the constructor, so later changes to mData
        // do not change it.
        return mTitles.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The cast requires a LinearLayoutManager or a subclass such as GridLayoutManager; it is
        // stored for use by the scroll listener.
        mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int firstCompletelyVisibleIndex = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no page is
                // fully shown, for example midway between two pages, and then nothing is reported.
                if (firstCompletelyVisibleIndex >= 0) {
                    Vh holder = (Vh) recyclerView.findViewHolderForAdapterPosition(firstCompletelyVisibleIndex);
                    if (null != mListenerEndSroll) {
                        // This listener always passes false.
                        mListenerEndSroll.onEndScroll(false);
                    }
                    mCurPosition = firstCompletelyVisibleIndex;
                    isScrollEd = false;
                    if(mActionListener != null){
                        mActionListener.onItemChecked(firstCompletelyVisibleIndex);
                    }
                }
            }
        });

    }

    /**
     * Binding is done by the payload overload below, which RecyclerView calls on every bind. That
     * override does not delegate here, so this body stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List<Object> payloads) {
        // Rebuilds the page's whole content from its JSON object, whatever the payloads contain.
        holder.setData(mData.get(position), position);
        return;
    }


    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.game_list_layout, parent, false));
    }

    /**
     * Empties the shared data list and drops the click and action listeners. The end-scroll
     * listener and the titles are kept, so getItemCount is unchanged.
     */
    public void release() {
        if (mData != null) mData.clear();
        mOnClickListener = null;
        mActionListener = null;
    }


    class Vh extends RecyclerView.ViewHolder {
        /**
         * Adapter position of the page last bound into this holder.
         */
        public int mposition;

        /**
         * Container that receives one inflated section view per "sub" entry.
         */
        LinearLayout gamelist;

        public Vh(@NonNull View itemView) {
            super(itemView);
            gamelist = itemView.findViewById(R.id.game_list);
        }


        /**
         * Entry point for GamePagerItemClickListener, which holds this holder and a section's
         * bundle; it forwards to the private openGame.
         */
        public static void handleItemClick(Vh holder, Bundle bundle, GameClassBean gameBean, int position) {
            holder.openGame(bundle, gameBean, position);
        }


        //跳转游戏
        private void openGame(Bundle bundle, GameClassBean gameBean, int position) {

            // Plat must be non-null. Any value other than "lottery" goes to the web-game branch.
            if (gameBean.getPlat().equals("lottery")) {
                String gameType = gameBean.getKindID();
                String gameCode = gameBean.getKindID();
                String type = "type";
                bundle.putString(type, gameBean.getKindID());

                // This default target is kept when the kind ID is not new style, or when it is new
                // style but matches none of the cases below.
                Class lotteryClass = GameCenterOldStyleActivity.class;
                if (GameCenterStyleResp.isNewStyle(gameType)) {
                    // Several kind IDs share one screen: "26" and "27" both open
                    // CenterLotteryActivity1, "11" and "6" open the SSC screen, and "9" and "14"
                    // open the SC screen.
                    switch (gameType) {
                        case "26":
                        case "27":
                            lotteryClass = CenterLotteryActivity1.class;
                            break;
                        case "28":
                            lotteryClass = CenterLotteryActivity2.class;
                            break;
                        case "31":
                            lotteryClass = CenterLotteryActivity3.class;
                            break;
                        case "29":
                            lotteryClass = CenterLotteryActivity4.class;
                            break;
                        case "30":
                            lotteryClass = CenterLotteryActivity5.class;
                            break;
                        case "10":
                            lotteryClass = CenterLotteryActivityNiuNiu.class;
                            break;
                        case "11":
                        case "6":
                            lotteryClass = CenterLotteryActivitySSC.class;
                            break;
                        case "8":
                            lotteryClass = CenterLotteryActivityLHC.class;
                            break;
                        case "9":
                        case "14":
                            lotteryClass = CenterLotteryActivitySC.class;
                            break;
                    }
                } else {
                    bundle.putString(type, gameType);
                }

                // The bundle carries "type" set to the kind ID, and "lottery_type" adds the same
                // kind ID as a direct extra.
                Intent intent = new Intent(mContext, lotteryClass);
                intent.putExtras(bundle);
                intent.putExtra("lottery_type", gameCode);
                mContext.startActivity(intent);
            } else {
                //其它游戏类型
                GameWebActivity.enterGame(mContext, gameBean.getPlat(), gameBean.getKindID());
            }
        }


        void setData(JSONObject sub, int position) {
            this.mposition = position;
            // Views from an earlier binding are removed first, because holders are recycled
            // between pages.
            gamelist.removeAllViews();
            if (sub == null) return;
            // Leaves the page empty when "sub" is missing or its string form does not begin with
            // "[", that is, when it is not a JSON array.
            if(sub.getJSONArray("sub") == null || !sub.get("sub").toString().startsWith("[")){
                return ;
            }
            // The raw cast treats every element of the array as a JSONObject, so each element must
            // be a JSON object.
            for(JSONObject item : (Iterable<JSONObject>) (Iterable) sub.getJSONArray("sub")){
                if(item == null || "null".equals(sub.toString())) continue;

                // Inflated against gamelist's parent for layout params but not attached; it is
                // added to gamelist further down.
                View itemView = mInflater.inflate(R.layout.item_sub_game_list, (ViewGroup) gamelist.getParent(), false);
                TextView title = itemView.findViewById(R.id.title);
                RecyclerView subGameList = itemView.findViewById(R.id.gameList);

                subGameList.setHasFixedSize(true);
                item.getIntValue("gridCount");
                item.getIntValue("itemType");


                int layoutResId = R.layout.item_sub_game;
                title.setText(item.getString("meunName"));
                // "show_name" is required here, because the Boolean returned by getBoolean is
                // unboxed.
                title.setVisibility(item.getBoolean("show_name") ? View.VISIBLE : View.GONE);

                // The section's nested "sub" string is parsed into game beans. Arrays.asList gives
                // a fixed-size list backed by the parsed array.
                List<GameClassBean> gameInfoList = Arrays.asList(JSON.parseObject(item.getString("sub"), GameClassBean[].class));

                // three columns; anything that is not a game spans the full row
                final GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // A non-game entry fills a whole row. For example, [header, game, game,
                        // game, game] lays out as the header alone, then three games, then one
                        // game on its own row.
                        GameClassBean type = gameInfoList.get(position);
                        return "game".equals(type.getType()) ? 1 : 3;
                    }
                });

                subGameList.setLayoutManager(manager);

                SubGameClassAdapter subGameListAdapter = new SubGameClassAdapter(mContext, gameInfoList, layoutResId);
                // One bundle is created per section and shared by every tap in it. openGame
                // overwrites its "type" on each tap.
                Bundle bundle = new Bundle();
                subGameListAdapter.setOnItemClickListener(
                        new GamePagerItemClickListener(this, bundle));

                subGameList.setAdapter(subGameListAdapter);

                // gamelist is detached from its ScrollView while the section is added, then
                // reattached. Any exception in this step is ignored, and the loop goes on to the
                // next section.
                ScrollView scrollParent = (ScrollView) gamelist.getParent();
                try{
                    if(scrollParent != null){
                        scrollParent.removeView(gamelist);
                    }
                    gamelist.addView(itemView);
                    if(scrollParent != null){
                        scrollParent.addView(gamelist);
                    }
                }catch (Exception e){}

            }

        }
    }
    public interface OnEndScrollListener {
        /**
         * Called with false by the scroll listener in this adapter.
         */
        void onEndScroll(boolean last);
    }

    public interface ActionListener{
        /**
         * Receives the index of the first completely visible page on each scroll.
         */
        void onItemChecked(int pos);
    }
    public void setActionListener(ActionListener actionListener){
        this.mActionListener = actionListener;
    }
    public void setEndScrollListener(OnEndScrollListener listener) {
        this.mListenerEndSroll = listener;
    }
}
