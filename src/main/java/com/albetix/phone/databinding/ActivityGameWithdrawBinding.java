/*
 * Binds the activity_game_withdraw layout, a LinearLayout root whose thirty required children are
 * exposed as final fields. They are three RecyclerViews, four ImageViews, a Button, fourteen
 * TextViews, four LinearLayouts, two EditTexts, a FrameLayout and a StatusBarHeightView. The
 * inflate overloads build the view tree and hand its root to bind, which looks up every child by
 * ID in field order and throws on the first one absent. Only after all lookups succeed does the
 * private constructor run, so a binding never holds a null view. The root is reachable only
 * through getRoot(), with no public field aliasing it.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.utils.StatusBarHeightView;

public final class ActivityGameWithdrawBinding implements ViewBinding {
    /**
     * The layout's root, kept private and returned by getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.banktype_list. Field names drop the underscores of their IDs, so
     * btn_withdraw_log becomes btnWithdrawLog, which helps when matching a field to its view in
     * the layout.
     */
    @NonNull
    public final RecyclerView banktypeList;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnSx;

    @NonNull
    public final Button btnWithdraw;

    @NonNull
    public final TextView btnWithdrawLog;

    @NonNull
    public final TextView canMoneyshow;

    @NonNull
    public final TextView canWithdrawValue;

    /**
     * Comes from a separate ID from canWithdrawValue, can_withdraw_value_MTZC versus
     * can_withdraw_value, and both must exist for bind to succeed.
     */
    @NonNull
    public final TextView canWithdrawValueMTZC;

    @NonNull
    public final TextView currenyUnit;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView leftTitle;

    /**
     * loBank, loFormMTZC, loFormOthers and loMianTiZhiChong are all LinearLayouts and all
     * required, so a layout that drops any one of them cannot be bound.
     */
    @NonNull
    public final LinearLayout loBank;

    @NonNull
    public final LinearLayout loFormMTZC;

    @NonNull
    public final LinearLayout loFormOthers;

    @NonNull
    public final LinearLayout loMianTiZhiChong;

    @NonNull
    public final RecyclerView recyclerViewMianTiZhiChong;

    @NonNull
    public final StatusBarHeightView statusbar;

    /**
     * textView07 and textView08 map to IDs of identical spelling, R.id.textView07 and
     * R.id.textView08.
     */
    @NonNull
    public final TextView textView07;

    @NonNull
    public final TextView textView08;

    @NonNull
    public final TextView textViewTit;

    @NonNull
    public final TextView textViewTitMTZC;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView titleWithdraw;

    @NonNull
    public final TextView titleWithdrawalert;

    /**
     * The only FrameLayout among the bound children.
     */
    @NonNull
    public final FrameLayout topView;

    @NonNull
    public final TextView withdrawBank;

    @NonNull
    public final ImageView withdrawBankMore;

    @NonNull
    public final RecyclerView withdrawList;

    /**
     * withdrawValue and withdrawValueMTZC are the layout's two EditTexts, from withdraw_value and
     * withdraw_value_MTZC.
     */
    @NonNull
    public final EditText withdrawValue;

    @NonNull
    public final EditText withdrawValueMTZC;

    /**
     * Takes every child already resolved by bind. Parameters are positional and fourteen share the
     * type TextView, so swapping two of them in the call from bind still compiles but wires fields
     * to the wrong views.
     */
    private ActivityGameWithdrawBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView banktypeList,
            @NonNull ImageView btnBack,
            @NonNull ImageView btnSx,
            @NonNull Button btnWithdraw,
            @NonNull TextView btnWithdrawLog,
            @NonNull TextView canMoneyshow,
            @NonNull TextView canWithdrawValue,
            @NonNull TextView canWithdrawValueMTZC,
            @NonNull TextView currenyUnit,
            @NonNull ImageView ivBg,
            @NonNull TextView leftTitle,
            @NonNull LinearLayout loBank,
            @NonNull LinearLayout loFormMTZC,
            @NonNull LinearLayout loFormOthers,
            @NonNull LinearLayout loMianTiZhiChong,
            @NonNull RecyclerView recyclerViewMianTiZhiChong,
            @NonNull StatusBarHeightView statusbar,
            @NonNull TextView textView07,
            @NonNull TextView textView08,
            @NonNull TextView textViewTit,
            @NonNull TextView textViewTitMTZC,
            @NonNull TextView titleView,
            @NonNull TextView titleWithdraw,
            @NonNull TextView titleWithdrawalert,
            @NonNull FrameLayout topView,
            @NonNull TextView withdrawBank,
            @NonNull ImageView withdrawBankMore,
            @NonNull RecyclerView withdrawList,
            @NonNull EditText withdrawValue,
            @NonNull EditText withdrawValueMTZC) {
        this.rootView = rootView;
        this.banktypeList = banktypeList;
        this.btnBack = btnBack;
        this.btnSx = btnSx;
        this.btnWithdraw = btnWithdraw;
        this.btnWithdrawLog = btnWithdrawLog;
        this.canMoneyshow = canMoneyshow;
        this.canWithdrawValue = canWithdrawValue;
        this.canWithdrawValueMTZC = canWithdrawValueMTZC;
        this.currenyUnit = currenyUnit;
        this.ivBg = ivBg;
        this.leftTitle = leftTitle;
        this.loBank = loBank;
        this.loFormMTZC = loFormMTZC;
        this.loFormOthers = loFormOthers;
        this.loMianTiZhiChong = loMianTiZhiChong;
        this.recyclerViewMianTiZhiChong = recyclerViewMianTiZhiChong;
        this.statusbar = statusbar;
        this.textView07 = textView07;
        this.textView08 = textView08;
        this.textViewTit = textViewTit;
        this.textViewTitMTZC = textViewTitMTZC;
        this.titleView = titleView;
        this.titleWithdraw = titleWithdraw;
        this.titleWithdrawalert = titleWithdrawalert;
        this.topView = topView;
        this.withdrawBank = withdrawBank;
        this.withdrawBankMore = withdrawBankMore;
        this.withdrawList = withdrawList;
        this.withdrawValue = withdrawValue;
        this.withdrawValueMTZC = withdrawValueMTZC;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own LinearLayout root rather than
        // parent, while parent still supplies layout params. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_game_withdraw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameWithdrawBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Each step sets it before calling
        // findChildViewById, so a break leaves it naming the view that failed.
        int id;
        // The labeled block gives one exit for all thirty checks: any null breaks out to the error
        // path below, and only a full pass reaches the return.
        missingId: {
            // Lookups follow field order, so the first absent ID in that order is the one
            // reported. For example, with both btn_sx and withdraw_list missing, the break happens
            // at btn_sx and withdraw_list is never searched.
            id = R.id.banktype_list;
            RecyclerView banktypeList = ViewBindings.findChildViewById(rootView, id);
            if (banktypeList == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_sx;
            ImageView btnSx = ViewBindings.findChildViewById(rootView, id);
            if (btnSx == null) {
                break missingId;
            }

            id = R.id.btn_withdraw;
            // Declared as Button, unlike btnBack and btnSx, which are ImageViews. The generic
            // lookup takes its type from this declaration, so a view of another class under this
            // ID fails with ClassCastException rather than returning null.
            Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (btnWithdraw == null) {
                break missingId;
            }

            id = R.id.btn_withdraw_log;
            TextView btnWithdrawLog = ViewBindings.findChildViewById(rootView, id);
            if (btnWithdrawLog == null) {
                break missingId;
            }

            id = R.id.can_moneyshow;
            TextView canMoneyshow = ViewBindings.findChildViewById(rootView, id);
            if (canMoneyshow == null) {
                break missingId;
            }

            id = R.id.can_withdraw_value;
            TextView canWithdrawValue = ViewBindings.findChildViewById(rootView, id);
            if (canWithdrawValue == null) {
                break missingId;
            }

            // The _MTZC IDs keep their uppercase suffix in field names, so this field is
            // canWithdrawValueMTZC.
            id = R.id.can_withdraw_value_MTZC;
            TextView canWithdrawValueMTZC = ViewBindings.findChildViewById(rootView, id);
            if (canWithdrawValueMTZC == null) {
                break missingId;
            }

            id = R.id.curreny_unit;
            TextView currenyUnit = ViewBindings.findChildViewById(rootView, id);
            if (currenyUnit == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.left_title;
            TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftTitle == null) {
                break missingId;
            }

            // These four LinearLayout IDs are already camel case, so each field name matches its
            // ID exactly.
            id = R.id.loBank;
            LinearLayout loBank = ViewBindings.findChildViewById(rootView, id);
            if (loBank == null) {
                break missingId;
            }

            id = R.id.loFormMTZC;
            LinearLayout loFormMTZC = ViewBindings.findChildViewById(rootView, id);
            if (loFormMTZC == null) {
                break missingId;
            }

            id = R.id.loFormOthers;
            LinearLayout loFormOthers = ViewBindings.findChildViewById(rootView, id);
            if (loFormOthers == null) {
                break missingId;
            }

            id = R.id.loMianTiZhiChong;
            LinearLayout loMianTiZhiChong = ViewBindings.findChildViewById(rootView, id);
            if (loMianTiZhiChong == null) {
                break missingId;
            }

            id = R.id.recyclerViewMianTiZhiChong;
            RecyclerView recyclerViewMianTiZhiChong = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMianTiZhiChong == null) {
                break missingId;
            }

            id = R.id.statusbar;
            StatusBarHeightView statusbar = ViewBindings.findChildViewById(rootView, id);
            if (statusbar == null) {
                break missingId;
            }

            // A TextView is expected here; any other view class under this ID throws
            // ClassCastException at this assignment.
            id = R.id.textView07;
            TextView textView07 = ViewBindings.findChildViewById(rootView, id);
            if (textView07 == null) {
                break missingId;
            }

            id = R.id.textView08;
            TextView textView08 = ViewBindings.findChildViewById(rootView, id);
            if (textView08 == null) {
                break missingId;
            }

            id = R.id.textViewTit;
            TextView textViewTit = ViewBindings.findChildViewById(rootView, id);
            if (textViewTit == null) {
                break missingId;
            }

            id = R.id.textViewTitMTZC;
            TextView textViewTitMTZC = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitMTZC == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.title_withdraw;
            TextView titleWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (titleWithdraw == null) {
                break missingId;
            }

            id = R.id.title_withdrawalert;
            TextView titleWithdrawalert = ViewBindings.findChildViewById(rootView, id);
            if (titleWithdrawalert == null) {
                break missingId;
            }

            // Expected to be a FrameLayout; a different layout class under topView fails the
            // implicit cast here instead of breaking out.
            id = R.id.topView;
            FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.withdraw_bank;
            TextView withdrawBank = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBank == null) {
                break missingId;
            }

            id = R.id.withdraw_bankMore;
            ImageView withdrawBankMore = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBankMore == null) {
                break missingId;
            }

            id = R.id.withdraw_list;
            RecyclerView withdrawList = ViewBindings.findChildViewById(rootView, id);
            if (withdrawList == null) {
                break missingId;
            }

            id = R.id.withdraw_value;
            EditText withdrawValue = ViewBindings.findChildViewById(rootView, id);
            if (withdrawValue == null) {
                break missingId;
            }

            // The last of thirty lookups. Reaching the return below means every earlier one
            // succeeded.
            id = R.id.withdraw_value_MTZC;
            EditText withdrawValueMTZC = ViewBindings.findChildViewById(rootView, id);
            if (withdrawValueMTZC == null) {
                break missingId;
            }

            // Passes rootView, cast to LinearLayout, then the thirty children in constructor
            // order. A root of another type throws ClassCastException here, after every child was
            // already found.
            return new ActivityGameWithdrawBinding((LinearLayout) rootView, banktypeList, btnBack,
                    btnSx, btnWithdraw, btnWithdrawLog, canMoneyshow, canWithdrawValue,
                    canWithdrawValueMTZC, currenyUnit, ivBg, leftTitle, loBank, loFormMTZC,
                    loFormOthers, loMianTiZhiChong, recyclerViewMianTiZhiChong, statusbar,
                    textView07, textView08, textViewTit, textViewTitMTZC, titleView, titleWithdraw,
                    titleWithdrawalert, topView, withdrawBank, withdrawBankMore, withdrawList,
                    withdrawValue, withdrawValueMTZC);
        }
        // Turns the stored numeric ID into its full resource name in package:type/entry form. For
        // example, if iv_bg alone is absent, the message names the iv_bg entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returned, so callers of bind and inflate never receive a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
