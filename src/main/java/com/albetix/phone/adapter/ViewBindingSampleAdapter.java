/*
 * Binds ad beans to banner pages: each page loads the ad image into a CornerImageView with a fixed
 * corner radius and falls back to a default icon.
 */
package com.albetix.phone.adapter;

import com.albetix.phone.R;
import com.albetix.phone.bean.AdBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.views.CornerImageView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ViewBindingSampleAdapter extends BaseBannerAdapter<AdBean> {

    /**
     * Corner radius given at construction and applied on every bind.
     */
    private final int mRoundCorner;

    public ViewBindingSampleAdapter(int corner) {

        mRoundCorner = corner;
    }

    @Override
    protected void bindData(BaseViewHolder<AdBean> holder, AdBean data, int position, int pageSize) {

        CornerImageView iv = holder.findViewById(R.id.banner_image);
        iv.setRoundCorner(mRoundCorner);
        ImgLoader.display(data.getImage(), iv, R.mipmap.icon_default);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode;
    }
}
