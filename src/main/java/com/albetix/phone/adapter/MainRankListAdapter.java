package com.albetix.phone.adapter;

import android.content.Context;

import com.albetix.phone.AppConfig;
import com.albetix.phone.bean.ListBean;

/**
 * Rows of the home profit ranking. type 1 shows the amount as local money, any other type as the
 * raw coin figure.
 */
public class MainRankListAdapter extends MainListAdapter {

    private final int mType;

    public MainRankListAdapter(Context context, int type) {
        super(context);
        mType = type;
    }

    @Override
    protected String getAmount(ListBean bean) {
        if (mType == 1) {
            return AppConfig.getInstance().exchangeLocalMoney(bean.getTotalcoin(), true);
        }
        return bean.getTotalcoin();
    }
}
