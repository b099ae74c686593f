/*
 * Binds the unpaid-request details screen, whose root is a LinearLayout, with its toolbar icons,
 * amount and request-info texts, customer and invoice sections, and a resend button. Unlike the
 * parent-based bindings, inflate creates a standalone view tree and adds it to a parent only when
 * asked. bind checks thirteen IDs in a fixed order and wraps the two included card layouts in
 * their own bindings right after finding them. It casts the root to LinearLayout only once every
 * lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_angi_pay_unpaid_request_details: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPayUnpaidRequestDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView angiPayUnpaidRequestDetailsToolbarBack;

  @NonNull
  public final ImageView angiPayUnpaidRequestDetailsToolbarTrash;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsRequestOverviewDollarSign;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsRequestOverviewAmount;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsRequestInfoCategoryText;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsRequestInfoPaymentTypeText;

  @NonNull
  public final TextView angiPayUnpaidRequestDetailsRequestInfoPaymentNoteText;

  /**
   * It is looked up as a TextView, so whatever view carries this ID must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView angiPayUnpaidRequestDetailsRequestInfoPaymentNoteExpandBtn;

  /**
   * The container and the card inside it are bound separately: the container as a plain
   * LinearLayout, and the card through its own binding class in the next field.
   */
  @NonNull
  public final LinearLayout angiPayUnpaidRequestDetailsCustomerContainer;

  @NonNull
  public final CardAngiPayUnpaidRequestDetailsCustomerBinding angiPayUnpaidRequestDetailsCustomer;

  @NonNull
  public final LinearLayout angiPayUnpaidRequestDetailsInvoiceContainer;

  @NonNull
  public final CardAngiPayUnpaidRequestDetailsInvoiceBinding angiPayUnpaidRequestDetailsInvoice;

  @NonNull
  public final Button angiPayUnpaidRequestDetailsResendRequestButton;

  private ScreenAngiPayUnpaidRequestDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView angiPayUnpaidRequestDetailsToolbarBack, @NonNull ImageView angiPayUnpaidRequestDetailsToolbarTrash, @NonNull TextView angiPayUnpaidRequestDetailsRequestOverviewDollarSign, @NonNull TextView angiPayUnpaidRequestDetailsRequestOverviewAmount, @NonNull TextView angiPayUnpaidRequestDetailsRequestInfoCategoryText, @NonNull TextView angiPayUnpaidRequestDetailsRequestInfoPaymentTypeText, @NonNull TextView angiPayUnpaidRequestDetailsRequestInfoPaymentNoteText, @NonNull TextView angiPayUnpaidRequestDetailsRequestInfoPaymentNoteExpandBtn, @NonNull LinearLayout angiPayUnpaidRequestDetailsCustomerContainer, @NonNull CardAngiPayUnpaidRequestDetailsCustomerBinding angiPayUnpaidRequestDetailsCustomer, @NonNull LinearLayout angiPayUnpaidRequestDetailsInvoiceContainer, @NonNull CardAngiPayUnpaidRequestDetailsInvoiceBinding angiPayUnpaidRequestDetailsInvoice, @NonNull Button angiPayUnpaidRequestDetailsResendRequestButton) {
    this.rootView = rootView;
    this.angiPayUnpaidRequestDetailsToolbarBack = angiPayUnpaidRequestDetailsToolbarBack;
    this.angiPayUnpaidRequestDetailsToolbarTrash = angiPayUnpaidRequestDetailsToolbarTrash;
    this.angiPayUnpaidRequestDetailsRequestOverviewDollarSign = angiPayUnpaidRequestDetailsRequestOverviewDollarSign;
    this.angiPayUnpaidRequestDetailsRequestOverviewAmount = angiPayUnpaidRequestDetailsRequestOverviewAmount;
    this.angiPayUnpaidRequestDetailsRequestInfoCategoryText = angiPayUnpaidRequestDetailsRequestInfoCategoryText;
    this.angiPayUnpaidRequestDetailsRequestInfoPaymentTypeText = angiPayUnpaidRequestDetailsRequestInfoPaymentTypeText;
    this.angiPayUnpaidRequestDetailsRequestInfoPaymentNoteText = angiPayUnpaidRequestDetailsRequestInfoPaymentNoteText;
    this.angiPayUnpaidRequestDetailsRequestInfoPaymentNoteExpandBtn = angiPayUnpaidRequestDetailsRequestInfoPaymentNoteExpandBtn;
    this.angiPayUnpaidRequestDetailsCustomerContainer = angiPayUnpaidRequestDetailsCustomerContainer;
    this.angiPayUnpaidRequestDetailsCustomer = angiPayUnpaidRequestDetailsCustomer;
    this.angiPayUnpaidRequestDetailsInvoiceContainer = angiPayUnpaidRequestDetailsInvoiceContainer;
    this.angiPayUnpaidRequestDetailsInvoice = angiPayUnpaidRequestDetailsInvoice;
    this.angiPayUnpaidRequestDetailsResendRequestButton = angiPayUnpaidRequestDetailsResendRequestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPayUnpaidRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload inflates with no parent and without attaching, so the caller must
    // add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAngiPayUnpaidRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters and returns the new view; any attachment is done explicitly below.
    View root = inflater.inflate(R.layout.screen_angi_pay_unpaid_request_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so the lookups search only this layout's
    // own tree.
    return bind(root);
  }

  @NonNull
  public static ScreenAngiPayUnpaidRequestDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves id naming the first missing view;
    // e.g. with the trash icon absent, the back icon is found, id becomes
    // angi_pay_unpaid_request_details_toolbar_trash, and no later lookups run.
    missingId: {
      id = R.id.angi_pay_unpaid_request_details_toolbar_back;
      ImageView angiPayUnpaidRequestDetailsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsToolbarBack == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_toolbar_trash;
      ImageView angiPayUnpaidRequestDetailsToolbarTrash = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsToolbarTrash == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_request_overview_dollar_sign;
      // findChildViewById is generic, so its result is cast to the declared widget type; a view of
      // another type under this ID raises a ClassCastException instead of the missing-ID error.
      TextView angiPayUnpaidRequestDetailsRequestOverviewDollarSign = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsRequestOverviewDollarSign == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_request_overview_amount;
      TextView angiPayUnpaidRequestDetailsRequestOverviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsRequestOverviewAmount == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_request_info_category_text;
      TextView angiPayUnpaidRequestDetailsRequestInfoCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsRequestInfoCategoryText == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_request_info_payment_type_text;
      TextView angiPayUnpaidRequestDetailsRequestInfoPaymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsRequestInfoPaymentTypeText == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_request_info_payment_note_text;
      TextView angiPayUnpaidRequestDetailsRequestInfoPaymentNoteText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsRequestInfoPaymentNoteText == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_request_info_payment_note_expand_btn;
      TextView angiPayUnpaidRequestDetailsRequestInfoPaymentNoteExpandBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsRequestInfoPaymentNoteExpandBtn == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_customer_container;
      LinearLayout angiPayUnpaidRequestDetailsCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsCustomerContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_customer;
      // This is found as a plain View; the card's typed children are reached through the nested
      // binding created from it just below.
      View angiPayUnpaidRequestDetailsCustomer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsCustomer == null) {
        break missingId;
      }
      // The nested binding is created between lookups, as soon as its root view is known to be
      // present, so it never receives null.
      CardAngiPayUnpaidRequestDetailsCustomerBinding binding_angiPayUnpaidRequestDetailsCustomer = CardAngiPayUnpaidRequestDetailsCustomerBinding.bind(angiPayUnpaidRequestDetailsCustomer);

      id = R.id.angi_pay_unpaid_request_details_invoice_container;
      LinearLayout angiPayUnpaidRequestDetailsInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsInvoiceContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_request_details_invoice;
      View angiPayUnpaidRequestDetailsInvoice = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsInvoice == null) {
        break missingId;
      }
      // The invoice card is handled the same way as the customer card: the null check comes first,
      // then its own binding is created.
      CardAngiPayUnpaidRequestDetailsInvoiceBinding binding_angiPayUnpaidRequestDetailsInvoice = CardAngiPayUnpaidRequestDetailsInvoiceBinding.bind(angiPayUnpaidRequestDetailsInvoice);

      id = R.id.angi_pay_unpaid_request_details_resend_request_button;
      Button angiPayUnpaidRequestDetailsResendRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestDetailsResendRequestButton == null) {
        break missingId;
      }

      // The root's type is not checked until here: a root that is not a LinearLayout passes every
      // lookup and then fails with a ClassCastException.
      return new ScreenAngiPayUnpaidRequestDetailsBinding((LinearLayout) rootView, angiPayUnpaidRequestDetailsToolbarBack, angiPayUnpaidRequestDetailsToolbarTrash, angiPayUnpaidRequestDetailsRequestOverviewDollarSign, angiPayUnpaidRequestDetailsRequestOverviewAmount, angiPayUnpaidRequestDetailsRequestInfoCategoryText, angiPayUnpaidRequestDetailsRequestInfoPaymentTypeText, angiPayUnpaidRequestDetailsRequestInfoPaymentNoteText, angiPayUnpaidRequestDetailsRequestInfoPaymentNoteExpandBtn, angiPayUnpaidRequestDetailsCustomerContainer, binding_angiPayUnpaidRequestDetailsCustomer, angiPayUnpaidRequestDetailsInvoiceContainer, binding_angiPayUnpaidRequestDetailsInvoice, angiPayUnpaidRequestDetailsResendRequestButton);
    }
    // This line is reached only through a break; the numeric id is turned into its resource name
    // so that the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
