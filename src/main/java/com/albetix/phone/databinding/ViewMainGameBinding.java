/*
 * Binds the view_main_game layout, a LinearLayout root, to fourteen typed final fields: a
 * ConflictBannerView, an ImageView, two RecyclerViews, a ClassicSmoothRefreshLayout, a
 * MarqueeTextView, a CommonTitleBar and seven TextViews. Control runs from inflate, which builds
 * the view tree, into bind, which finds each child by id in declaration order, and only then into
 * the private constructor. If any lookup fails, bind throws instead of returning, so every field
 * of a returned instance is non-null and none can change afterwards.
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
import com.albetix.phone.views.ConflictBannerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;

public final class ViewMainGameBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot(), which narrows the ViewBinding return type
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConflictBannerView banner;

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
    public final CommonTitleBar titlebar;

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
     * constructor only stores references and does no checks of its own.
     */
    private ViewMainGameBinding(@NonNull LinearLayout rootView, @NonNull ConflictBannerView banner,
            @NonNull ImageView ivMoneyBalanceRefresh, @NonNull RecyclerView recyclerContent,
            @NonNull RecyclerView recyclerViewMenu,
            @NonNull ClassicSmoothRefreshLayout refreshLayout,
            @NonNull MarqueeTextView systemMsg, @NonNull CommonTitleBar titlebar,
            @NonNull TextView tvBaobiao, @NonNull TextView tvCharge,
            @NonNull TextView tvMoneyBalance, @NonNull TextView tvMoneyWithDraw,
            @NonNull TextView tvMore, @NonNull TextView tvUserName,
            @NonNull TextView tvYiJianGuiJi) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivMoneyBalanceRefresh = ivMoneyBalanceRefresh;
        this.recyclerContent = recyclerContent;
        this.recyclerViewMenu = recyclerViewMenu;
        this.refreshLayout = refreshLayout;
        this.systemMsg = systemMsg;
        this.titlebar = titlebar;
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
    public static ViewMainGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the caller must add the root to a
        // container and give it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated view rather than the parent, which bind
        // needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.view_main_game, parent, false);
        // Attaching here, before bind, does not change the lookups, which search inside root;
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainGameBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before it searches, so a break leaves id naming the first view not
        // found; e.g. if the first seven views resolve but tvBaobiao does not, id is
        // R.id.tvBaobiao at the throw and the last six lookups never run.
        missingId: {
            id = R.id.banner;
            ConflictBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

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

            id = R.id.titlebar;
            CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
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

            // Reached only once all fourteen lookups returned non-null; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ViewMainGameBinding((LinearLayout) rootView, banner, ivMoneyBalanceRefresh,
                    recyclerContent, recyclerViewMenu, refreshLayout, systemMsg, titlebar,
                    tvBaobiao, tvCharge, tvMoneyBalance, tvMoneyWithDraw, tvMore, tvUserName,
                    tvYiJianGuiJi);
        }
        // getResourceName turns the stored numeric id into its resource name so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
