/*
 * Shows game tiles from a list of AdConfigBean, drawing each tile either as an animated GIF or as
 * a still image, chosen by the extension of the bean's source path. Tapping a tile whose plat is
 * "lottery" sends its kind ID to the game-kind listener, and any other plat opens GameWebActivity
 * with plat and kind ID. GIF files arrive from GifCacheUtil through a callback, so a GIF view is
 * tagged with its bean and only accepts a result meant for that bean. handleViewClick forwards a
 * clicked view's tag to the item listener, and dispatchViewClick lets other code in the package
 * run it.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.activity.GameWebActivity;
import com.albetix.phone.bean.AdConfigBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.CommonCallback;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.GifCacheUtil;

import java.io.File;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.Vh> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<AdConfigBean> mList;
    private OnItemClickListener<AdConfigBean> mOnItemClickListener;
    private OnItemClickListener<String> mOnGameKindClickListener;
    private View.OnClickListener mOnClickListener;

    public GameAdapter(Context context, List<AdConfigBean> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        // One shared listener is created up front; it routes any click it receives to
        // handleViewClick.
        mOnClickListener = v -> handleViewClick(v);
    }



    private void handleViewClick(View v) {
        // A view with no tag is ignored; a tagged view must carry an AdConfigBean, which is passed
        // on with position 0 whatever the item's real place in the list.
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick((AdConfigBean) tag, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        AdConfigBean gameBean = mList.get(position);
        //Gif逻辑
        String fileName = new File(mList.get(position).getSrc()).getName();
        // The extension is the text after the last dot, e.g. "banner.GIF" gives "GIF", which is
        // matched case-insensitively below; a name with no dot yields the whole name, since
        // lastIndexOf returns -1 and the substring starts at 0.
        String ext = fileName.substring(fileName.lastIndexOf(".") + 1);

        if (ext.toLowerCase().equals("gif")) {
            holder.image.setVisibility(View.GONE);
            holder.gifImage.setVisibility(View.VISIBLE);


            GifImageView gameGif = holder.gifImage;
            // Clearing the drawable and click listener first stops a recycled row from showing or
            // opening the previous item's GIF while the new file loads.
            gameGif.setImageDrawable(null);
            gameGif.setOnClickListener(null);
            // The bean stored under the gameGif key records which item this view currently belongs
            // to.
            gameGif.setTag(R.id.gameGif, gameBean);
            // The cache key is the file name with a fixed prefix. The GIF's click handler is
            // attached only once the file arrives, and a null file leaves the view empty.
            GifCacheUtil.getFile("gif_recommend_" + fileName, mList.get(position).getSrc(), new CommonCallback<File>() {
                @Override
                public void callback(File file) {
                    // The identity check drops a result that arrives after the view was rebound to
                    // another bean, since the callback can come back after binding.
                    if (file != null && gameGif.getTag(R.id.gameGif) == gameBean) {
                        try {
                            GifDrawable gifFromFile = new GifDrawable(file);
                            // A loop count of 0 makes the GIF repeat endlessly.
                            gifFromFile.setLoopCount(0);
                            gameGif.setImageDrawable(gifFromFile);
                            gameGif.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // In the lottery branch the tap reaches the kind listener only
                                    // if one was set; otherwise it does nothing.
                                    if (gameBean.getPlat().equals("lottery")) {
                                        if (mOnGameKindClickListener != null) {
                                            mOnGameKindClickListener.onItemClick(gameBean.getKindID(), 0);
                                        }
                                    } else {
                                        GameWebActivity.enterGame(mContext, gameBean.getPlat(), gameBean.getKindID());
                                    }
                                }
                            });

                        } catch (Exception e) {
                            // A decoding failure is only printed, so the view stays empty.
                            System.out.println(e.getMessage());
                        }
                    }
                }
            });
        } else {
            holder.image.setVisibility(View.VISIBLE);
            holder.gifImage.setVisibility(View.GONE);

            // The placeholder shows until the image loads, and the still image gets its own click
            // handler with the same routing as the GIF one.
            ImgLoader.display(mList.get(position).getSrc(), holder.image, R.mipmap.game_center_small_placeholder);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_home_game_dec, parent, false));
    }

    public class Vh extends RecyclerView.ViewHolder {
        private ImageView image;
        private GifImageView gifImage;

        public Vh(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.gameImage);
            gifImage = itemView.findViewById(R.id.gameGif);

        }
    }

    public void setOnItemClickListener(OnItemClickListener<AdConfigBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Sets the listener that receives the kind ID of lottery tiles, always with position 0.
     */
    public void setmOnGameKindClickListener(OnItemClickListener<String> mOnGameKindClickListener) {
        this.mOnGameKindClickListener = mOnGameKindClickListener;
    }

    /** Used by GameClickListener. */
    static void dispatchViewClick(GameAdapter adapter, View v) {
        // Static entry point that runs the adapter's tag-based click handling for the given view.
        adapter.handleViewClick(v);
    }
}
