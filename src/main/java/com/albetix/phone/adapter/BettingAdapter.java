/*
 * Holds the options on a bet slip, each with its own stake taken from the amount list given at
 * construction, plus one multiplier shared by all rows. Each row shows the option, its stake times
 * the multiplier and a tip line built from the title. Tapping a row opens a dialog to change that
 * stake, and the delete button drops the option as long as at least two remain. Each change to the
 * options, stakes or multiplier redraws the list and then calls the refreshListener if one is set,
 * so the host can redraw its totals from getAmount or getCostMoney.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.utils.CodeUtils;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BettingAdapter extends RecyclerView.Adapter<BettingAdapter.Vh> {
    private Context mContext;
    private List<LotteryOptionBean> mList;
    /**
     * Stakes by position: entry i becomes the stake of the option at index i whenever setList
     * runs.
     */
    private ArrayList<Integer> amount;
    private LayoutInflater mInflater;


    private String mTitle;
    /**
     * Applied to every option's stake in the row text and in both totals; starts at 1.
     */
    private int multiple = 1;
    private int currentPos;
    private refreshListener listener;

    public BettingAdapter(Context mContext, ArrayList<Integer> amount) {
        this.mContext = mContext;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
        this.amount = amount;
    }


    public interface refreshListener {
        void refresh();
    }

    public void setListener(refreshListener listener) {
        this.listener = listener;
    }


    /**
     * The amount list must hold at least as many entries as the given options, or get(i) throws
     * IndexOutOfBoundsException. Each option also gets its index as a tag, which stays fixed while
     * the list lasts and is what delete matches on.
     */
    public void setList(List<LotteryOptionBean> list) {
        int i = 0;
        for (LotteryOptionBean optionBean : list) {
            optionBean.setAmount(this.amount.get(i));
            optionBean.setTag(i);
            i++;
        }
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
        if (listener != null) {
            listener.refresh();
        }
    }

    public void setTitle(String title) {
        this.mTitle = title;

    }


    /**
     * Every row shows the multiplier, so all rows are rebound rather than only the changed ones.
     */
    public void changeMultiple(int multiple) {
        this.multiple = multiple;
        notifyDataSetChanged();
        if (listener != null) {
            listener.refresh();
        }
    }

    public int getMultiple() {
        return multiple;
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
        return new Vh(mInflater.inflate(R.layout.item_betting_menu, parent, false));
    }

    /**
     * Builds the title followed by the localized multiplier text, with the multiplier passed
     * through CodeUtils.getRedStr, and parses the result as HTML.
     */
    private Spanned getTips() {
        return Html.fromHtml(mTitle + "  " + WordUtil.getString(R.string.BetCell_doubleX, CodeUtils.getRedStr(multiple + "")));
    }

    /**
     * Sums every stake times the multiplier; for example, stakes 10 and 20 at multiple 3 give 90.
     * It then builds the option count and that total, converted to local money, as HTML.
     */
    public Spanned getAmount() {
        int amount = 0;
        for (int i = 0; i < mList.size(); i++) {
            amount += mList.get(i).getAmount() * multiple;
        }
        return Html.fromHtml(CodeUtils.getRedStr(mList.size() + "") + WordUtil.getString(R.string.LobbyBetCell_Unit_Count) + "   "
                + WordUtil.getString(R.string.LobbyBetCell_Unit_total)
                + CodeUtils.getRedStr(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(amount), true) + ""));
    }

    /**
     * Same sum as getAmount, returned as a plain int for the caller to charge.
     */
    public int getCostMoney() {
        int amount = 0;
        for (int i = 0; i < mList.size(); i++) {
            amount += mList.get(i).getAmount() * multiple;
        }
        return amount;
    }


    public void clearList() {
        mList.clear();
        notifyDataSetChanged();
        if (listener != null) {
            listener.refresh();
        }
    }

    public void clearmSelectedOptionMap() {
    }

    /**
     * Returns the adapter's own list, so changes made through it skip notification and the
     * listener.
     */
    public List<LotteryOptionBean> getList() {
        return mList;
    }

    class Vh extends RecyclerView.ViewHolder {
        RelativeLayout rlItem;
        TextView tv_tag, tv_tips, tv_delete, tv_dec;

        public Vh(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.item_betting);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_tips = itemView.findViewById(R.id.tv_tips);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_dec = itemView.findViewById(R.id.tv_dec);
        }

        @SuppressLint("SetTextI18n")
        void setData(LotteryOptionBean bean, int pos) {
            tv_tag.setText(bean.getSt());
            // Shows the converted stake followed by "X" and the shared multiplier.
            tv_dec.setText(AppConfig.getInstance().exchangeLocalMoney(bean.getAmount() + "", true) + "X" + multiple);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At least one option must stay on the slip; trying to delete the last one
                    // only shows a toast.
                    if (mList.size() > 1 && true) {
                        // Deletes by tag rather than by position, since positions captured at bind
                        // time shift after earlier deletions.
                        delete(bean.getTag());
                    } else {
                        ToastUtils.show(WordUtil.getString(R.string.LobbyBet_DeleteTip));
                    }

                }
            });
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the stake dialog prefilled with the current stake. The bind-time
                    // position decides which option receives the new value.
                    showAmountDialog(bean.getAmount() + "", pos);
                }
            });
            tv_tips.setText(getTips());

        }
    }

    /**
     * Removes every option whose tag equals t. Because setList gives each option a distinct tag,
     * at most one is removed.
     */
    private void delete(int t) {
        Iterator<LotteryOptionBean> it = mList.iterator();
        while (it.hasNext()) {
            if (t == it.next().getTag()) {
                it.remove();
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.refresh();
        }
    }

    /**
     * pos indexes the current list, so it must still point at the same option as when the row was
     * bound.
     */
    private void modifyChip(int pos, int val) {
        LotteryOptionBean bean = mList.get(pos);
        bean.setAmount(val);
        notifyDataSetChanged();
        if (listener != null) {
            listener.refresh();
        }
    }

    //金币输入框
    public void showAmountDialog(String success, int pos) {
        // The given text prefills the input. The confirm callback checks the value and then
        // dismisses the dialog, so a rejected value still closes it after the toast.
        DialogUitl.showBetInputDialog(mContext, WordUtil.getString(R.string.chip_signle_tips), success, WordUtil.getString(R.string.chip_input_range), 1, 5,
                new DialogUitl.SimpleCallback() {
                    @Override
                    public void onConfirmClick(Dialog dialog, String content) {
                        if (!TextUtils.isEmpty(content)) {
                            // Integer.parseInt throws NumberFormatException for non-numeric input.
                            int a = Integer.parseInt(content);
                            // Accepts 2 to 50000 inclusive. Both 1 and 0 fail the a > 1 test and
                            // 50001 fails the upper bound; for example, 500 updates the stake
                            // while 1 shows the range toast.
                            if (a <= 50000 && a > 1) {
                                modifyChip(pos, a);
                            } else {
                                ToastUtils.show(WordUtil.getString(R.string.chip_tips));
                            }
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }
}
