/*
 * Gives typed access to the views of the dialog_angi_pay_payment_type_edit layout: a close image
 * and seven options, each made of a LinearLayout container, a TextView label and an ImageView
 * icon. The layout's views live in a parent the caller supplies. inflate adds them to that parent
 * and binds against it, so getRoot returns the parent. bind resolves all twenty-two IDs in a fixed
 * order. It either returns a complete binding or throws a NullPointerException naming the first ID
 * it could not find, and it never returns a partly filled result.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for dialog_angi_pay_payment_type_edit: one field per view with an ID, set once by bind.
 */
public final class DialogAngiPayPaymentTypeEditBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind. It is kept as a plain View and
   * never cast, so any view type can host these children.
   */
  @NonNull
  private final View rootView;

  /**
   * This is the first ID bind checks, so its absence is reported before any option view is
   * considered.
   */
  @NonNull
  public final ImageView angiPayPaymentTypeEditCloseBtn;

  /**
   * The option fields come in container, label and icon triples, and bind looks up each triple in
   * that same order, trip charge first and other last.
   */
  @NonNull
  public final LinearLayout angiPayPaymentTypeEditOptionTripChargeContainer;

  @NonNull
  public final TextView angiPayPaymentTypeEditOptionTripCharge;

  @NonNull
  public final ImageView angiPayPaymentTypeEditOptionTripChargeIcon;

  @NonNull
  public final LinearLayout angiPayPaymentTypeEditOptionEstimateFeeContainer;

  @NonNull
  public final TextView angiPayPaymentTypeEditOptionEstimateFee;

  @NonNull
  public final ImageView angiPayPaymentTypeEditOptionEstimateFeeIcon;

  @NonNull
  public final LinearLayout angiPayPaymentTypeEditOptionDownInitPaymentContainer;

  @NonNull
  public final TextView angiPayPaymentTypeEditOptionDownInitPayment;

  @NonNull
  public final ImageView angiPayPaymentTypeEditOptionDownInitPaymentIcon;

  @NonNull
  public final LinearLayout angiPayPaymentTypeEditOptionPartialPaymentContainer;

  @NonNull
  public final TextView angiPayPaymentTypeEditOptionPartialPayment;

  @NonNull
  public final ImageView angiPayPaymentTypeEditOptionPartialPaymentIcon;

  @NonNull
  public final LinearLayout angiPayPaymentTypeEditOptionFinalTotalPaymentContainer;

  @NonNull
  public final TextView angiPayPaymentTypeEditOptionFinalTotalPayment;

  @NonNull
  public final ImageView angiPayPaymentTypeEditOptionFinalTotalPaymentIcon;

  @NonNull
  public final LinearLayout angiPayPaymentTypeEditOptionRecurringPaymentContainer;

  @NonNull
  public final TextView angiPayPaymentTypeEditOptionRecurringPayment;

  @NonNull
  public final ImageView angiPayPaymentTypeEditOptionRecurringPaymentIcon;

  /**
   * This is the final triple, and its icon is the last of the twenty-two lookups.
   */
  @NonNull
  public final LinearLayout angiPayPaymentTypeEditOptionOtherContainer;

  @NonNull
  public final TextView angiPayPaymentTypeEditOptionOther;

  @NonNull
  public final ImageView angiPayPaymentTypeEditOptionOtherIcon;

  /**
   * Private, so instances come only from bind, which passes the root first and then the twenty-two
   * views in field order. Several parameters share a type, so a swapped argument would compile yet
   * bind the wrong view.
   */
  private DialogAngiPayPaymentTypeEditBinding(@NonNull View rootView, @NonNull ImageView angiPayPaymentTypeEditCloseBtn, @NonNull LinearLayout angiPayPaymentTypeEditOptionTripChargeContainer, @NonNull TextView angiPayPaymentTypeEditOptionTripCharge, @NonNull ImageView angiPayPaymentTypeEditOptionTripChargeIcon, @NonNull LinearLayout angiPayPaymentTypeEditOptionEstimateFeeContainer, @NonNull TextView angiPayPaymentTypeEditOptionEstimateFee, @NonNull ImageView angiPayPaymentTypeEditOptionEstimateFeeIcon, @NonNull LinearLayout angiPayPaymentTypeEditOptionDownInitPaymentContainer, @NonNull TextView angiPayPaymentTypeEditOptionDownInitPayment, @NonNull ImageView angiPayPaymentTypeEditOptionDownInitPaymentIcon, @NonNull LinearLayout angiPayPaymentTypeEditOptionPartialPaymentContainer, @NonNull TextView angiPayPaymentTypeEditOptionPartialPayment, @NonNull ImageView angiPayPaymentTypeEditOptionPartialPaymentIcon, @NonNull LinearLayout angiPayPaymentTypeEditOptionFinalTotalPaymentContainer, @NonNull TextView angiPayPaymentTypeEditOptionFinalTotalPayment, @NonNull ImageView angiPayPaymentTypeEditOptionFinalTotalPaymentIcon, @NonNull LinearLayout angiPayPaymentTypeEditOptionRecurringPaymentContainer, @NonNull TextView angiPayPaymentTypeEditOptionRecurringPayment, @NonNull ImageView angiPayPaymentTypeEditOptionRecurringPaymentIcon, @NonNull LinearLayout angiPayPaymentTypeEditOptionOtherContainer, @NonNull TextView angiPayPaymentTypeEditOptionOther, @NonNull ImageView angiPayPaymentTypeEditOptionOtherIcon) {
    this.rootView = rootView;
    this.angiPayPaymentTypeEditCloseBtn = angiPayPaymentTypeEditCloseBtn;
    this.angiPayPaymentTypeEditOptionTripChargeContainer = angiPayPaymentTypeEditOptionTripChargeContainer;
    this.angiPayPaymentTypeEditOptionTripCharge = angiPayPaymentTypeEditOptionTripCharge;
    this.angiPayPaymentTypeEditOptionTripChargeIcon = angiPayPaymentTypeEditOptionTripChargeIcon;
    this.angiPayPaymentTypeEditOptionEstimateFeeContainer = angiPayPaymentTypeEditOptionEstimateFeeContainer;
    this.angiPayPaymentTypeEditOptionEstimateFee = angiPayPaymentTypeEditOptionEstimateFee;
    this.angiPayPaymentTypeEditOptionEstimateFeeIcon = angiPayPaymentTypeEditOptionEstimateFeeIcon;
    this.angiPayPaymentTypeEditOptionDownInitPaymentContainer = angiPayPaymentTypeEditOptionDownInitPaymentContainer;
    this.angiPayPaymentTypeEditOptionDownInitPayment = angiPayPaymentTypeEditOptionDownInitPayment;
    this.angiPayPaymentTypeEditOptionDownInitPaymentIcon = angiPayPaymentTypeEditOptionDownInitPaymentIcon;
    this.angiPayPaymentTypeEditOptionPartialPaymentContainer = angiPayPaymentTypeEditOptionPartialPaymentContainer;
    this.angiPayPaymentTypeEditOptionPartialPayment = angiPayPaymentTypeEditOptionPartialPayment;
    this.angiPayPaymentTypeEditOptionPartialPaymentIcon = angiPayPaymentTypeEditOptionPartialPaymentIcon;
    this.angiPayPaymentTypeEditOptionFinalTotalPaymentContainer = angiPayPaymentTypeEditOptionFinalTotalPaymentContainer;
    this.angiPayPaymentTypeEditOptionFinalTotalPayment = angiPayPaymentTypeEditOptionFinalTotalPayment;
    this.angiPayPaymentTypeEditOptionFinalTotalPaymentIcon = angiPayPaymentTypeEditOptionFinalTotalPaymentIcon;
    this.angiPayPaymentTypeEditOptionRecurringPaymentContainer = angiPayPaymentTypeEditOptionRecurringPaymentContainer;
    this.angiPayPaymentTypeEditOptionRecurringPayment = angiPayPaymentTypeEditOptionRecurringPayment;
    this.angiPayPaymentTypeEditOptionRecurringPaymentIcon = angiPayPaymentTypeEditOptionRecurringPaymentIcon;
    this.angiPayPaymentTypeEditOptionOtherContainer = angiPayPaymentTypeEditOptionOtherContainer;
    this.angiPayPaymentTypeEditOptionOther = angiPayPaymentTypeEditOptionOther;
    this.angiPayPaymentTypeEditOptionOtherIcon = angiPayPaymentTypeEditOptionOtherIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the instance came from inflate, this returns the hosting parent, not a view created by
    // this binding.
    return rootView;
  }

  /**
   * Unlike bindings with their own root, this one has no overload without a parent, because the
   * inflated views need a parent to live in.
   */
  @NonNull
  public static DialogAngiPayPaymentTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before the inflater does
    // anything.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this inflate overload attaches the inflated views to it and
    // returns parent, so the result is not needed.
    inflater.inflate(R.layout.dialog_angi_pay_payment_type_edit, parent);
    // Lookups start from parent and cover all of its children, including views it held before this
    // call. Calling inflate twice on the same parent adds the views twice.
    return bind(parent);
  }

  @NonNull
  public static DialogAngiPayPaymentTypeEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read the ID that failed.
    int id;
    // Each failed lookup breaks out of this block to the throw, so the return inside is reached
    // only when every lookup succeeded.
    missingId: {
      // id is set before each lookup, never after, so at a break it always holds the ID just
      // searched for.
      id = R.id.angi_pay_payment_type_edit_close_btn;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this ID but of another class fails here with ClassCastException,
      // before the null check runs.
      ImageView angiPayPaymentTypeEditCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditCloseBtn == null) {
        break missingId;
      }

      // Trace: if the close image is found but the trip charge container is absent, the break here
      // leaves id at that container's ID. The message then names the container even if later views
      // are also missing.
      id = R.id.angi_pay_payment_type_edit_option_trip_charge_container;
      LinearLayout angiPayPaymentTypeEditOptionTripChargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionTripChargeContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_trip_charge;
      TextView angiPayPaymentTypeEditOptionTripCharge = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionTripCharge == null) {
        break missingId;
      }

      // Within a triple, a missing icon is reported only once the container and label were both
      // found. The same order holds for the six triples that follow.
      id = R.id.angi_pay_payment_type_edit_option_trip_charge_icon;
      ImageView angiPayPaymentTypeEditOptionTripChargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionTripChargeIcon == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_estimate_fee_container;
      LinearLayout angiPayPaymentTypeEditOptionEstimateFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionEstimateFeeContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_estimate_fee;
      TextView angiPayPaymentTypeEditOptionEstimateFee = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionEstimateFee == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_estimate_fee_icon;
      ImageView angiPayPaymentTypeEditOptionEstimateFeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionEstimateFeeIcon == null) {
        break missingId;
      }

      // Each remaining triple follows the trip charge pattern, so a miss in any of its three
      // lookups ends binding at that ID.
      id = R.id.angi_pay_payment_type_edit_option_down_init_payment_container;
      LinearLayout angiPayPaymentTypeEditOptionDownInitPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionDownInitPaymentContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_down_init_payment;
      TextView angiPayPaymentTypeEditOptionDownInitPayment = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionDownInitPayment == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_down_init_payment_icon;
      ImageView angiPayPaymentTypeEditOptionDownInitPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionDownInitPaymentIcon == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_partial_payment_container;
      LinearLayout angiPayPaymentTypeEditOptionPartialPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionPartialPaymentContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_partial_payment;
      TextView angiPayPaymentTypeEditOptionPartialPayment = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionPartialPayment == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_partial_payment_icon;
      ImageView angiPayPaymentTypeEditOptionPartialPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionPartialPaymentIcon == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_final_total_payment_container;
      LinearLayout angiPayPaymentTypeEditOptionFinalTotalPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionFinalTotalPaymentContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_final_total_payment;
      TextView angiPayPaymentTypeEditOptionFinalTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionFinalTotalPayment == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_final_total_payment_icon;
      ImageView angiPayPaymentTypeEditOptionFinalTotalPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionFinalTotalPaymentIcon == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_recurring_payment_container;
      LinearLayout angiPayPaymentTypeEditOptionRecurringPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionRecurringPaymentContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_recurring_payment;
      TextView angiPayPaymentTypeEditOptionRecurringPayment = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionRecurringPayment == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_recurring_payment_icon;
      ImageView angiPayPaymentTypeEditOptionRecurringPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionRecurringPaymentIcon == null) {
        break missingId;
      }

      // This is the last triple. If only its views are missing, all nineteen views before it were
      // found, and the error still names just the first of its three that is absent.
      id = R.id.angi_pay_payment_type_edit_option_other_container;
      LinearLayout angiPayPaymentTypeEditOptionOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionOtherContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_other;
      TextView angiPayPaymentTypeEditOptionOther = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionOther == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_type_edit_option_other_icon;
      ImageView angiPayPaymentTypeEditOptionOtherIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentTypeEditOptionOtherIcon == null) {
        break missingId;
      }

      // Reached after twenty-two successful lookups. Adding a view to this binding needs a field,
      // a constructor parameter, a lookup here and an argument in this call, all kept in the same
      // order.
      return new DialogAngiPayPaymentTypeEditBinding(rootView, angiPayPaymentTypeEditCloseBtn, angiPayPaymentTypeEditOptionTripChargeContainer, angiPayPaymentTypeEditOptionTripCharge, angiPayPaymentTypeEditOptionTripChargeIcon, angiPayPaymentTypeEditOptionEstimateFeeContainer, angiPayPaymentTypeEditOptionEstimateFee, angiPayPaymentTypeEditOptionEstimateFeeIcon, angiPayPaymentTypeEditOptionDownInitPaymentContainer, angiPayPaymentTypeEditOptionDownInitPayment, angiPayPaymentTypeEditOptionDownInitPaymentIcon, angiPayPaymentTypeEditOptionPartialPaymentContainer, angiPayPaymentTypeEditOptionPartialPayment, angiPayPaymentTypeEditOptionPartialPaymentIcon, angiPayPaymentTypeEditOptionFinalTotalPaymentContainer, angiPayPaymentTypeEditOptionFinalTotalPayment, angiPayPaymentTypeEditOptionFinalTotalPaymentIcon, angiPayPaymentTypeEditOptionRecurringPaymentContainer, angiPayPaymentTypeEditOptionRecurringPayment, angiPayPaymentTypeEditOptionRecurringPaymentIcon, angiPayPaymentTypeEditOptionOtherContainer, angiPayPaymentTypeEditOptionOther, angiPayPaymentTypeEditOptionOtherIcon);
    }
    // getResourceName maps the numeric id back to a package:type/entry name through rootView's
    // resources. For example, the message ends in id/angi_pay_payment_type_edit_option_other_icon
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a view this binding requires, and the
    // caller gets no binding object in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
