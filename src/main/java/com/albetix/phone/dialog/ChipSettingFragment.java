/*
 * Shows a bottom sheet with a four-column grid of eight chip amounts and lets the user confirm
 * one. Seven amounts are fixed, and the eighth is read from the "amount" preference with 5000 as
 * the default. The position saved at the last confirmation is read from "current_position" and
 * given to the adapter as the current item. Tapping an item only records its bean and position.
 * The option button then reports the bean to the ChipListener, saves the position and dismisses.
 */
package com.albetix.phone.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.adapter.ChipAdapter;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chip picker dialog. The caller supplies a ChipListener through setChipListener to receive the
 * confirmed chip.
 */
public class ChipSettingFragment extends AbsDialogFragment {

    private RecyclerView mRecyclerView;
    private Button btnOption;
    private ChipAdapter chipAdapter;
    /**
     * Adapter position of the chip last tapped. It is written back to "current_position" only on
     * confirmation.
     */
    private int currentPos;
    /**
     * Stays null until an item is tapped, which keeps the option button from reporting anything.
     */
    private ChipBean chipBean;
    private ChipListener chipListener;

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chip_setting;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The sheet has a fixed height of 360 dp, however many rows the grid needs.
        params.height = DpUtil.dp2px(360);
        params.gravity = Gravity.BOTTOM;
        // Assignment replaces any flags already in the params with this single flag.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        fullScreen(window);
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        btnOption = mRootView.findViewById(R.id.btn_option);
        // The stored position, with 0 as the default passed in, seeds both the highlighted adapter
        // item and currentPos.
        int tempCurrentPos = SpUtil.getInstance().getIntValue("current_position",0);
        currentPos = tempCurrentPos;
        // Four columns, so the eight chips from getList fill exactly two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        mRecyclerView.setHasFixedSize(true);
        chipAdapter = new ChipAdapter(requireActivity());
        List<ChipBean> list = getList();
        chipAdapter.setList(list);
        chipAdapter.setCurrentPos(tempCurrentPos);
        mRecyclerView.setAdapter(chipAdapter);
        chipAdapter.setActionListener(new ChipAdapter.ActionListener() {
            @Override
            public void onItemClick(ChipBean bean, int position) {
                chipBean = bean;

                currentPos = position;
            }
        });
        btnOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener or no tap, the button only dismisses and the stored position is
                // left as it was.
                if(null != chipListener && null != chipBean){
                    chipListener.onSelected(chipBean);
                    SpUtil.getInstance().setIntValue("current_position",currentPos);
                }
                dismiss();
            }
        });
    }

    /**
     * The list order defines the positions saved in "current_position". Index 0 is 2, index 6 is
     * 500, and index 7 holds the preference-driven amount.
     */
    private List<ChipBean> getList(){
        List<ChipBean> list = new ArrayList<>();
        ChipBean chip1 = new ChipBean();
        chip1.setAmount(2);
        list.add(chip1);

        ChipBean chip2 = new ChipBean();
        chip2.setAmount(5);
        list.add(chip2);

        ChipBean chip3 = new ChipBean();
        chip3.setAmount(10);
        list.add(chip3);

        ChipBean chip4 = new ChipBean();
        chip4.setAmount(50);
        list.add(chip4);

        ChipBean chip5 = new ChipBean();
        chip5.setAmount(100);
        list.add(chip5);

        ChipBean chip6 = new ChipBean();
        chip6.setAmount(200);
        list.add(chip6);

        ChipBean chip7 = new ChipBean();
        chip7.setAmount(500);
        list.add(chip7);

        ChipBean chip8 = new ChipBean();
        // Read on each call, so a changed "amount" preference shows the next time the dialog
        // opens.
        chip8.setAmount(SpUtil.getInstance().getIntValue("amount",5000));
        list.add(chip8);

        return list;
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    public interface ChipListener{
        void onSelected(ChipBean chipBean);
    }
}
