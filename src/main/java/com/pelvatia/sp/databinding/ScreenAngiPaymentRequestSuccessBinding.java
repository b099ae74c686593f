/*
 * Binds the payment-request success screen: a subtext, an add-bank-account container with its
 * reminder text and button, and two more buttons. inflate puts the layout's views into the
 * caller's parent and binds that parent, so getRoot is the parent itself and these views share it
 * with anything else it already holds. bind looks up six IDs in order and throws on the first
 * absent one, naming it in the message.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for screen_angi_payment_request_success: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPaymentRequestSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView angiPaymentRequestSuccessSubtext;

  /**
   * The container is held separately from the reminder text and button inside it, so the group and
   * each of its parts can be reached on their own.
   */
  @NonNull
  public final LinearLayout angiPaymentRequestSuccessAddBankAccountContainer;

  @NonNull
  public final TextView angiPaymentRequestSuccessAddBankAccountReminder;

  @NonNull
  public final Button angiPaymentRequestSuccessAddBankAccountButton;

  @NonNull
  public final Button angiPaymentRequestSuccessAngiPayButton;

  @NonNull
  public final Button angiPaymentRequestSuccessDoneButton;

  private ScreenAngiPaymentRequestSuccessBinding(@NonNull View rootView, @NonNull TextView angiPaymentRequestSuccessSubtext, @NonNull LinearLayout angiPaymentRequestSuccessAddBankAccountContainer, @NonNull TextView angiPaymentRequestSuccessAddBankAccountReminder, @NonNull Button angiPaymentRequestSuccessAddBankAccountButton, @NonNull Button angiPaymentRequestSuccessAngiPayButton, @NonNull Button angiPaymentRequestSuccessDoneButton) {
    this.rootView = rootView;
    this.angiPaymentRequestSuccessSubtext = angiPaymentRequestSuccessSubtext;
    this.angiPaymentRequestSuccessAddBankAccountContainer = angiPaymentRequestSuccessAddBankAccountContainer;
    this.angiPaymentRequestSuccessAddBankAccountReminder = angiPaymentRequestSuccessAddBankAccountReminder;
    this.angiPaymentRequestSuccessAddBankAccountButton = angiPaymentRequestSuccessAddBankAccountButton;
    this.angiPaymentRequestSuccessAngiPayButton = angiPaymentRequestSuccessAngiPayButton;
    this.angiPaymentRequestSuccessDoneButton = angiPaymentRequestSuccessDoneButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPaymentRequestSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached to parent and bind
    // then searches it.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored: with a non-null root, the two-argument inflate attaches the
    // views and returns the root, which is parent already.
    inflater.inflate(R.layout.screen_angi_payment_request_success, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenAngiPaymentRequestSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, which lets the code after the block name the missing
    // view; e.g. if only the done button is absent, the first five lookups succeed, id ends as
    // angi_payment_request_success_done_button, and that name goes into the message.
    missingId: {
      id = R.id.angi_payment_request_success_subtext;
      TextView angiPaymentRequestSuccessSubtext = ViewBindings.findChildViewById(rootView, id);
      if (angiPaymentRequestSuccessSubtext == null) {
        break missingId;
      }

      id = R.id.angi_payment_request_success_add_bank_account_container;
      // This uses the same generic helper as the other lookups, so the view carrying this ID must
      // be a LinearLayout or a subclass, or the assignment throws a ClassCastException.
      LinearLayout angiPaymentRequestSuccessAddBankAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPaymentRequestSuccessAddBankAccountContainer == null) {
        break missingId;
      }

      id = R.id.angi_payment_request_success_add_bank_account_reminder;
      TextView angiPaymentRequestSuccessAddBankAccountReminder = ViewBindings.findChildViewById(rootView, id);
      if (angiPaymentRequestSuccessAddBankAccountReminder == null) {
        break missingId;
      }

      id = R.id.angi_payment_request_success_add_bank_account_button;
      Button angiPaymentRequestSuccessAddBankAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPaymentRequestSuccessAddBankAccountButton == null) {
        break missingId;
      }

      id = R.id.angi_payment_request_success_angi_pay_button;
      Button angiPaymentRequestSuccessAngiPayButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPaymentRequestSuccessAngiPayButton == null) {
        break missingId;
      }

      id = R.id.angi_payment_request_success_done_button;
      Button angiPaymentRequestSuccessDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPaymentRequestSuccessDoneButton == null) {
        break missingId;
      }

      return new ScreenAngiPaymentRequestSuccessBinding(rootView, angiPaymentRequestSuccessSubtext, angiPaymentRequestSuccessAddBankAccountContainer, angiPaymentRequestSuccessAddBankAccountReminder, angiPaymentRequestSuccessAddBankAccountButton, angiPaymentRequestSuccessAngiPayButton, angiPaymentRequestSuccessDoneButton);
    }
    // Resources resolves the integer id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
