/*
 * Shows a list of cash-out bank accounts in a RecyclerView and reports taps on each row's delete
 * and select views. setList copies the given accounts into the adapter's own list.
 * onCreateViewHolder inflates a row whose holder attaches the two shared click listeners built in
 * the constructor, and setData tags those views with the row index. On a tap, the listener reads
 * that tag back, looks the account up in mList and passes the account and index to the matching
 * ActionListener, so tags must be refreshed whenever indices shift, which removeItem does.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.CashAccountBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankAccountAdapter extends RecyclerView.Adapter {
    private List<CashAccountBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private View.OnClickListener mOnDelectedClickListener;
    private ActionListener mActionListener;
    private ActionListener mDeletedListener;

    public BankAccountAdapter(Context context) {
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        // Shared by every row's select view. A view that has not been bound yet carries no tag and
        // is ignored, as are taps made while no action listener is set.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null && mActionListener != null) {
                    // The tag is the index set in setData, so it is only valid while mList keeps
                    // the order it had at the last bind.
                    int pos = ((Integer) obj).intValue();
                    mActionListener.onItemClick(mList.get(pos), pos);
                }
            }
        };
        // Same lookup as the select listener, but for the delete view and the listener set through
        // setDelectedListener.
        mOnDelectedClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null && mDeletedListener != null) {
                    int pos = ((Integer) obj).intValue();
                    mDeletedListener.onItemClick(mList.get(pos), pos);
                }
            }
        };
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list are
     * not shown until setList is called again.
     */
    public void setList(List<CashAccountBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        onBindViewHolder((Vh) holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((Vh) holder, position);
    }

    /**
     * Left empty because all binding goes through the payload variant below.
     */
    public void onBindViewHolder(@NonNull Vh holder, int position) {

    }

    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List<Object> payloads) {
        holder.setData(mList.get(position), position);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_bank_account, parent, false));
    }

    /**
     * After a removal every later row moves up one index; for example, removing index 1 from five
     * accounts turns old rows 2 to 4 into 1 to 3. The range change rebinds them so their click
     * tags match the new indices.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mList.size(), "payload");
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setDelectedListener(ActionListener actionListener) {
        mDeletedListener = actionListener;
    }


    class Vh extends RecyclerView.ViewHolder {

        TextView mBankName;
        TextView mAccount;
        TextView mdelete;
        View mbankselected;

        public Vh(View itemView) {
            super(itemView);
            mBankName = itemView.findViewById(R.id.bankName);
            mAccount = itemView.findViewById(R.id.bankAccount);
            mdelete = itemView.findViewById(R.id.bankDelecte);
            mdelete.setOnClickListener(mOnDelectedClickListener);
            mbankselected = itemView.findViewById(R.id.bankselected);
            mbankselected.setOnClickListener(mOnClickListener);
        }

        void setData(CashAccountBean bean, int position) {
            // The same index goes on the row and on both clickable views, and the listeners read
            // it back from whichever view was tapped.
            itemView.setTag(position);
            mdelete.setTag(position);
            mbankselected.setTag(position);
            mBankName.setText(bean.getBankName());
            // Shows the account number followed by the holder's name in full-width parentheses.
            mAccount.setText(String.format(Locale.ENGLISH,
                    "%s（%s）",
                    bean.getAccount(),
                    bean.getUserName()
            ));
        }
    }


    public interface ActionListener {
        void onItemClick(CashAccountBean bean, int position);
    }
}
