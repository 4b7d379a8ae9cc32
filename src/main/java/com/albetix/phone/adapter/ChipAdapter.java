/*
 * Shows a row of betting chips where one chip is selected at a time, and the last chip can be set
 * to an amount the user chooses. setList fills the adapter's own list. setCurrentPos marks which
 * row gets the "current" tip. A click selects the row through refresh and reports it to the
 * ActionListener. A second click on the already selected last chip first opens NewBetDialog.
 * Confirming the dialog runs modifyLastChip, which saves the amount, rewrites the last chip and
 * reports it again like a click.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.dialog.NewBetDialog;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.Vh> {

    private Context mContext;
    private List<ChipBean> mList;
    private LayoutInflater mInflater;
    private ActionListener mActionListener;
    /**
     * Row index that shows the current-chip tip; it stays 0 until setCurrentPos is called, so the
     * first row is marked by default.
     */
    private int currentPos;
    private int currentTipColor;
    private int modifyTipColor;

    /**
     * Both tip colours are resolved once here, so setData only applies ints while binding.
     */
    public ChipAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        currentTipColor = mContext.getResources().getColor(R.color.white);
        modifyTipColor = mContext.getResources().getColor(R.color.des);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    /**
     * Copies the items into the adapter's own list, so the caller can change the list it passed in
     * without affecting the rows.
     */
    public void setList(List<ChipBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps selection exclusive: only the item at position is flagged, and every other item is
     * cleared, then all rows rebind. For example, with 5 chips, refresh(2) leaves only index 2
     * selected.
     */
    private void refresh(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setSelected(true);
            } else {
                mList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position), position);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_chip_selected, parent, false));
    }

    class Vh extends RecyclerView.ViewHolder {

        RelativeLayout rlMain;
        RelativeLayout rlChip;
        TextView tv_amount;
        TextView tv_tips;

        public Vh(View itemView) {
            super(itemView);
            rlMain = itemView.findViewById(R.id.mainLayout);
            rlChip = itemView.findViewById(R.id.rl_chip);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_tips = itemView.findViewById(R.id.tv_tips);
        }

        @SuppressLint("SetTextI18n")
        void setData(ChipBean bean, int position) {
            // The highlight follows the bean's selected flag, not the bound position, so it
            // survives a rebind after refresh.
            if (bean.isSelected()) {
                rlMain.setBackgroundResource(R.drawable.bg_item_chip);
            } else {
                rlMain.setBackground(null);
            }
            if (position == currentPos) {
                tv_tips.setTextColor(currentTipColor);
                tv_tips.setText(WordUtil.getString(R.string.chip_current));
                tv_tips.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tip's space, so rows with and without a tip
                // line up.
                tv_tips.setVisibility(View.INVISIBLE);
            }
            // Runs after the currentPos block so the last item always shows the modify hint in
            // modifyTipColor, even when it is also the current chip.
            if (position == mList.size() - 1) {
                tv_tips.setVisibility(View.VISIBLE);
                tv_tips.setTextColor(modifyTipColor);
                tv_tips.setText(WordUtil.getString(R.string.chip_motify_tips));
            }
            tv_amount.setText(bean.getAmount() + "");
            rlChip.setBackgroundResource(bean.getResId());
            rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean.isSelected() is read before refresh runs, so the first click on the
                    // last chip only selects it; only a click on it while it is already selected
                    // opens the dialog.
                    if (position == mList.size() - 1 && bean.isSelected()) {
                        showAmountDialog();
                    }
                    refresh(position);
                    if (mActionListener != null) {
                        mActionListener.onItemClick(bean, position);
                    }
                }
            });
        }
    }

    /**
     * Casting the context to FragmentActivity throws if the adapter was built with any other
     * context; the catch swallows that, and no dialog appears.
     */
    public void showAmountDialog() {
        try {
            NewBetDialog.showDialog(new NewBetDialog.ClickCallback() {
                @Override
                public void onConfirm(int amount) {
                    modifyLastChip(amount);
                }

                @Override
                public void onCancel() {

                }
            }, ((FragmentActivity) mContext).getSupportFragmentManager());
        }catch (Exception e) {
        }
    }

    /**
     * Saves the amount under the "amount" key before updating the row, then sends the last chip to
     * the listener as if it had been clicked. For example, confirming 500 with 6 chips sets index
     * 5 to 500 and calls onItemClick(chip, 5).
     */
    private void modifyLastChip(int amount) {
        SpUtil.getInstance().setIntValue("amount", amount);
        mList.get(mList.size() - 1).setAmount(amount);
        notifyDataSetChanged();
        if (mActionListener != null) {
            mActionListener.onItemClick(mList.get(mList.size() - 1), mList.size() - 1);
        }
    }

    public interface ActionListener {
        void onItemClick(ChipBean bean, int position);
    }
}
