/*
 * Binds the LinearLayout root of view_live_admin_list with a back ImageView, a RecyclerView and a
 * TextView. Both inflate overloads create the layout and pass it to bind. bind resolves the three
 * children in order and builds the binding only when all are present. A missing child stops the
 * process with an exception naming its id. The fields are final and set once by the private
 * constructor.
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

public final class ViewLiveAdminListBinding implements ViewBinding {
    /**
     * bind fills this with a cast, so the layout root must be a LinearLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView text;

    private ViewLiveAdminListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull RecyclerView recyclerView, @NonNull TextView text) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveAdminListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break goes past the return to the throw with id holding the failed lookup. For
        // example, if btn_back resolves but recyclerView does not, id is R.id.recyclerView and
        // that is the name reported. text is not looked up in that case.
        missingId:
        {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only after btn_back, recyclerView and text were all found.
            return new ViewLiveAdminListBinding((LinearLayout) rootView, btnBack, recyclerView, text);
        }
        // Turns the numeric id left in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLiveAdminListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveAdminListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses the parent only for layout params. The view is attached below if
        // requested, in which case parent must not be null.
        View root = inflater.inflate(R.layout.view_live_admin_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
