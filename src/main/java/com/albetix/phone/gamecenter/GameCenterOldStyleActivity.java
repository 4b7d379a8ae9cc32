/*
 * Hosts one legacy game screen, chosen by the "type" intent extra. onCreate builds a FrameLayout
 * container whose generated id is kept across recreation, and marks that type as not using the new
 * style through GameCenterStyleResp. It then maps the type to a view model class and a fragment,
 * and reuses a fragment the FragmentManager restored before adding a new one. Finally it passes
 * the type to the view model and starts loadData. A type that matches no branch finishes the
 * activity. getIssue and setMoney let other code read the view model's issue and push money
 * changes to the fragment.
 */
package com.albetix.phone.gamecenter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.albetix.phone.gamecenter.bacaarat.BaccaratFragment;
import com.albetix.phone.gamecenter.bacaarat.BaccaratViewModel;
import com.albetix.phone.gamecenter.dragon.DragonAndTigerFragment;
import com.albetix.phone.gamecenter.dragon.DragonAndTigerViewModel;
import com.albetix.phone.gamecenter.jinhua.JinHuaFragment;
import com.albetix.phone.gamecenter.jinhua.JinHuaViewModel;
import com.albetix.phone.gamecenter.marksix.MarkSixFragment;
import com.albetix.phone.gamecenter.marksix.MarkSixHkFragment;
import com.albetix.phone.gamecenter.marksix.MarkSixMcFragment;
import com.albetix.phone.gamecenter.marksix.MarkSixViewModel;
import com.albetix.phone.gamecenter.niuniu.NiuNiuFragment;
import com.albetix.phone.gamecenter.niuniu.NiuNiuViewModel;
import com.albetix.phone.gamecenter.onecar.OneCarFragment;
import com.albetix.phone.gamecenter.onecar.OneCarViewModel;
import com.albetix.phone.gamecenter.shishi.ShiShiFragment;
import com.albetix.phone.gamecenter.shishi.ShiShiViewModel;
import com.albetix.phone.gamecenter.shishithree.ShiShiThreeFragment;
import com.albetix.phone.gamecenter.sicbo.SicBoFragment;
import com.albetix.phone.gamecenter.sicbo.SicboViewModel;
import com.albetix.phone.gamecenter.sicbothree.SicBoThreeFragment;
import com.albetix.phone.gamecenter.wheel.WheelFragment;
import com.albetix.phone.gamecenter.wheel.WheelViewModel;

/**
 * Keeps the chosen view model and child fragment, which stay null when the type matched nothing,
 * plus the container id that is saved across recreation.
 */
public class GameCenterOldStyleActivity extends AppCompatActivity {

