/*
 * Shows a full-screen, cancelable dialog of charge packages taken from AppConfig's live charge
 * list, with one column per entry. Each column has a label icon row and a title tab row, and a
 * ViewPager is filled from the same list. Tab index and page position are linked through tab view
 * ids offset by 1000. Scrolling recolors the tabs, and selecting a page refreshes two HTML tip
 * texts. Opening and closing slide rlContent with pop animations and fade rlMain's alpha between 0
 * and 0.6. initView needs mRootView and getDialog(), so it runs in onActivityCreated, after
 * onCreateDialog.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.adapter.LiveChargePagerAdapter;
import com.albetix.phone.bean.ChargeInfo;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class LiveChargeInfoDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    private RelativeLayout rlMain;
    private RelativeLayout rlContent;
    private NoScrollViewPager viewPager;
    private LinearLayout ll_barhot;
    private LinearLayout ll_bar;
    private LiveChargePagerAdapter chargePagerAdapter;
    private TextView tv_zanshi;
    private TextView tv_tips;
    private List<ChargeInfo> list;
    private Resources resource;
    /**
     * Title tabs in column order, so index i here is page i of the pager; freshItem walks this
     * list to restyle them.
     */
    private List<TextView> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private ImageView ivClose;
    private ImageView iv_go_charge;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_bag;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog3;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Called before inflation, so whatever it changes on the context applies to the layout
        // inflated next.
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        fullScreen(dialog.getWindow());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        fullScreen(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        // Plain assignment replaces every flag already on the window with FLAG_LAYOUT_NO_LIMITS
        // alone, letting the dialog lay out past the screen decor.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(lp);
    }

    private void initBar() {
        resource = mContext.getResources();
        list = AppConfig.getInstance().getLiveChargeInfos();
        mList.clear();
        // With no entries it returns before initViewPager, so no adapter is set and the tip texts
        // keep their layout values.
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            final ChargeInfo chargeInfo = list.get(i);
            View view = mInflater.inflate(R.layout.item_charge_hot_view, null);
            final ImageView ivHot = view.findViewById(R.id.iv_hot);
            // An empty label leaves the hot icon at its layout visibility; a non-empty label is
            // loaded as a bitmap asynchronously, and a failed load leaves the view blank.
            if (!TextUtils.isEmpty(chargeInfo.getLabel())) {
                ivHot.setVisibility(View.VISIBLE);
                ImgLoader.displayBitmap(mContext, chargeInfo.getLabel(), new ImgLoader.BitmapCallback() {
                    @Override
                    public void callback(Bitmap bitmap) {
                        ivHot.setImageBitmap(bitmap);
                    }

                    @Override
                    public void displayFail(String error) {

                    }
                });
            }
            final TextView page = new TextView(mContext);
            page.setGravity(Gravity.CENTER);
            page.setText(chargeInfo.getTitle());
            page.setTextColor(resource.getColor(R.color.colorE4976C));
            // The id encodes the column index: the third tab (i = 2) gets id 1002, and the click
            // handler subtracts 1000 to select page 2.
            page.setId(i + 1000);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    viewPager.setCurrentItem(id - 1000);
                }
            });
            // Only the first tab starts with the checked background, matching the pager's initial
            // page 0.
            if (i == 0) {
                page.setBackgroundResource(R.drawable.bg_bag_bar_checked);
            } else {
                page.setBackground(null);
            }
            // Zero width with weight 1 gives every column an equal share. Both rows use these
            // params, so icon i sits above title i.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            ll_barhot.addView(view, layoutParams);
            ll_bar.addView(page, layoutParams);
            mList.add(page);
        }
        initViewPager(list);
    }

    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        ll_barhot = mRootView.findViewById(R.id.ll_barhot);
        ll_bar = mRootView.findViewById(R.id.ll_bar);
        viewPager = mRootView.findViewById(R.id.viewpager);
        tv_zanshi = mRootView.findViewById(R.id.tv_zanshi);
        tv_tips = mRootView.findViewById(R.id.tv_tips);
        ivClose = mRootView.findViewById(R.id.iv_close);
        iv_go_charge = mRootView.findViewById(R.id.iv_go_charge);
        rlContent = mRootView.findViewById(R.id.rl_content);
        rlMain = mRootView.findViewById(R.id.rl_main);
        ivClose.setOnClickListener(this);
        iv_go_charge.setOnClickListener(this);
        startAnimator();
        initBar();
    }


    /**
     * Takes the list already read by initBar; the listener below looks up pages in this same list
     * by position.
     */
    private void initViewPager(List<ChargeInfo> list) {
        chargePagerAdapter = new LiveChargePagerAdapter(mContext);
        chargePagerAdapter.refreshList(list);
        viewPager.setAdapter(chargePagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Restyles the tabs on every scroll callback using the position reported, so the
                // highlight moves during a drag, not only after selection.
                freshItem(position);
            }

            @Override
            public void onPageSelected(int position) {
                ChargeInfo chargeInfo = list.get(position);
                if (chargeInfo != null) {
                    showData(chargeInfo);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onPageSelected does not fire for the page shown when the adapter is set, so the first
        // entry's tips are filled here directly.
        if (list.size() > 0) {
            ChargeInfo chargeInfo = list.get(0);
            if (chargeInfo != null) {
                showData(chargeInfo);
            }
        }
    }

    /**
     * Both tips are parsed as HTML, so markup in getTip_mid and getTip_end is rendered as styled
     * text.
     */
    private void showData(ChargeInfo chargeInfo) {
        tv_zanshi.setText(Html.fromHtml(chargeInfo.getTip_mid()));
        tv_tips.setText(Html.fromHtml(chargeInfo.getTip_end()));
    }

    private void freshItem(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (position == i) {
                mList.get(i).setBackgroundResource(R.drawable.bg_bag_bar_checked);
                mList.get(i).setTextColor(resource.getColor(R.color.white));
            } else {
                mList.get(i).setBackground(null);
                mList.get(i).setTextColor(resource.getColor(R.color.colorE4976C));
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // The close icon does not dismiss at once; it plays the exit animation first.
            dismissDialog();
        } else if (id == R.id.iv_go_charge) {
            Intent intent = new Intent(mContext, ChargeActivity.class);
            mContext.startActivity(intent);
        }
    }

    private void dismissDialog() {
        // Fades the dimmed background from 0.6 to 0 over 250 ms, the reverse of the fade in
        // startAnimator.
        ValueAnimator va = ValueAnimator.ofFloat(0f + 0.6f, 0f).setDuration(250);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rlMain.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        va.start();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_exit);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dialog is dismissed only after the exit slide finishes, so the content stays
                // visible while it plays.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rlContent.startAnimation(animation);
    }

    private void startAnimator() {
        // getDialog() is already set because onCreateDialog ran before onActivityCreated. The
        // listener is registered before the dialog is shown, so the enter animation starts on the
        // first show.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_enter);
                animation.setInterpolator(new AccelerateInterpolator());
                rlContent.startAnimation(animation);

                // Raises rlMain's alpha from 0 to 0.6 over 250 ms while the content slides in,
                // giving a half-dimmed backdrop.
                ValueAnimator va = ValueAnimator.ofFloat(0f, 0f + 0.6f).setDuration(250);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        rlMain.setAlpha((Float) animation.getAnimatedValue());
                    }
                });
                va.start();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the tab references when the fragment is destroyed.
        if (mList != null) {
            mList.clear();
            mList = null;
        }
    }

}
