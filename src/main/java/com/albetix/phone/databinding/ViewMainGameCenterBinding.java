/*
 * Binds the view_main_game_center layout, a LinearLayout root, to seventeen typed final fields,
 * among them a Banner, three ImageViews, two RecyclerViews, a ClassicSmoothRefreshLayout, a
 * MarqueeTextView and eight TextViews. inflate builds the view tree and hands it to bind, which
 * resolves each child by id in a fixed order and then calls the private constructor. One field,
 * gameCenterLayout, is not looked up at all but taken from the root, so it and getRoot() return
 * the same object. Any failed lookup makes bind throw, so a returned instance never holds a null
 * field.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MarqueeTextView;
import com.youth.banner.Banner;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;

public final class ViewMainGameCenterBinding implements ViewBinding {
    /**
     * Returned by getRoot(), which narrows the ViewBinding type to LinearLayout; the same object
     * is stored in gameCenterLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnCustom;

    /**
     * Always the same object as rootView, set from the root in bind rather than by a child lookup.
     */
    @NonNull
    public final LinearLayout gameCenterLayout;

    @NonNull
    public final ImageView ivMoneyBalanceRefresh;

    @NonNull
    public final RecyclerView recyclerContent;

    @NonNull
    public final RecyclerView recyclerViewMenu;

    @NonNull
    public final ClassicSmoothRefreshLayout refreshLayout;

    @NonNull
    public final MarqueeTextView systemMsg;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvBaobiao;

    @NonNull
    public final TextView tvCharge;

    @NonNull
    public final TextView tvMoneyBalance;

    @NonNull
    public final TextView tvMoneyWithDraw;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvYiJianGuiJi;

    /**
     * Private so every instance comes from bind, which has already checked each argument; the
     * constructor only stores references.
     */
    private ViewMainGameCenterBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull ImageView btnBack, @NonNull ImageView btnCustom,
            @NonNull LinearLayout gameCenterLayout, @NonNull ImageView ivMoneyBalanceRefresh,
            @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerViewMenu,
            @NonNull ClassicSmoothRefreshLayout refreshLayout, @NonNull MarqueeTextView systemMsg,
            @NonNull TextView title, @NonNull TextView tvBaobiao, @NonNull TextView tvCharge,
            @NonNull TextView tvMoneyBalance, @NonNull TextView tvMoneyWithDraw,
            @NonNull TextView tvMore, @NonNull TextView tvUserName,
            @NonNull TextView tvYiJianGuiJi) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnCustom = btnCustom;
        this.gameCenterLayout = gameCenterLayout;
        this.ivMoneyBalanceRefresh = ivMoneyBalanceRefresh;
        this.recyclerContent = recyclerContent;
        this.recyclerViewMenu = recyclerViewMenu;
        this.refreshLayout = refreshLayout;
        this.systemMsg = systemMsg;
        this.title = title;
        this.tvBaobiao = tvBaobiao;
        this.tvCharge = tvCharge;
        this.tvMoneyBalance = tvMoneyBalance;
        this.tvMoneyWithDraw = tvMoneyWithDraw;
        this.tvMore = tvMore;
        this.tvUserName = tvUserName;
        this.tvYiJianGuiJi = tvYiJianGuiJi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the caller must add the root to a
        // container and give it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainGameCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated view rather than the parent, which bind
        // needs; attachToParent true requires a non-null parent for addView below.
        View root = inflater.inflate(R.layout.view_main_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainGameCenterBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before it searches, so a break leaves id naming the first view not
        // found; e.g. if banner and btnBack resolve but btnCustom does not, id is R.id.btnCustom
        // at the throw and no later lookup runs.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCustom;
            ImageView btnCustom = ViewBindings.findChildViewById(rootView, id);
            if (btnCustom == null) {
                break missingId;
            }

            // The root view itself carries the gameCenterLayout id
            LinearLayout gameCenterLayout = (LinearLayout) rootView;

            // The gameCenterLayout step neither sets id nor breaks out; if the root is not a
            // LinearLayout it fails there with ClassCastException, before any missing-view message
            // can be built.
            id = R.id.ivMoneyBalanceRefresh;
            ImageView ivMoneyBalanceRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivMoneyBalanceRefresh == null) {
                break missingId;
            }

            id = R.id.recyclerContent;
            RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContent == null) {
                break missingId;
            }

            id = R.id.recyclerViewMenu;
            RecyclerView recyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewMenu == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            ClassicSmoothRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.systemMsg;
            MarqueeTextView systemMsg = ViewBindings.findChildViewById(rootView, id);
            if (systemMsg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvBaobiao;
            TextView tvBaobiao = ViewBindings.findChildViewById(rootView, id);
            if (tvBaobiao == null) {
                break missingId;
            }

            id = R.id.tvCharge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            id = R.id.tvMoneyBalance;
            TextView tvMoneyBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyBalance == null) {
                break missingId;
            }

            id = R.id.tvMoneyWithDraw;
            TextView tvMoneyWithDraw = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyWithDraw == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvYiJianGuiJi;
            TextView tvYiJianGuiJi = ViewBindings.findChildViewById(rootView, id);
            if (tvYiJianGuiJi == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as gameCenterLayout, so both
            // fields hold one object.
            return new ViewMainGameCenterBinding((LinearLayout) rootView, banner, btnBack,
                    btnCustom, gameCenterLayout, ivMoneyBalanceRefresh, recyclerContent,
                    recyclerViewMenu, refreshLayout, systemMsg, title, tvBaobiao, tvCharge,
                    tvMoneyBalance, tvMoneyWithDraw, tvMore, tvUserName, tvYiJianGuiJi);
        }
        // getResourceName turns the stored numeric id into its resource name so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
