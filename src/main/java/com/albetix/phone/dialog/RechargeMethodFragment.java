/*
 * Displays one charge class as a two-column grid of channels, and swaps a payment page into
 * R.id.container for the chosen channel. The grid holds only the models that have a channelClass
 * or insteadClass sub-entry. onViewCreated reads the class from the arguments, builds that list
 * and opens the first entry through change. Tapping a channel maps its grid position back to its
 * index in mData and calls change again. change records positionIndex and viewTypeIndex, and
 * updateBalanceData later reads them to push data into page 5 or page 6.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.adapter.ChargeChannelAdapter;
import com.albetix.phone.bean.ChargeConfigBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeMethodFragment extends Fragment {
    /**
     * Bundle key that both newInstance and onViewCreated use for the charge class.
     */
    private static String ARG_PARAM = "KEY";

    /**
     * Null until onViewCreated reads the arguments, and change does nothing while it is null.
     */
    private ChargeConfigBean.DataBean.ChargeClassBean mData;
    /**
     * Index into mData.getModels() of the page shown now, set by change and read by
     * updateBalanceData.
     */
    private int positionIndex = 0;
    /**
     * Starts at 0, which matches neither branch of updateBalanceData, so that method does nothing
     * before the first change.
     */
    private int viewTypeIndex;
    /**
     * Kept so updateBalanceData can reach the page, but only while viewTypeIndex is 5 or 6.
     */
    private RechargeFragment05 rechargeFragment05View;
    private RechargeFragment06 rechargeFragment06View;
    public OnTypeChangeListener onTypeChangeListener;

    //切换模块的View
    private void change(int positionIndex, int viewTypeIndex) {
        // Only view types 1, 2, 3, 5 and 6 have a page; any other value, such as -1 when no model
        // had a channelClass or insteadClass entry, shows no page.
        if (viewTypeIndex != 1 && viewTypeIndex != 2 && viewTypeIndex != 3 && viewTypeIndex != 5 && viewTypeIndex != 6) return;
        // Before onViewCreated there is nothing to show, so the listener is not told of the switch
        // either.
        if (mData == null) return;
        // The listener hears the new type before the page is replaced.
        if (null != onTypeChangeListener) {
            onTypeChangeListener.onTypeChange(viewTypeIndex);
        }
        this.positionIndex = positionIndex;
        this.viewTypeIndex = viewTypeIndex;
        Fragment fragment = null;
        // Type 1 opens RechargeFragment01, 2 opens 03, 3 opens 04, 5 opens 05 and 6 opens 06, each
        // built from the model at positionIndex; with models [A, B, C], index 2 and type 5, page
        // 05 gets C.
        if (viewTypeIndex == 1) {
            fragment = RechargeFragment01.newInstance(mData.getModels().get(positionIndex));
        } else if (viewTypeIndex == 2) {
            fragment = RechargeFragment03.newInstance(mData.getModels().get(positionIndex));
        } else if (viewTypeIndex == 3) {
            fragment = RechargeFragment04.newInstance(mData.getModels().get(positionIndex));
        } else if (viewTypeIndex == 5) {
            fragment = RechargeFragment05.newInstance(mData.getModels().get(positionIndex));
        } else if (viewTypeIndex == 6) {
            rechargeFragment06View = (RechargeFragment06) (fragment = RechargeFragment06.newInstance(mData.getModels().get(positionIndex)));
        }

        try {
            // The child fragment manager keeps the page inside this fragment's own container, and
            // commitAllowingStateLoss lets the swap run even after state was saved.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
            // Lifts the flags that block focus and the input method, and asks for the soft
            // keyboard so fields on the new page can take input.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception e) {
        }
        // The page 5 reference is stored only after the swap, and the balance is filled at once
        // from the same class.
        if (viewTypeIndex == 5) {
            rechargeFragment05View = (RechargeFragment05) fragment;
            updateBalanceData(mData);
        }
    }


    public static RechargeMethodFragment newInstance(ChargeConfigBean.DataBean.ChargeClassBean bankwebDixian) {
        RechargeMethodFragment fragment = new RechargeMethodFragment();
        Bundle args = new Bundle();
        // The class travels as a Serializable argument, so a recreated fragment gets it back.
        args.putSerializable(ARG_PARAM, bankwebDixian);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recharge_method, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean> listType = new ArrayList<>();
        // Expects creation through newInstance, because without arguments getArguments() is null
        // and this line throws.
        mData = (ChargeConfigBean.DataBean.ChargeClassBean) getArguments().getSerializable(ARG_PARAM);
        // The arguments are kept after reading, so a recreated instance reads the same class.

        LinearLayout chanel = view.findViewById(R.id.chanel);
        RecyclerView chanelList = view.findViewById(R.id.chanel_list);
        ChargeChannelAdapter chargeAdapter = new ChargeChannelAdapter(R.layout.item_charge_2);
        // Grid positions index listType, not mData; with models [A, B, C, D] and listType [B, D],
        // position 1 is D, so indexOf gives 3.
        chargeAdapter.setOnClickListener((position, viewType) -> change(mData.getModels().indexOf(listType.get(position)), viewType));
        // Scrolling is turned off in both directions, so the grid never scrolls on its own.
        chanelList.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        chanelList.setAdapter(chargeAdapter);

        // -1 means no channel has been found yet, and the first match then fixes the initial type.
        final int[] viewTypeIndex = {-1};
        if (null != mData) {
            List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean> models = mData.getModels();
            if (null != models && !models.isEmpty()) {
                // The break gives each model at most one place in listType, taken from its first
                // matching sub-entry.
                for (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean model : models) {
                    for (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean s : model.getSubContent()) {
                        if (s.getType().equals("channelClass") | s.getType().equals("insteadClass")) {
                            listType.add(model);
                            //第一个渠道的类型决定初始显示的页面
                            if (viewTypeIndex[0] == -1) {
                                viewTypeIndex[0] = s.getViewType();
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Type 3 hides the grid even when channels exist.
        if (listType.size() > 0 && viewTypeIndex[0] != 3) {
            chanel.setVisibility(View.VISIBLE);
            chargeAdapter.setNewData(listType);
        } else chanel.setVisibility(View.GONE);
        // Opens the first listed model with the first view type found.
        change(listType.isEmpty() ? 0 : mData.getModels().indexOf(listType.get(0)), viewTypeIndex[0]);
    }

    public void setOnTypeChangeListener(OnTypeChangeListener onTypeChangeListener) {
        this.onTypeChangeListener = onTypeChangeListener;
    }

    public interface OnTypeChangeListener {
        //切换时调用
        void onTypeChange(int viewTypeIndex);


    }

    /**
     * Reads the model at the stored positionIndex from the class passed in. For type 5 it sends
     * the content of the first "balance" sub-entry, or "" when there is none; for type 6 it
     * reloads page 6 with that model; for any other type it does nothing.
     */
    public void updateBalanceData(ChargeConfigBean.DataBean.ChargeClassBean mData) {
        if (viewTypeIndex == 5) {
            if (null != rechargeFragment05View) {
                String balance = "";
                List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean> subContent
                        = mData.getModels().get(positionIndex).getSubContent();
                for (int i = 0; i < subContent.size(); i++) {
                    ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean sub = subContent.get(i);
                    if (null != sub.getType() && sub.getType().equals("balance")) {
                        balance = sub.getContent().getBalance();
                        break;
                    }
                }
                rechargeFragment05View.updateBalanceVIPPay(balance);
            }
        } else if (viewTypeIndex == 6) {
            if (null != rechargeFragment06View) {
                ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean modelsBean = mData.getModels().get(positionIndex);
                rechargeFragment06View.initData(modelsBean);
            }
        }

    }



    /**
     * Lets code outside the class call the private change.
     */
    static void onChargeClick(RechargeMethodFragment fragment, int positionIndex, int viewTypeIndex) {
        fragment.change(positionIndex, viewTypeIndex);
    }
}
