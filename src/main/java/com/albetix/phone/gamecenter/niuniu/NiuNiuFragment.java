/*
 * An old-style game center screen for the NiuNiu game that adds a last-result panel to the base
 * layout and fills it from NiuNiuViewModel. The view model posts a NiuNiuResultWrapper to
 * mResultData, and NiuNiuResultObserver hands it to the static updateResult, which calls
 * showResult. showResult writes both sides' texts, builds a horizontal card list for each side and
 * marks the winner. switchToNewStyle replaces this activity with the new-style NiuNiu activity.
 */
package com.albetix.phone.gamecenter.niuniu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.activity.CenterLotteryActivityNiuNiu;
import com.albetix.phone.adapter.LotteryResultNiuniuAdapter;
import com.albetix.phone.databinding.ViewNiuniuOldstyleLastResultBinding;
import com.albetix.phone.gamecenter.BaseGameCenterOldStyleViewModel;
import com.albetix.phone.gamecenter.BaseGameCenterPOldStyleFragment;
import com.albetix.phone.gamecenter.GameType;

public class NiuNiuFragment extends BaseGameCenterPOldStyleFragment {
    private ViewNiuniuOldstyleLastResultBinding mResultBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super.onCreateView must run first because it creates mRootBinding, whose flLastResult
        // hosts the result panel.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mResultBinding = ViewNiuniuOldstyleLastResultBinding.inflate(inflater);
        mRootBinding.flLastResult.addView(mResultBinding.getRoot());


        // Both lists are horizontal and not reversed, so cards appear left to right in list order.
        mResultBinding.rvLeft.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false));
        mResultBinding.rvRight.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the result binding so the destroyed view's children are no longer held by the
        // fragment.
        mResultBinding = null;

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((NiuNiuViewModel) mBaseViewModel).mResultData.observe(getViewLifecycleOwner(), new NiuNiuResultObserver(this));
    }

    // 供结果观察者调用
    public static void updateResult(NiuNiuFragment fragment, NiuNiuResultWrapper wrapper) {
        fragment.showResult(wrapper);
    }

    /**
     * Blue goes on the left and red on the right. New adapters are created for every result,
     * replacing both lists rather than updating them.
     */
    private void showResult(NiuNiuResultWrapper bean) {

        mResultBinding.tvLeftBottom.setText(bean.blueText);
        mResultBinding.tvRightBottom.setText(bean.redText);

        LotteryResultNiuniuAdapter adapterBlue = new LotteryResultNiuniuAdapter(bean.blueList, R.layout.item_niu);
        mResultBinding.rvLeft.setAdapter(adapterBlue);

        LotteryResultNiuniuAdapter adapterRed = new LotteryResultNiuniuAdapter(bean.redList, R.layout.item_niu);
        mResultBinding.rvRight.setAdapter(adapterRed);

        // 显示赢的标志
        {
            // Exactly one win marker is visible; when isBlueWin is false, the red side is shown as
            // the winner.
            if (bean.isBlueWin) {
                mResultBinding.tvWinLeft.setVisibility(View.VISIBLE);
                mResultBinding.tvWinRight.setVisibility(View.GONE);
            } else {
                mResultBinding.tvWinRight.setVisibility(View.VISIBLE);
                mResultBinding.tvWinLeft.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void switchToNewStyle() {
        // The game type travels under "lottery_type". Finishing the activity means back navigation
        // does not return to the old style.
        Intent intent = new Intent(requireContext(), CenterLotteryActivityNiuNiu.class);
        intent.putExtra("lottery_type", getType());
        requireActivity().startActivity(intent);
        requireActivity().finish();
    }

    @Override
    protected String getGameType() {
        return GameType.NIUNIU.type;
    }

    /**
     * Left empty because the result panel is built in onCreateView.
     */
    @Override
    protected void initLastResult() {
    }

    @Override
    protected BaseGameCenterOldStyleViewModel initViewModel() {
        // The view model is activity-scoped, so it outlives this fragment's view. The cast in
        // onViewCreated relies on this returning NiuNiuViewModel.
        return new ViewModelProvider(requireActivity()).get(NiuNiuViewModel.class);
    }

}
