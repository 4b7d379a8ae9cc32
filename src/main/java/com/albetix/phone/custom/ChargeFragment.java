/*
 * Fragment that lists the coins given to getInstance in a vertical RecyclerView. Tapping a coin
 * opens DialogUitl's verify dialog with the stored callback and that coin.
 */
package com.albetix.phone.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.adapter.CoinAdapter;
import com.albetix.phone.bean.CoinBean;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.DialogUitl;
import com.albetix.phone.utils.DpUtil;

import java.util.List;

/**
 * Silences lint's fragment-instantiation check for this class.
 */
@SuppressLint("ValidFragment")
public class ChargeFragment extends Fragment {
    private Context mContext;
    private List<CoinBean> mCoinList;
    private String mCoinName;
    private DialogUitl.ChargeCallback mVerifyCallback;
    /**
     * Only this factory fills the fields. A fragment recreated through the empty constructor has
     * all of them null but the context, which onCreate takes from the host, so it shows an empty
     * list.
     */
    public static ChargeFragment getInstance(Context context, List<CoinBean> list, String coinName, DialogUitl.ChargeCallback callback) {
        ChargeFragment fragment = new ChargeFragment();
        fragment.mContext = context;
        fragment.mCoinList = list;
        fragment.mCoinName = coinName;
        fragment.mVerifyCallback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context from the factory is kept whenever it was given.
        if (mContext == null) {
            mContext = getContext();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.item_charge_coin, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        CoinAdapter coinAdapter = new CoinAdapter(mContext, DpUtil.dp2px(0), mCoinName);
        coinAdapter.setContactView(view);
        coinAdapter.setOnItemClickListener(new OnItemClickListener<CoinBean>() {
            @Override
            public void onItemClick(CoinBean bean, int position) {
                // After recreation mVerifyCallback is null, so the dialog is handed a null
                // callback.
                DialogUitl.showVerifyDialog(mContext, mVerifyCallback, bean);
            }
        });
        recyclerView.setAdapter(coinAdapter);
        // The list is set after the adapter is attached. After recreation mCoinList is null, and
        // the adapter receives it as it is.
        coinAdapter.setList(mCoinList);
        return view;
    }
}
