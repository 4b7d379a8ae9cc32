/*
 * Binds the dialog_select_bank layout, a RelativeLayout root with a loTitle row, title and
 * subTitle texts, an addbankAccount text view and a RecyclerView. inflate produces the tree and
 * passes it to bind, which looks up these five children in order and constructs the binding only
 * when none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class DialogSelectBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addbankAccount;

  @NonNull
  public final LinearLayout loTitle;

  /**
   * No adapter or layout manager is set here; the caller must attach both for the list to show
   * rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private; the only caller is bind, after all five lookups succeed.
   */
  private DialogSelectBankBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addbankAccount, @NonNull LinearLayout loTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.addbankAccount = addbankAccount;
    this.loTitle = loTitle;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so inflate returns this layout's root;
    // attachToParent then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only subTitle is absent, addbank_account, loTitle and recyclerView are found, the break
    // happens at subTitle, and title is never searched.
    missingId: {
      id = R.id.addbank_account;
      TextView addbankAccount = ViewBindings.findChildViewById(rootView, id);
      if (addbankAccount == null) {
        break missingId;
      }

      id = R.id.loTitle;
      LinearLayout loTitle = ViewBindings.findChildViewById(rootView, id);
      if (loTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast assumes rootView is this layout's root, as it is when it comes
      // from inflate.
      return new DialogSelectBankBinding((RelativeLayout) rootView, addbankAccount, loTitle,
          recyclerView, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
