/*
 * Binds the fragment_recharge_method layout, whose root is a LinearLayout holding three required
 * children: chanel, chanel_list and container. inflate builds the view tree and passes its root to
 * bind, which looks the children up in that order. It then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * 充值渠道
 */
public final class FragmentRechargeMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chanel;

    /**
     * Field name comes from the chanel_list id, so look for that id in the layout file, not for
     * chanelList.
     */
    @NonNull
    public final RecyclerView chanelList;

    @NonNull
    public final FrameLayout container;

    private FragmentRechargeMethodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chanel,
            @NonNull RecyclerView chanelList, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.chanel = chanel;
        this.chanelList = chanelList;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRechargeMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRechargeMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. A true attachToParent with a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_recharge_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRechargeMethodBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If chanel and chanel_list are found but container is not, id equals R.id.container on
        // leaving the block. The message then ends with id/container, and the two views already
        // found are discarded.
        missingId: {
            id = R.id.chanel;
            LinearLayout chanel = ViewBindings.findChildViewById(rootView, id);
            if (chanel == null) {
                break missingId;
            }

            id = R.id.chanel_list;
            RecyclerView chanelList = ViewBindings.findChildViewById(rootView, id);
            if (chanelList == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentRechargeMethodBinding((LinearLayout) rootView, chanel, chanelList, container);
        }
        // The resource name is looked up only when a view is missing, so the success path does no
        // string work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
