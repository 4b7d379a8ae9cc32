/*
 * Adapter for lottery bet options. It keeps its own copy of the option list and takes view types
 * from each bean's item type ordinal. It hands holder creation and binding to OptionsItemFactory,
 * together with one shared click listener. That listener reads the item position from the clicked
 * view's tag. A click on the iv_desc view shows the option's description as a toast. Any other
 * click toggles the bean's isSelected, rebinds that item and reports the bean to the
 * ActionListener.
 */
package com.albetix.phone.gamecenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;

import java.util.ArrayList;
import java.util.List;

public class LotteryOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LotteryOptionBean> mList;
    private ActionListener mActionListener;
    /**
     * One listener object shared by every bound item; it goes through dispatchOptionClick so each
     * click reaches handleOptionClick.
     */
    private View.OnClickListener mOnClickListener;

    public static void dispatchOptionClick(LotteryOptionsAdapter adapter, View v) {
        adapter.handleOptionClick(v);
    }

    private void handleOptionClick(View v) {
        // The tag is cast to int, so it must be an Integer holding the adapter position; a view
        // with no tag is ignored.
        Object tag = v.getTag();
        if (v.getId() == R.id.iv_desc) {
            if (tag != null) {
                int position = (int) tag;
                LotteryOptionBean bean = mList.get(position);
                ToastUtils.show(bean.getDesc());
            }
        } else {
            if (tag != null) {
                int position = (int) tag;
                LotteryOptionBean bean = mList.get(position);
                // Toggles the selection on the shared bean, so a second click deselects it; the
                // listener gets the bean after the change.
                bean.isSelected = !bean.isSelected;
                notifyItemChanged(position);
                if (mActionListener != null) {
                    mActionListener.onItemClick(bean);
                }
            }
        }
    }

    private int width = 0;
    private int itemPadding;

    public LotteryOptionsAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mOnClickListener = v -> dispatchOptionClick(this, v);
        // Read once from the dp16 dimension at construction.
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp16);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the enum ordinal, so view type numbers follow the declaration order of the item
        // types; the same value is passed to the factory for creation and binding.
        return mList.get(position).type.itemType.ordinal();
    }

    /**
     * True as soon as any option is selected; false for an empty list.
     */
    public boolean hasItemSelect() {
        if (mList != null) {
            for (LotteryOptionBean bean : mList) {
                if (bean.isSelected) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionsItemFactory.onBindViewHolder(getItemViewType(position), holder, position, mList.get(position), mOnClickListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return OptionsItemFactory.onCreateViewHolder(parent, viewType);
    }


    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * show until setList is called again; a null list throws from addAll.
     */
    public void setList(List<LotteryOptionBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    public interface ActionListener {
        void onItemClick(LotteryOptionBean bean);
    }

}
