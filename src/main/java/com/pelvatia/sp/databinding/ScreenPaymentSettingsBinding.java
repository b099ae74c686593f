/*
 * Holds typed references to eight views of screen_payment_settings under its ConstraintLayout
 * root: four buttons, a TextView bound under an add bank account id, two LinearLayout containers
 * and a plain divider view. inflate creates the layout unattached, optionally adds it to a parent,
 * and passes the layout's own root to bind. bind looks up every id in declaration order and throws
 * with the resource name of the first one that is absent, so a returned binding holds all eight
 * views.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenPaymentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button paymentSettingsToolbarBackButton;

  @NonNull
  public final Button selectPaymentProcessorButton;

  /**
   * Typed as TextView, not Button, so the view under this id may be any TextView subclass, Button
   * included.
   */
  @NonNull
  public final TextView paymentSettingsAddBankAccountButton;

  @NonNull
  public final Button paymentSettingsOptOutButton;

  @NonNull
  public final Button paymentSettingsFaqButton;

  /**
   * Container views are required just like the controls, and bind fails if either LinearLayout is
   * absent.
   */
  @NonNull
  public final LinearLayout paymentSettingsAddBankAccountContainer;

  @NonNull
  public final LinearLayout paymentSettingsOptOutContainer;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View selectPaymentProcessorDivider;

  private ScreenPaymentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button paymentSettingsToolbarBackButton, @NonNull Button selectPaymentProcessorButton, @NonNull TextView paymentSettingsAddBankAccountButton, @NonNull Button paymentSettingsOptOutButton, @NonNull Button paymentSettingsFaqButton, @NonNull LinearLayout paymentSettingsAddBankAccountContainer, @NonNull LinearLayout paymentSettingsOptOutContainer, @NonNull View selectPaymentProcessorDivider) {
    this.rootView = rootView;
    this.paymentSettingsToolbarBackButton = paymentSettingsToolbarBackButton;
    this.selectPaymentProcessorButton = selectPaymentProcessorButton;
    this.paymentSettingsAddBankAccountButton = paymentSettingsAddBankAccountButton;
    this.paymentSettingsOptOutButton = paymentSettingsOptOutButton;
    this.paymentSettingsFaqButton = paymentSettingsFaqButton;
    this.paymentSettingsAddBankAccountContainer = paymentSettingsAddBankAccountContainer;
    this.paymentSettingsOptOutContainer = paymentSettingsOptOutContainer;
    this.selectPaymentProcessorDivider = selectPaymentProcessorDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout parameters here. Attachment is done separately by addView, so
    // bind always receives the layout's root. Passing attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.screen_payment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPaymentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.payment_settings_toolbar_back_button;
      Button paymentSettingsToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.select_payment_processor_button;
      Button selectPaymentProcessorButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentProcessorButton == null) {
        break missingId;
      }

      id = R.id.payment_settings_add_bank_account_button;
      TextView paymentSettingsAddBankAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsAddBankAccountButton == null) {
        break missingId;
      }

      id = R.id.payment_settings_opt_out_button;
      Button paymentSettingsOptOutButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsOptOutButton == null) {
        break missingId;
      }

      id = R.id.payment_settings_faq_button;
      Button paymentSettingsFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsFaqButton == null) {
        break missingId;
      }

      id = R.id.payment_settings_add_bank_account_container;
      LinearLayout paymentSettingsAddBankAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsAddBankAccountContainer == null) {
        break missingId;
      }

      id = R.id.payment_settings_opt_out_container;
      LinearLayout paymentSettingsOptOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsOptOutContainer == null) {
        break missingId;
      }

      id = R.id.select_payment_processor_divider;
      // The last lookup. Because it is typed View, only absence, not class, can make it fail.
      View selectPaymentProcessorDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentProcessorDivider == null) {
        break missingId;
      }

      // All eight views were found. The cast then requires rootView to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ScreenPaymentSettingsBinding((ConstraintLayout) rootView, paymentSettingsToolbarBackButton, selectPaymentProcessorButton, paymentSettingsAddBankAccountButton, paymentSettingsOptOutButton, paymentSettingsFaqButton, paymentSettingsAddBankAccountContainer, paymentSettingsOptOutContainer, selectPaymentProcessorDivider);
    }
    // Example: with the opt out container absent, id equals
    // R.id.payment_settings_opt_out_container, the divider is never searched, and the message
    // names that container's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
