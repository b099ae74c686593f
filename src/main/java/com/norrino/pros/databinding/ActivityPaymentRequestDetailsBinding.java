/*
 * Gives typed references to twelve views of the activity_payment_request_details layout, whose
 * root is a ScrollView. The inflate overloads inflate that layout and delegate to bind. bind looks
 * up each required id in a fixed order and builds the binding only when all twelve are present. A
 * missing id ends the lookups at once and produces a NullPointerException naming it, so a binding
 * with a null field is never returned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * Instances come only from bind, and the private constructor and final fields fix the twelve view
 * references for the binding's lifetime.
 */
public final class ActivityPaymentRequestDetailsBinding implements ViewBinding {
  /**
   * Declared as ScrollView because bind casts the supplied root to that class once the lookups
   * succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set from the id of the same name and is never null on a constructed
   * binding.
   */
  @NonNull
  public final TextView paymentRequestDetailsAmount;

  @NonNull
  public final TextView paymentRequestDetailsConsumerName;

  @NonNull
  public final LinearLayout paymentRequestDetailsDefaultAmountLayout;

  @NonNull
  public final TextView paymentRequestDetailsNote;

  @NonNull
  public final TextView paymentRequestDetailsNoteHeader;

  @NonNull
  public final TextView paymentRequestDetailsTaskDescription;

  @NonNull
  public final TextView paymentRequestDetailsWinJobsAmount;

  @NonNull
  public final LinearLayout paymentRequestDetailsWinJobsAmountLayout;

  @NonNull
  public final TextView paymentRequestDetailsWinJobsNote;

  @NonNull
  public final TextView paymentRequestDetailsWinJobsNoteHeader;

  @NonNull
  public final TextView paymentRequestDetailsWinJobsWinFee;

  @NonNull
  public final TextView paymentRequestDetailsWinJobsYoullReceive;

  /**
   * Stores the views in field order without checking them, since bind has already found each one.
   */
  private ActivityPaymentRequestDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView paymentRequestDetailsAmount,
      @NonNull TextView paymentRequestDetailsConsumerName,
      @NonNull LinearLayout paymentRequestDetailsDefaultAmountLayout,
      @NonNull TextView paymentRequestDetailsNote, @NonNull TextView paymentRequestDetailsNoteHeader,
      @NonNull TextView paymentRequestDetailsTaskDescription,
      @NonNull TextView paymentRequestDetailsWinJobsAmount,
      @NonNull LinearLayout paymentRequestDetailsWinJobsAmountLayout,
      @NonNull TextView paymentRequestDetailsWinJobsNote,
      @NonNull TextView paymentRequestDetailsWinJobsNoteHeader,
      @NonNull TextView paymentRequestDetailsWinJobsWinFee,
      @NonNull TextView paymentRequestDetailsWinJobsYoullReceive) {
    this.rootView = rootView;
    this.paymentRequestDetailsAmount = paymentRequestDetailsAmount;
    this.paymentRequestDetailsConsumerName = paymentRequestDetailsConsumerName;
    this.paymentRequestDetailsDefaultAmountLayout = paymentRequestDetailsDefaultAmountLayout;
    this.paymentRequestDetailsNote = paymentRequestDetailsNote;
    this.paymentRequestDetailsNoteHeader = paymentRequestDetailsNoteHeader;
    this.paymentRequestDetailsTaskDescription = paymentRequestDetailsTaskDescription;
    this.paymentRequestDetailsWinJobsAmount = paymentRequestDetailsWinJobsAmount;
    this.paymentRequestDetailsWinJobsAmountLayout = paymentRequestDetailsWinJobsAmountLayout;
    this.paymentRequestDetailsWinJobsNote = paymentRequestDetailsWinJobsNote;
    this.paymentRequestDetailsWinJobsNoteHeader = paymentRequestDetailsWinJobsNoteHeader;
    this.paymentRequestDetailsWinJobsWinFee = paymentRequestDetailsWinJobsWinFee;
    this.paymentRequestDetailsWinJobsYoullReceive = paymentRequestDetailsWinJobsYoullReceive;
  }

  /**
   * Returns the ScrollView given to bind, which after inflate is the layout's own root, not any
   * parent it was added to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached for the caller to place.
   */
  @NonNull
  public static ActivityPaymentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; the parent, when given, only supplies
    // layout parameters at this point.
    View root = inflater.inflate(R.layout.activity_payment_request_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a ScrollView inflated by other means, provided its descendants carry all twelve
   * ids.
   */
  @NonNull
  public static ActivityPaymentRequestDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // id lives outside the labeled block so that its last value, the failed id, survives the break
    // and reaches the message code after the block.
    missingId: {
      // Assigning id before each lookup makes the report exact. If paymentRequestDetailsAmount is
      // found but paymentRequestDetailsConsumerName is not, id still equals
      // R.id.paymentRequestDetailsConsumerName at the break, and the ten ids after it are never
      // searched.
      id = R.id.paymentRequestDetailsAmount;
      // findChildViewById searches below rootView and yields null for an absent id. A view that is
      // present but is not a TextView fails with a ClassCastException at this assignment instead
      // of breaking.
      TextView paymentRequestDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsAmount == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsConsumerName;
      TextView paymentRequestDetailsConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsConsumerName == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsDefaultAmountLayout;
      LinearLayout paymentRequestDetailsDefaultAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsDefaultAmountLayout == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsNote;
      TextView paymentRequestDetailsNote = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsNote == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsNoteHeader;
      TextView paymentRequestDetailsNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsNoteHeader == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsTaskDescription;
      TextView paymentRequestDetailsTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsTaskDescription == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsWinJobsAmount;
      TextView paymentRequestDetailsWinJobsAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsWinJobsAmount == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsWinJobsAmountLayout;
      LinearLayout paymentRequestDetailsWinJobsAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsWinJobsAmountLayout == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsWinJobsNote;
      TextView paymentRequestDetailsWinJobsNote = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsWinJobsNote == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsWinJobsNoteHeader;
      TextView paymentRequestDetailsWinJobsNoteHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsWinJobsNoteHeader == null) {
        break missingId;
      }

      id = R.id.paymentRequestDetailsWinJobsWinFee;
      TextView paymentRequestDetailsWinJobsWinFee = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsWinJobsWinFee == null) {
        break missingId;
      }

      // This is the final lookup; passing it means every required view was found.
      id = R.id.paymentRequestDetailsWinJobsYoullReceive;
      TextView paymentRequestDetailsWinJobsYoullReceive = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestDetailsWinJobsYoullReceive == null) {
        break missingId;
      }

      // The ScrollView cast happens only once all twelve views exist, so a root of another type is
      // reported as a ClassCastException, not as a missing id.
      return new ActivityPaymentRequestDetailsBinding((ScrollView) rootView,
          paymentRequestDetailsAmount, paymentRequestDetailsConsumerName,
          paymentRequestDetailsDefaultAmountLayout, paymentRequestDetailsNote,
          paymentRequestDetailsNoteHeader, paymentRequestDetailsTaskDescription,
          paymentRequestDetailsWinJobsAmount, paymentRequestDetailsWinJobsAmountLayout,
          paymentRequestDetailsWinJobsNote, paymentRequestDetailsWinJobsNoteHeader,
          paymentRequestDetailsWinJobsWinFee, paymentRequestDetailsWinJobsYoullReceive);
    }
    // Converts the numeric id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing paymentRequestDetailsWinJobsYoullReceive gives a message ending in
    // id/paymentRequestDetailsWinJobsYoullReceive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
