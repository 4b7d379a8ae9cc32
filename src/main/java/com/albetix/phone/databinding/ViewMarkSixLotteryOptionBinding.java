/*
 * Binds the view_mark_six_lottery_option layout: a RelativeLayout root with an option
 * LinearLayout, a Material TabLayout, a title TextView and a ViewPager. The inflate overloads
 * create the layout and hand its root to bind. bind resolves the four children in order and builds
 * the instance only if all exist. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.albetix.phone.R;

/**
 * View Binding 绑定对象
 */
public final class ViewMarkSixLotteryOptionBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the root to RelativeLayout, so the layout must use that
     * root type.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final LinearLayout optionLayout;
    
    @NonNull
    public final TabLayout tabLayout;
    
    @NonNull
    public final TextView title;
    
    /**
     * Named after the layout ID viewpagersss; renaming that ID in the layout renames this field.
     */
    @NonNull
    public final ViewPager viewpagersss;
    
    private ViewMarkSixLotteryOptionBinding(@NonNull RelativeLayout rootView
            , @NonNull LinearLayout optionLayout
            , @NonNull TabLayout tabLayout
            , @NonNull TextView title
            , @NonNull ViewPager viewpagersss) {
        this.rootView = rootView;
        this.optionLayout = optionLayout;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewpagersss = viewpagersss;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewMarkSixLotteryOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }
                                                 
    @NonNull
    public static ViewMarkSixLotteryOptionBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return this layout's root, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.view_mark_six_lottery_option, parent, false);
        // When the flag is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewMarkSixLotteryOptionBinding.bind(root);
    }
                                           
    @NonNull
    public static ViewMarkSixLotteryOptionBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id still set, so the code below the block can name
        // the missing view.
        missingId: {
            id = R.id.optionLayout;
            LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }
            
            // The ID tab_layout maps to the field tabLayout.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            
            // viewpagersss is checked last, so it is reported only when the other three views
            // exist.
            id = R.id.viewpagersss;
            ViewPager viewpagersss = ViewBindings.findChildViewById(rootView, id);
            if (viewpagersss == null) {
                break missingId;
            }
            
            // Only reached after all four lookups succeed, so every constructor argument is
            // non-null.
            return new ViewMarkSixLotteryOptionBinding((RelativeLayout) rootView, optionLayout, tabLayout, title
                    , viewpagersss);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