    private BaseGameCenterOldStyleViewModel mViewModel;
    private BaseGameCenterPOldStyleFragment mChildFragment;
    private static final String KEY_CONTAINER_ID = "containerViewId";
    private int mContainerViewId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FrameLayout containerView = new FrameLayout(this);
        // On recreation the saved id is reused so that findFragmentById finds the fragment
        // restored into this container. For example, if the id saved was 5, the new FrameLayout
        // gets 5 again and the earlier fragment is found. A freshly generated id would not match,
        // and a second fragment would be added.
        final int containerViewId = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CONTAINER_ID, View.generateViewId())
                : View.generateViewId();
        mContainerViewId = containerViewId;
        containerView.setId(containerViewId);
        setContentView(containerView);

        final Bundle bundle = new Bundle();
        bundle.putString("liveUid", "");
        final String type = getIntent().getStringExtra("type");
        // Sets the stored flag for this type to false, so GameCenterStyleResp.isNewStyle(type)
        // returns false from now on.
        GameCenterStyleResp.putIsNewStyle(false, type);
        BaseGameCenterPOldStyleFragment targetFragment = null;
        // Each comparison calls equals on the constant, so a missing extra (null) matches no
        // branch. Some types share one view model class: ShiShiViewModel for both ShiShi types,
        // MarkSixViewModel for three, and SicboViewModel for two. ViewModelProvider(this) returns
        // one instance per class for this activity, and that instance outlives configuration
        // changes.
        if (GameType.BACAARAT.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(BaccaratViewModel.class);
            targetFragment = new BaccaratFragment();
        } else if (GameType.WHEEL.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(WheelViewModel.class);
            targetFragment = new WheelFragment();
        } else if (GameType.DRAGON_TIGER.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(DragonAndTigerViewModel.class);
            targetFragment = new DragonAndTigerFragment();
        } else if (GameType.NIUNIU.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(NiuNiuViewModel.class);
            targetFragment = new NiuNiuFragment();
        } else if (GameType.JINHUA.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(JinHuaViewModel.class);
            targetFragment = new JinHuaFragment();
        } else if (GameType.ONE_CAR.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(OneCarViewModel.class);
            targetFragment = new OneCarFragment();
        } else if (GameType.SHISHI.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(ShiShiViewModel.class);
            targetFragment = new ShiShiFragment();
        } else if (GameType.SHISHI_THREE.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(ShiShiViewModel.class);
            targetFragment = new ShiShiThreeFragment();
        } else if (GameType.MARK_SIX.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(MarkSixViewModel.class);
            targetFragment = new MarkSixFragment();
        } else if (GameType.MARK_SIX_MC.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(MarkSixViewModel.class);
            targetFragment = new MarkSixMcFragment();
        } else if (GameType.MARK_SIX_HK.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(MarkSixViewModel.class);
            targetFragment = new MarkSixHkFragment();
        } else if (GameType.SIC_BO.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(SicboViewModel.class);
            targetFragment = new SicBoFragment();
        } else if (GameType.SIC_BO_THREE.type.equals(type)) {
            mViewModel = new ViewModelProvider(this).get(SicboViewModel.class);
            targetFragment = new SicBoThreeFragment();
        }
        // Stays null when the type matched no branch, and in that case the activity finishes
        // instead of adding a fragment.
        if (targetFragment != null) {
            // When a fragment was restored into the container, it is reused with its saved state
            // and arguments, and the targetFragment built above is discarded.
            final Fragment restored = getSupportFragmentManager().findFragmentById(containerViewId);
            if (restored instanceof BaseGameCenterPOldStyleFragment) {
                mChildFragment = (BaseGameCenterPOldStyleFragment) restored;
            } else {
                mChildFragment = targetFragment;
                mChildFragment.setArguments(bundle);
                // commitNow runs the add synchronously, so the fragment is attached to the
                // container before onCreate goes on to load data.
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(containerViewId, targetFragment, null)
                        .commitNow();
            }
            // Runs for both new and restored fragments, so every creation of the activity,
            // including recreation, triggers a new load.
            mViewModel.setTypeAndLiveID(type, "");
            // The completion callback goes through alwaysTrue, which returns true whatever
            // isSuccess and msg hold.
            mViewModel.loadData(true, true, (isSuccess, msg) -> alwaysTrue(type, isSuccess, msg));
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the id that onCreate reads back to find the restored fragment.
        outState.putInt(KEY_CONTAINER_ID, mContainerViewId);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Needs onCreate to have matched a type first, because mViewModel is only assigned in a
     * matching branch.
     */
    public String getIssue() {
        return mViewModel.getCurrentIssue();
    }

    /**
     * Does nothing when no fragment was attached.
     */
    public void setMoney(String coin) {
        if (mChildFragment != null) {
            mChildFragment.onMoneyChange(coin);
        }
    }

    /**
     * Ignores every argument and always returns true.
     */
    private static Boolean returnTrue(String type, Boolean issue, String money) {
        return true;
    }

    /**
     * Public entry used as the loadData callback body; it delegates to returnTrue and so always
     * yields true.
     */
    public static Boolean alwaysTrue(String type, Boolean issue, String money) {
        return returnTrue(type, issue, money);
    }
}
