/*
 * Binds each CoinBean in the refreshable list into an inflated item_coin row held by Vh. When
 * bound, Vh stores the bean and its position, so its click handler reports the row as it was last
 * bound. The contact view is only stored here and handed back to callers.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.CoinBean;
import com.albetix.phone.glide.ImgLoader;

/**
 * Recharge choices (item_coin): coin amount with the coin name, bonus, and price. The first row
 * gets topOffset px of extra top margin. A tap goes to the listener.
 */
public class CoinAdapter extends RefreshAdapter<CoinBean> {

    private final int mTopOffset;
    private final String mCoinName;
    private View mContactView;

    public CoinAdapter(Context context, int topOffset, String coinName) {
        super(context);
        mTopOffset = topOffset;
        // A null coin name becomes "", so the amount text shows just the number instead of ending
        // in "null".
        mCoinName = coinName == null ? "" : coinName;
    }

    /**
     * The view that holds the list (its page).
     */
    public void setContactView(View contactView) {
        mContactView = contactView;
    }

    public View getContactView() {
        return mContactView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_coin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    class Vh extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView mCoin;
        final TextView mGive;
        final TextView mMoney;
        final ImageView mImg;
        CoinBean mBean;
        int mPosition;

        Vh(View itemView) {
            super(itemView);
            mCoin = itemView.findViewById(R.id.coin);
            mGive = itemView.findViewById(R.id.give);
            mMoney = itemView.findViewById(R.id.money);
            mImg = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(this);
        }

        void setData(CoinBean bean, int position) {
            mBean = bean;
            mPosition = position;
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // Both branches set the margin because holders are recycled. A holder that first
            // showed row 0 and is later reused at position 5 has its top margin reset to 0.
            // Layouts without margin params get no offset.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).topMargin = position == 0 ? mTopOffset : 0;
            }
            mCoin.setText(bean.getCoin() + mCoinName);
            // The bonus is hidden when it is empty or exactly "0". "50" shows as "+50", while
            // "0.0" would still show. INVISIBLE keeps the bonus's space in the layout.
            if (!TextUtils.isEmpty(bean.getGive()) && !"0".equals(bean.getGive())) {
                mGive.setVisibility(View.VISIBLE);
                mGive.setText("+" + bean.getGive());
            } else {
                mGive.setVisibility(View.INVISIBLE);
            }
            // The price gets the configured money symbol in front. For example, symbol "$" and
            // money "6" give "$6".
            mMoney.setText(AppConfig.getInstance().getMoneySymbol() + bean.getMoney());
            // With an empty url the image view is left as it was and no load is started.
            if (mImg != null && !TextUtils.isEmpty(bean.getUrl())) {
                ImgLoader.displayOBJ(bean.getUrl(), mImg);
            }
        }

        @Override
        public void onClick(View v) {
            // The tap is ignored while canClick() is false, when no listener is set, or when no
            // row has been bound yet.
            if (canClick() && mOnItemClickListener != null && mBean != null) {
                mOnItemClickListener.onItemClick(mBean, mPosition);
            }
        }
    }
}
