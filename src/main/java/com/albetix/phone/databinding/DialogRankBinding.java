/*
 * Gives typed access to the dialog_rank layout: a RelativeLayout root holding rank, name, info and
 * time texts, a RoundedImageView photo, a btnGift text view, a top FrameLayout, a textView15 and a
 * RecyclerView. The inflate overloads build the tree and pass it to bind, which resolves all nine
 * children before the private constructor runs and otherwise throws, naming the first absent id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class DialogRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGift;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  /**
   * The layout entry under R.id.photo must be a RoundedImageView or a subclass; any other type
   * makes the assignment in bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final TextView rank;

  /**
   * R.id.recyclerView is also bound by DialogSelectBankBinding; each binding searches only below
   * its own root, so the shared id does not clash.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView time;

  @NonNull
  public final FrameLayout top;

  private DialogRankBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGift,
      @NonNull TextView info, @NonNull TextView name, @NonNull RoundedImageView photo,
      @NonNull TextView rank, @NonNull RecyclerView recyclerView, @NonNull TextView textView15,
      @NonNull TextView time, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.btnGift = btnGift;
    this.info = info;
    this.name = name;
    this.photo = photo;
    this.rank = rank;
    this.recyclerView = recyclerView;
    this.textView15 = textView15;
    this.time = time;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, so its size depends on
   * the container the caller later adds it to.
   */
  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for nested ifs: any null lookup jumps past the return to the
    // throw below, with id still set to that view.
    missingId: {
      id = R.id.btn_gift;
      TextView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundedImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after all nine lookups succeed, so a wrong root type
      // fails here and not at the first lookup.
      return new DialogRankBinding((RelativeLayout) rootView, btnGift, info, name, photo, rank,
          recyclerView, textView15, time, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
