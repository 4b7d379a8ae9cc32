/*
 * Binds the dialog_rangedate_picker layout, whose LinearLayout root holds a title, start and end
 * DatePickers, a cancel text view, a confirm Button and an inner container. inflate builds the
 * view tree and forwards it to bind, which finds the six children in order and builds the binding
 * only when all of them exist.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class DialogRangedatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消按钮
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * 确定按钮
   */
  @NonNull
  public final Button btnConfirm;

  /**
   * A LinearLayout child found below the root, distinct from the LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * 结束日期选择器
   */
  @NonNull
  public final DatePicker datePickerEnd;

  /**
   * 开始日期选择器
   */
  @NonNull
  public final DatePicker datePickerStart;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after each argument was found non-null.
   */
  private DialogRangedatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout container, @NonNull DatePicker datePickerEnd,
      @NonNull DatePicker datePickerStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.datePickerEnd = datePickerEnd;
    this.datePickerStart = datePickerStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRangedatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRangedatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only resolves the root's layout params here; attachToParent alone decides
    // whether the root is added.
    View root = inflater.inflate(R.layout.dialog_rangedate_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRangedatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btn_cancel to tvTitle, so with several views missing the exception names
    // the earliest in that order, for example btn_confirm when both btn_confirm and tvTitle are
    // absent.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.datePickerEnd;
      DatePicker datePickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerEnd == null) {
        break missingId;
      }

      id = R.id.datePickerStart;
      DatePicker datePickerStart = ViewBindings.findChildViewById(rootView, id);
      if (datePickerStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast holds when rootView came from inflate; calling bind on a root of
      // another type throws ClassCastException here.
      return new DialogRangedatePickerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          container, datePickerEnd, datePickerStart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers are not forced to catch it; it signals
    // a layout without one of the six required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
