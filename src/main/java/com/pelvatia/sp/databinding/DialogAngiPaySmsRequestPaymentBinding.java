/*
 * Binds the views of the dialog_angi_pay_sms_request_payment layout to typed public fields, so
 * callers reach each child without their own lookups. inflate adds the layout's views straight
 * into a caller-supplied parent and then passes that parent to bind, so the parent itself becomes
 * the binding's root. bind resolves nine required children in a fixed order and builds the binding
 * only when every one is found. The first one that is absent ends the call with a
 * NullPointerException that names its resource.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Instances come only from bind, because the constructor is private; every field refers to a view
 * somewhere inside the tree returned by getRoot.
 */
public final class DialogAngiPaySmsRequestPaymentBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; when the binding comes from inflate, this is the caller's
   * parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView angiPaySmsRequestChatBubbleImage;

  @NonNull
  public final FrameLayout angiPaySmsRequestPaymentBottomSheet;

  @NonNull
  public final ConstraintLayout angiPaySmsRequestPaymentContent;

  @NonNull
  public final TextView angiPaySmsRequestPaymentDialogDescriptionTxt;

  @NonNull
  public final TextView angiPaySmsRequestPaymentHeader;

  @NonNull
  public final TextView angiPaySmsRequestPaymentNotNowBtn;

  @NonNull
  public final TextView angiPaySmsRequestPaymentSendBtn;

  @NonNull
  public final View dividerAngiPaySmsRequestPaymentHeader;

  @NonNull
  public final FrameLayout progressBarMask;

  /**
   * Takes views that bind has already resolved and checked, in field order; it does no checking of
   * its own, so the non-null guarantee on the fields rests entirely on bind.
   */
  private DialogAngiPaySmsRequestPaymentBinding(@NonNull View rootView,
      @NonNull ImageView angiPaySmsRequestChatBubbleImage,
      @NonNull FrameLayout angiPaySmsRequestPaymentBottomSheet,
      @NonNull ConstraintLayout angiPaySmsRequestPaymentContent,
      @NonNull TextView angiPaySmsRequestPaymentDialogDescriptionTxt,
      @NonNull TextView angiPaySmsRequestPaymentHeader,
      @NonNull TextView angiPaySmsRequestPaymentNotNowBtn,
      @NonNull TextView angiPaySmsRequestPaymentSendBtn,
      @NonNull View dividerAngiPaySmsRequestPaymentHeader, @NonNull FrameLayout progressBarMask) {
    this.rootView = rootView;
    this.angiPaySmsRequestChatBubbleImage = angiPaySmsRequestChatBubbleImage;
    this.angiPaySmsRequestPaymentBottomSheet = angiPaySmsRequestPaymentBottomSheet;
    this.angiPaySmsRequestPaymentContent = angiPaySmsRequestPaymentContent;
    this.angiPaySmsRequestPaymentDialogDescriptionTxt = angiPaySmsRequestPaymentDialogDescriptionTxt;
    this.angiPaySmsRequestPaymentHeader = angiPaySmsRequestPaymentHeader;
    this.angiPaySmsRequestPaymentNotNowBtn = angiPaySmsRequestPaymentNotNowBtn;
    this.angiPaySmsRequestPaymentSendBtn = angiPaySmsRequestPaymentSendBtn;
    this.dividerAngiPaySmsRequestPaymentHeader = dividerAngiPaySmsRequestPaymentHeader;
    this.progressBarMask = progressBarMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached option: the layout is always attached to parent, and the returned
   * binding's root is parent itself.
   */
  @NonNull
  public static DialogAngiPaySmsRequestPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because LayoutInflater treats a null root as "do not attach", which would
    // leave nothing for bind to search.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this overload attaches the inflated views to parent. The returned view
    // is ignored because bind searches parent directly.
    inflater.inflate(R.layout.dialog_angi_pay_sms_request_payment, parent);
    return bind(parent);
  }

  /**
   * Works on any tree that already holds these ids, including one inflated elsewhere; it only
   * finds views and never inflates or attaches anything.
   */
  @NonNull
  public static DialogAngiPaySmsRequestPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below with id still set to the lookup that failed. For example, if the send button
    // is absent, six lookups succeed, id is left at angi_pay_sms_request_payment_send_btn, and the
    // message names that resource.
    missingId: {
      id = R.id.angi_pay_sms_request_chat_bubble_image;
      ImageView angiPaySmsRequestChatBubbleImage = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySmsRequestChatBubbleImage == null) {
        break missingId;
      }

      id = R.id.angi_pay_sms_request_payment_bottom_sheet;
      FrameLayout angiPaySmsRequestPaymentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySmsRequestPaymentBottomSheet == null) {
        break missingId;
      }

      id = R.id.angi_pay_sms_request_payment_content;
      ConstraintLayout angiPaySmsRequestPaymentContent = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySmsRequestPaymentContent == null) {
        break missingId;
      }

      id = R.id.angi_pay_sms_request_payment_dialog_description_txt;
      TextView angiPaySmsRequestPaymentDialogDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySmsRequestPaymentDialogDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.angi_pay_sms_request_payment_header;
      TextView angiPaySmsRequestPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySmsRequestPaymentHeader == null) {
        break missingId;
      }

      id = R.id.angi_pay_sms_request_payment_not_now_btn;
      TextView angiPaySmsRequestPaymentNotNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySmsRequestPaymentNotNowBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_sms_request_payment_send_btn;
      TextView angiPaySmsRequestPaymentSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySmsRequestPaymentSendBtn == null) {
        break missingId;
      }

      id = R.id.divider_angi_pay_sms_request_payment_header;
      View dividerAngiPaySmsRequestPaymentHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerAngiPaySmsRequestPaymentHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar_mask;
      FrameLayout progressBarMask = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMask == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned a view.
      return new DialogAngiPaySmsRequestPaymentBinding(rootView, angiPaySmsRequestChatBubbleImage,
          angiPaySmsRequestPaymentBottomSheet, angiPaySmsRequestPaymentContent,
          angiPaySmsRequestPaymentDialogDescriptionTxt, angiPaySmsRequestPaymentHeader,
          angiPaySmsRequestPaymentNotNowBtn, angiPaySmsRequestPaymentSendBtn,
          dividerAngiPaySmsRequestPaymentHeader, progressBarMask);
    }
    // Converts the numeric id to its full resource name so the crash message shows a readable name
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
