/*
 * Wraps the dialog_select_processor_confirm layout so callers get its close and update buttons,
 * progress bar, header and description text as typed fields instead of repeated lookups. Both
 * inflate overloads end in bind, which finds each view under the root and builds the binding only
 * when all five are present. Otherwise it throws, naming the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Holds references only and creates no views itself; every instance comes from bind, the only
 * caller of the private constructor.
 */
public final class DialogSelectProcessorConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button processorConfirmDialogCloseBtn;

  @NonNull
  public final Button updatePaymentProcessorBtn;

  @NonNull
  public final ProgressBar progressBarMask;

  @NonNull
  public final TextView processorConfirmHeader;

  @NonNull
  public final TextView processorConfirmDescriptionText;

  /**
   * Private so that the only way to get an instance is bind, which has already checked every
   * argument for null.
   */
  private DialogSelectProcessorConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button processorConfirmDialogCloseBtn, @NonNull Button updatePaymentProcessorBtn, @NonNull ProgressBar progressBarMask, @NonNull TextView processorConfirmHeader, @NonNull TextView processorConfirmDescriptionText) {
    this.rootView = rootView;
    this.processorConfirmDialogCloseBtn = processorConfirmDialogCloseBtn;
    this.updatePaymentProcessorBtn = updatePaymentProcessorBtn;
    this.progressBarMask = progressBarMask;
    this.processorConfirmHeader = processorConfirmHeader;
    this.processorConfirmDescriptionText = processorConfirmDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectProcessorConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate with attachToRoot false, so its layout parameters shape the
   * root without attaching it. Attaching happens afterwards through addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogSelectProcessorConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_processor_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectProcessorConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found;
    // the first missing one in this order is the one reported.
    missingId: {
      id = R.id.processor_confirm_dialog_close_btn;
      Button processorConfirmDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (processorConfirmDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.update_payment_processor_btn;
      Button updatePaymentProcessorBtn = ViewBindings.findChildViewById(rootView, id);
      if (updatePaymentProcessorBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar_mask;
      ProgressBar progressBarMask = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMask == null) {
        break missingId;
      }

      id = R.id.processor_confirm_header;
      TextView processorConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (processorConfirmHeader == null) {
        break missingId;
      }

      id = R.id.processor_confirm_description_text;
      TextView processorConfirmDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (processorConfirmDescriptionText == null) {
        break missingId;
      }

      return new DialogSelectProcessorConfirmBinding((ConstraintLayout) rootView, processorConfirmDialogCloseBtn, updatePaymentProcessorBtn, progressBarMask, processorConfirmHeader, processorConfirmDescriptionText);
    }
    // getResourceName turns the int ID into its readable resource name, so a missing view shows up
    // in the message as its layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
