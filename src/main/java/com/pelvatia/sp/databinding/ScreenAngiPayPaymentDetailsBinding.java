/*
 * Binds the payment-details layout to fourteen typed references: plain views for the toolbar, the
 * overview texts, the status list and the info texts, plus two nested bindings for included
 * customer and invoice cards. bind walks the IDs in the same order as the fields. For the two
 * cards it finds the card root first and passes it to that card's own bind, so their inner views
 * are reached through the nested binding. The first ID not found ends the walk with a
 * NullPointerException naming it; after a full pass the root is cast to LinearLayout and the
 * private constructor stores everything.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_angi_pay_payment_details: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPayPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView angiPayPaymentDetailsToolbarBack;

  @NonNull
  public final TextView angiPayPaymentDetailsPaymentOverviewText;

  @NonNull
  public final TextView angiPayPaymentDetailsPaymentOverviewDollarSign;

  @NonNull
  public final TextView angiPayPaymentDetailsPaymentOverviewAmount;

  @NonNull
  public final TextView angiPayPaymentDetailsPaymentStatusText;

  @NonNull
  public final RecyclerView angiPayPaymentDetailsStatusChangeRv;

  @NonNull
  public final TextView angiPayPaymentDetailsPaymentInfoCategoryText;

  @NonNull
  public final TextView angiPayPaymentDetailsPaymentInfoPaymentTypeText;

  @NonNull
  public final TextView angiPayPaymentDetailsPaymentInfoPaymentNoteText;

  /**
   * Declared as TextView, so the view under angi_pay_payment_details_expand_btn must be a TextView
   * or a subclass for the binding to succeed.
   */
  @NonNull
  public final TextView angiPayPaymentDetailsExpandBtn;

  @NonNull
  public final LinearLayout angiPayPaymentDetailsCustomerContainer;

  /**
   * Not a view but the binding of an included card, built in bind from the view found under
   * angi_pay_payment_details_customer; its own fields hold the card's inner views.
   */
  @NonNull
  public final CardAngiPayPaymentDetailsCustomerInfoBinding angiPayPaymentDetailsCustomer;

  /**
   * Same arrangement as the customer card, built from the view found under
   * angi_pay_payment_details_invoice.
   */
  @NonNull
  public final CardAngiPayPaymentDetailsInvoiceBinding angiPayPaymentDetailsInvoice;

  @NonNull
  public final Button angiPayPaymentDetailsApplyPaymentToInvoiceButton;

  /**
   * Takes the root plus fourteen references, fifteen arguments in field order; private so that
   * bind is the only caller and no field can be set to a view that was not found.
   */
  private ScreenAngiPayPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView angiPayPaymentDetailsToolbarBack, @NonNull TextView angiPayPaymentDetailsPaymentOverviewText, @NonNull TextView angiPayPaymentDetailsPaymentOverviewDollarSign, @NonNull TextView angiPayPaymentDetailsPaymentOverviewAmount, @NonNull TextView angiPayPaymentDetailsPaymentStatusText, @NonNull RecyclerView angiPayPaymentDetailsStatusChangeRv, @NonNull TextView angiPayPaymentDetailsPaymentInfoCategoryText, @NonNull TextView angiPayPaymentDetailsPaymentInfoPaymentTypeText, @NonNull TextView angiPayPaymentDetailsPaymentInfoPaymentNoteText, @NonNull TextView angiPayPaymentDetailsExpandBtn, @NonNull LinearLayout angiPayPaymentDetailsCustomerContainer, @NonNull CardAngiPayPaymentDetailsCustomerInfoBinding angiPayPaymentDetailsCustomer, @NonNull CardAngiPayPaymentDetailsInvoiceBinding angiPayPaymentDetailsInvoice, @NonNull Button angiPayPaymentDetailsApplyPaymentToInvoiceButton) {
    this.rootView = rootView;
    this.angiPayPaymentDetailsToolbarBack = angiPayPaymentDetailsToolbarBack;
    this.angiPayPaymentDetailsPaymentOverviewText = angiPayPaymentDetailsPaymentOverviewText;
    this.angiPayPaymentDetailsPaymentOverviewDollarSign = angiPayPaymentDetailsPaymentOverviewDollarSign;
    this.angiPayPaymentDetailsPaymentOverviewAmount = angiPayPaymentDetailsPaymentOverviewAmount;
    this.angiPayPaymentDetailsPaymentStatusText = angiPayPaymentDetailsPaymentStatusText;
    this.angiPayPaymentDetailsStatusChangeRv = angiPayPaymentDetailsStatusChangeRv;
    this.angiPayPaymentDetailsPaymentInfoCategoryText = angiPayPaymentDetailsPaymentInfoCategoryText;
    this.angiPayPaymentDetailsPaymentInfoPaymentTypeText = angiPayPaymentDetailsPaymentInfoPaymentTypeText;
    this.angiPayPaymentDetailsPaymentInfoPaymentNoteText = angiPayPaymentDetailsPaymentInfoPaymentNoteText;
    this.angiPayPaymentDetailsExpandBtn = angiPayPaymentDetailsExpandBtn;
    this.angiPayPaymentDetailsCustomerContainer = angiPayPaymentDetailsCustomerContainer;
    this.angiPayPaymentDetailsCustomer = angiPayPaymentDetailsCustomer;
    this.angiPayPaymentDetailsInvoice = angiPayPaymentDetailsInvoice;
    this.angiPayPaymentDetailsApplyPaymentToInvoiceButton = angiPayPaymentDetailsApplyPaymentToInvoiceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPayPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAngiPayPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the tree is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_angi_pay_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAngiPayPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null, so the block is left with id on
    // the first missing view. For example, if the status list is absent, the five earlier lookups
    // pass and the message ends with id/angi_pay_payment_details_status_change_rv.
    missingId: {
      id = R.id.angi_pay_payment_details_toolbar_back;
      // findChildViewById returns whatever type the variable declares; a view of another type
      // under this ID fails with ClassCastException at the assignment rather than with the
      // missing-ID error.
      ImageView angiPayPaymentDetailsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsToolbarBack == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_payment_overview_text;
      TextView angiPayPaymentDetailsPaymentOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsPaymentOverviewText == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_payment_overview_dollar_sign;
      TextView angiPayPaymentDetailsPaymentOverviewDollarSign = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsPaymentOverviewDollarSign == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_payment_overview_amount;
      TextView angiPayPaymentDetailsPaymentOverviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsPaymentOverviewAmount == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_payment_status_text;
      TextView angiPayPaymentDetailsPaymentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsPaymentStatusText == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_status_change_rv;
      RecyclerView angiPayPaymentDetailsStatusChangeRv = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsStatusChangeRv == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_payment_info_category_text;
      TextView angiPayPaymentDetailsPaymentInfoCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsPaymentInfoCategoryText == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_payment_info_payment_type_text;
      TextView angiPayPaymentDetailsPaymentInfoPaymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsPaymentInfoPaymentTypeText == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_payment_info_payment_note_text;
      TextView angiPayPaymentDetailsPaymentInfoPaymentNoteText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsPaymentInfoPaymentNoteText == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_expand_btn;
      TextView angiPayPaymentDetailsExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsExpandBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_customer_container;
      LinearLayout angiPayPaymentDetailsCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsCustomerContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_payment_details_customer;
      // Looked up as a plain View because only its presence is checked here; its concrete type is
      // left to the card binding.
      View angiPayPaymentDetailsCustomer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsCustomer == null) {
        break missingId;
      }
      // Runs before the invoice and button lookups, so anything the card's own bind throws
      // surfaces before those later IDs are checked.
      CardAngiPayPaymentDetailsCustomerInfoBinding binding_angiPayPaymentDetailsCustomer = CardAngiPayPaymentDetailsCustomerInfoBinding.bind(angiPayPaymentDetailsCustomer);

      id = R.id.angi_pay_payment_details_invoice;
      View angiPayPaymentDetailsInvoice = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsInvoice == null) {
        break missingId;
      }
      // Like the customer card, the invoice card is bound from its found root; the outer binding
      // keeps only the nested binding, not the raw card view.
      CardAngiPayPaymentDetailsInvoiceBinding binding_angiPayPaymentDetailsInvoice = CardAngiPayPaymentDetailsInvoiceBinding.bind(angiPayPaymentDetailsInvoice);

      // Last lookup, reached only after both cards were bound.
      id = R.id.angi_pay_payment_details_apply_payment_to_invoice_button;
      Button angiPayPaymentDetailsApplyPaymentToInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentDetailsApplyPaymentToInvoiceButton == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another type throws
      // ClassCastException only once all fourteen views were found.
      return new ScreenAngiPayPaymentDetailsBinding((LinearLayout) rootView, angiPayPaymentDetailsToolbarBack, angiPayPaymentDetailsPaymentOverviewText, angiPayPaymentDetailsPaymentOverviewDollarSign, angiPayPaymentDetailsPaymentOverviewAmount, angiPayPaymentDetailsPaymentStatusText, angiPayPaymentDetailsStatusChangeRv, angiPayPaymentDetailsPaymentInfoCategoryText, angiPayPaymentDetailsPaymentInfoPaymentTypeText, angiPayPaymentDetailsPaymentInfoPaymentNoteText, angiPayPaymentDetailsExpandBtn, angiPayPaymentDetailsCustomerContainer, binding_angiPayPaymentDetailsCustomer, binding_angiPayPaymentDetailsInvoice, angiPayPaymentDetailsApplyPaymentToInvoiceButton);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
