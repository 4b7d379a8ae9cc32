/*
 * Shows charge options as swipeable pages: refreshList copies the ChargeInfo list and empties the
 * page cache, and instantiateItem then builds each page from one ChargeInfo, with one child view
 * per ChargeItem given equal weight. Because getItemPosition always reports POSITION_NONE, every
 * notifyDataSetChanged makes the pager drop and request all pages again, so new data shows at
 * once. Pages detached by destroyItem are re-added from the cache when their position comes back.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.albetix.phone.R;
import com.albetix.phone.bean.ChargeInfo;
import com.albetix.phone.bean.ChargeItem;
import com.albetix.phone.glide.ImgLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 直播间充值
 */

public class LiveChargePagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Built pages are cached by position. destroyItem only detaches a page, so instantiateItem
     * re-adds the same view. refreshList clears the cache, so pages are rebuilt with the new items.
     */
    private WeakHashMap<Integer, View> views;
    private ActionListener actionListener;
    private int mainWidth;
    LayoutInflater mInflater;
    private List<ChargeInfo> chargeInfos;
    private Map<Integer, Set<ChargeItem>> mSelectedOptionMap;

    public LiveChargePagerAdapter(Context context) {
        mContext = context;
        views = new WeakHashMap<>();
        mInflater = LayoutInflater.from(mContext);
        mSelectedOptionMap = new HashMap<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // refreshList must run before the pager asks for a count, since chargeInfos stays null
        // until then.
        return chargeInfos.size();
    }

    public void setWidth(int width) {
        mainWidth = width;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        if (view == null) {
            // Inflating with a null parent means the root's own layout attributes from XML are not
            // applied; the root is cast to LinearLayout, so the layout's root must be one.
            view = mInflater.inflate(R.layout.item_charge_view, null);
            LinearLayout mainLayout = (LinearLayout) view;
            // One params object is shared by all children; weight 1 with WRAP_CONTENT splits the
            // leftover space equally, e.g. four items each get a quarter of the free space, and
            // each child is centred in its slot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            params.gravity = Gravity.CENTER;
            List<ChargeItem> chargeItems = chargeInfos.get(position).getItem();
            for (int i = 0; i < chargeItems.size(); i++) {
                View childView = getChildView(chargeItems.get(i));
                mainLayout.addView(childView, params);
            }
            // Cached by position so a page swiped away and back is re-added rather than inflated
            // again.
            views.put(position, view);
        }
        // This works for a cached view only because destroyItem removed it from the container;
        // adding a view that still has a parent throws.
        container.addView(view);
        return view;
    }

    public void onTabSelected(int position) {

    }

    private View getChildView(final ChargeItem item) {
        View view = mInflater.inflate(R.layout.item_bag_view, null);
        ImageView iv_bag = view.findViewById(R.id.iv_bag);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_mutile = view.findViewById(R.id.tv_mutile);
        tv_title.setText(item.getItem_name());
        tv_mutile.setText(item.getItem_num());
        // Without an icon URL the image view keeps what its layout defines; the placeholder
        // resource is only handed to ImgLoader when there is a URL.
        if (!TextUtils.isEmpty(item.getItem_icon())) {
            ImgLoader.display(item.getItem_icon(), iv_bag, R.mipmap.icon_default);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't reach the pager; the argument must not be null, since addAll would throw.
     */
    public void refreshList(List<ChargeInfo> chargeInfos) {
        if (this.chargeInfos == null) {
            this.chargeInfos = new ArrayList<>();
        }
        this.chargeInfos.clear();
        this.chargeInfos.addAll(chargeInfos);
        views.clear();
        // With POSITION_NONE this destroys every current page and requests them again against the
        // new count, and the emptied cache makes them rebuild.
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onItemClick(ChargeInfo chargeInfo);
    }
}
