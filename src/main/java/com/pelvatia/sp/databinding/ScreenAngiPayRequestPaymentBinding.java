/*
 * Binds the request-payment layout, rooted in a FrameLayout, to twenty-eight typed references
 * covering the toolbar, the amount, category, type and note inputs, the recipient and invoice
 * sections, the import and send buttons and two progress indicators. bind is the only path to an
 * instance: each inflate overload ends there, and it walks the IDs in field order. The last one,
 * main_progress_bar, becomes a nested ViewProgressBarBinding. The first ID that is not found stops
 * the walk with a NullPointerException carrying its resource name; after a full pass the root is
 * cast to FrameLayout and every reference is stored.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.pelvatia.sp.util.widgets.ImeBackListenableEditText;

/**
 * Binding for screen_angi_pay_request_payment: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPayRequestPaymentBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, matching the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView angiPayRequestPaymentToolbarBackButton;

  @NonNull
  public final ImageView angiPayRequestPaymentDiscardButton;

  /**
   * A ConstraintLayout found by screen_content; the binding does not reach other views through it,
   * since each of them is looked up separately from the root.
   */
  @NonNull
  public final ConstraintLayout screenContent;

  /**
   * Typed with the project's ImeBackListenableEditText, unlike the note input, which is a plain
   * EditText.
   */
  @NonNull
  public final ImeBackListenableEditText angiPayRequestEnterAmountInput;

  /**
   * Held separately from the amount input; both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView angiPayRequestEnterAmountInputError;

  @NonNull
  public final TextView angiPayRequestPaymentCategoryEditView;

  @NonNull
  public final TextView angiPayRequestPaymentTypeEditView;

  @NonNull
  public final EditText angiPayRequestPaymentNoteInput;

  @NonNull
  public final TextView angiPayRequestPaymentLegalText;

  /**
   * The recipient fields from here through the address are looked up in this order, so a layout
   * missing several of them reports the earliest missing one.
   */
  @NonNull
  public final TextView angiPayRequestPaymentRecipientDropdown;

  @NonNull
  public final LinearLayout angiPayRequestPaymentRecipientExpandedContainer;

  @NonNull
  public final TextView angiPayRequestPaymentRecipientName;

  @NonNull
  public final TextView angiPayRequestPaymentRecipientEmail;

  @NonNull
  public final TextView angiPayRequestPaymentRecipientPhone;

  @NonNull
  public final TextView angiPayRequestPaymentRecipientAddress;

  /**
   * The invoice section runs from this dropdown through the remove button; like every other field
   * it is required, so bind fails if any of its views is missing.
   */
  @NonNull
  public final TextView angiPayRequestPaymentInvoiceDropdown;

  @NonNull
  public final ConstraintLayout angiPayRequestPaymentInvoiceExpandedContainer;

  @NonNull
  public final TextView angiPayRequestPaymentInvoiceSelectCreateDate;

  @NonNull
  public final FrameLayout angiPayRequestPaymentInvoiceSelectStatusContainer;

  @NonNull
  public final TextView angiPayRequestPaymentInvoiceSelectStatus;

  @NonNull
  public final TextView angiPayRequestPaymentInvoiceSelectNumber;

  @NonNull
  public final TextView angiPayRequestPaymentInvoiceSelectBalanceDue;

  @NonNull
  public final TextView angiPayRequestPaymentInvoiceRemoveBtn;

  @NonNull
  public final FrameLayout angiPayRequestPaymentImportInvoiceBtnContainer;

  @NonNull
  public final TextView angiPayRequestPaymentImportInvoiceBtn;

  /**
   * Declared as TextView, so any TextView subclass, a Button included, satisfies this lookup.
   */
  @NonNull
  public final TextView angiPayRequestPaymentSendRequestBtn;

  /**
   * A MaterialProgressView found directly by progress_bar, distinct from mainProgressBar, which is
   * an included layout wrapped in its own binding.
   */
  @NonNull
  public final MaterialProgressView progressBar;

  /**
   * Nested binding built in bind from the view found under main_progress_bar; that view's children
   * are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ViewProgressBarBinding mainProgressBar;

  /**
   * Twenty-nine arguments, the root followed by the twenty-eight references in field order;
   * private, so each instance holds only views that bind actually found.
   */
  private ScreenAngiPayRequestPaymentBinding(@NonNull FrameLayout rootView, @NonNull ImageView angiPayRequestPaymentToolbarBackButton, @NonNull ImageView angiPayRequestPaymentDiscardButton, @NonNull ConstraintLayout screenContent, @NonNull ImeBackListenableEditText angiPayRequestEnterAmountInput, @NonNull TextView angiPayRequestEnterAmountInputError, @NonNull TextView angiPayRequestPaymentCategoryEditView, @NonNull TextView angiPayRequestPaymentTypeEditView, @NonNull EditText angiPayRequestPaymentNoteInput, @NonNull TextView angiPayRequestPaymentLegalText, @NonNull TextView angiPayRequestPaymentRecipientDropdown, @NonNull LinearLayout angiPayRequestPaymentRecipientExpandedContainer, @NonNull TextView angiPayRequestPaymentRecipientName, @NonNull TextView angiPayRequestPaymentRecipientEmail, @NonNull TextView angiPayRequestPaymentRecipientPhone, @NonNull TextView angiPayRequestPaymentRecipientAddress, @NonNull TextView angiPayRequestPaymentInvoiceDropdown, @NonNull ConstraintLayout angiPayRequestPaymentInvoiceExpandedContainer, @NonNull TextView angiPayRequestPaymentInvoiceSelectCreateDate, @NonNull FrameLayout angiPayRequestPaymentInvoiceSelectStatusContainer, @NonNull TextView angiPayRequestPaymentInvoiceSelectStatus, @NonNull TextView angiPayRequestPaymentInvoiceSelectNumber, @NonNull TextView angiPayRequestPaymentInvoiceSelectBalanceDue, @NonNull TextView angiPayRequestPaymentInvoiceRemoveBtn, @NonNull FrameLayout angiPayRequestPaymentImportInvoiceBtnContainer, @NonNull TextView angiPayRequestPaymentImportInvoiceBtn, @NonNull TextView angiPayRequestPaymentSendRequestBtn, @NonNull MaterialProgressView progressBar, @NonNull ViewProgressBarBinding mainProgressBar) {
    this.rootView = rootView;
    this.angiPayRequestPaymentToolbarBackButton = angiPayRequestPaymentToolbarBackButton;
    this.angiPayRequestPaymentDiscardButton = angiPayRequestPaymentDiscardButton;
    this.screenContent = screenContent;
    this.angiPayRequestEnterAmountInput = angiPayRequestEnterAmountInput;
    this.angiPayRequestEnterAmountInputError = angiPayRequestEnterAmountInputError;
    this.angiPayRequestPaymentCategoryEditView = angiPayRequestPaymentCategoryEditView;
    this.angiPayRequestPaymentTypeEditView = angiPayRequestPaymentTypeEditView;
    this.angiPayRequestPaymentNoteInput = angiPayRequestPaymentNoteInput;
    this.angiPayRequestPaymentLegalText = angiPayRequestPaymentLegalText;
    this.angiPayRequestPaymentRecipientDropdown = angiPayRequestPaymentRecipientDropdown;
    this.angiPayRequestPaymentRecipientExpandedContainer = angiPayRequestPaymentRecipientExpandedContainer;
    this.angiPayRequestPaymentRecipientName = angiPayRequestPaymentRecipientName;
    this.angiPayRequestPaymentRecipientEmail = angiPayRequestPaymentRecipientEmail;
    this.angiPayRequestPaymentRecipientPhone = angiPayRequestPaymentRecipientPhone;
    this.angiPayRequestPaymentRecipientAddress = angiPayRequestPaymentRecipientAddress;
    this.angiPayRequestPaymentInvoiceDropdown = angiPayRequestPaymentInvoiceDropdown;
    this.angiPayRequestPaymentInvoiceExpandedContainer = angiPayRequestPaymentInvoiceExpandedContainer;
    this.angiPayRequestPaymentInvoiceSelectCreateDate = angiPayRequestPaymentInvoiceSelectCreateDate;
    this.angiPayRequestPaymentInvoiceSelectStatusContainer = angiPayRequestPaymentInvoiceSelectStatusContainer;
    this.angiPayRequestPaymentInvoiceSelectStatus = angiPayRequestPaymentInvoiceSelectStatus;
    this.angiPayRequestPaymentInvoiceSelectNumber = angiPayRequestPaymentInvoiceSelectNumber;
    this.angiPayRequestPaymentInvoiceSelectBalanceDue = angiPayRequestPaymentInvoiceSelectBalanceDue;
    this.angiPayRequestPaymentInvoiceRemoveBtn = angiPayRequestPaymentInvoiceRemoveBtn;
    this.angiPayRequestPaymentImportInvoiceBtnContainer = angiPayRequestPaymentImportInvoiceBtnContainer;
    this.angiPayRequestPaymentImportInvoiceBtn = angiPayRequestPaymentImportInvoiceBtn;
    this.angiPayRequestPaymentSendRequestBtn = angiPayRequestPaymentSendRequestBtn;
    this.progressBar = progressBar;
    this.mainProgressBar = mainProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to the constructor, the same view that inflate added to the
    // parent when asked.
    return rootView;
  }

  @NonNull
  public static ScreenAngiPayRequestPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAngiPayRequestPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own FrameLayout and the
    // parent only lends layout params. Attaching is done by addView when requested, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.screen_angi_pay_request_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAngiPayRequestPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit: break leaves the block with id
    // on the view just searched for, and the code after the block turns it into the error.
    missingId: {
      id = R.id.angi_pay_request_payment_toolbar_back_button;
      // If several views in the tree share an ID, the first match found by the search under
      // rootView is the one bound.
      ImageView angiPayRequestPaymentToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_discard_button;
      ImageView angiPayRequestPaymentDiscardButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentDiscardButton == null) {
        break missingId;
      }

      // Worked case: with the back and discard images present and screen_content absent, id is
      // R.id.screen_content at the break and the message ends with id/screen_content.
      id = R.id.screen_content;
      ConstraintLayout screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      // A view found under this ID passes only if it is an ImeBackListenableEditText; any other
      // class makes the implicit cast from the generic lookup throw ClassCastException here.
      id = R.id.angi_pay_request_enter_amount_input;
      ImeBackListenableEditText angiPayRequestEnterAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestEnterAmountInput == null) {
        break missingId;
      }

      // Checked right after the amount input, so a layout missing both reports the input.
      id = R.id.angi_pay_request_enter_amount_input_error;
      TextView angiPayRequestEnterAmountInputError = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestEnterAmountInputError == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_category_edit_view;
      TextView angiPayRequestPaymentCategoryEditView = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentCategoryEditView == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_type_edit_view;
      TextView angiPayRequestPaymentTypeEditView = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentTypeEditView == null) {
        break missingId;
      }

      // Only needs to be an EditText; a subclass found under this ID is accepted.
      id = R.id.angi_pay_request_payment_note_input;
      EditText angiPayRequestPaymentNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentNoteInput == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_legal_text;
      TextView angiPayRequestPaymentLegalText = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentLegalText == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_recipient_dropdown;
      TextView angiPayRequestPaymentRecipientDropdown = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentRecipientDropdown == null) {
        break missingId;
      }

      // A LinearLayout, while the invoice expanded container further down is a ConstraintLayout;
      // each lookup's declared type must match the layout.
      id = R.id.angi_pay_request_payment_recipient_expanded_container;
      LinearLayout angiPayRequestPaymentRecipientExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentRecipientExpandedContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_recipient_name;
      TextView angiPayRequestPaymentRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentRecipientName == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_recipient_email;
      TextView angiPayRequestPaymentRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentRecipientEmail == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_recipient_phone;
      TextView angiPayRequestPaymentRecipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentRecipientPhone == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_recipient_address;
      TextView angiPayRequestPaymentRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentRecipientAddress == null) {
        break missingId;
      }

      // Invoice lookups start here and run in field order to the remove button; the import
      // container and button follow.
      id = R.id.angi_pay_request_payment_invoice_dropdown;
      TextView angiPayRequestPaymentInvoiceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentInvoiceDropdown == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_invoice_expanded_container;
      ConstraintLayout angiPayRequestPaymentInvoiceExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentInvoiceExpandedContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_invoice_select_create_date;
      TextView angiPayRequestPaymentInvoiceSelectCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentInvoiceSelectCreateDate == null) {
        break missingId;
      }

      // The status container and the status text are two separate lookups, each from the root, so
      // both IDs are required.
      id = R.id.angi_pay_request_payment_invoice_select_status_container;
      FrameLayout angiPayRequestPaymentInvoiceSelectStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentInvoiceSelectStatusContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_invoice_select_status;
      TextView angiPayRequestPaymentInvoiceSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentInvoiceSelectStatus == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_invoice_select_number;
      TextView angiPayRequestPaymentInvoiceSelectNumber = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentInvoiceSelectNumber == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_invoice_select_balance_due;
      TextView angiPayRequestPaymentInvoiceSelectBalanceDue = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentInvoiceSelectBalanceDue == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_invoice_remove_btn;
      TextView angiPayRequestPaymentInvoiceRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentInvoiceRemoveBtn == null) {
        break missingId;
      }

      // Same pairing for the import button: the FrameLayout container and the TextView are
      // separate required lookups.
      id = R.id.angi_pay_request_payment_import_invoice_btn_container;
      FrameLayout angiPayRequestPaymentImportInvoiceBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentImportInvoiceBtnContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_request_payment_import_invoice_btn;
      TextView angiPayRequestPaymentImportInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentImportInvoiceBtn == null) {
        break missingId;
      }

      // The send-request button is the last plain TextView lookup before the two progress views.
      id = R.id.angi_pay_request_payment_send_request_btn;
      TextView angiPayRequestPaymentSendRequestBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayRequestPaymentSendRequestBtn == null) {
        break missingId;
      }

      // progress_bar and main_progress_bar are different IDs. The first must be a
      // MaterialProgressView; the second can be any view, because only its presence is checked
      // before it is handed to ViewProgressBarBinding.
      id = R.id.progress_bar;
      MaterialProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.main_progress_bar;
      View mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }
      // Anything ViewProgressBarBinding.bind throws propagates from here, after all earlier
      // lookups passed.
      ViewProgressBarBinding binding_mainProgressBar = ViewProgressBarBinding.bind(mainProgressBar);

      // Last step of a full pass: the cast to FrameLayout throws ClassCastException if the root
      // has another type, then the constructor stores all twenty-eight references.
      return new ScreenAngiPayRequestPaymentBinding((FrameLayout) rootView, angiPayRequestPaymentToolbarBackButton, angiPayRequestPaymentDiscardButton, screenContent, angiPayRequestEnterAmountInput, angiPayRequestEnterAmountInputError, angiPayRequestPaymentCategoryEditView, angiPayRequestPaymentTypeEditView, angiPayRequestPaymentNoteInput, angiPayRequestPaymentLegalText, angiPayRequestPaymentRecipientDropdown, angiPayRequestPaymentRecipientExpandedContainer, angiPayRequestPaymentRecipientName, angiPayRequestPaymentRecipientEmail, angiPayRequestPaymentRecipientPhone, angiPayRequestPaymentRecipientAddress, angiPayRequestPaymentInvoiceDropdown, angiPayRequestPaymentInvoiceExpandedContainer, angiPayRequestPaymentInvoiceSelectCreateDate, angiPayRequestPaymentInvoiceSelectStatusContainer, angiPayRequestPaymentInvoiceSelectStatus, angiPayRequestPaymentInvoiceSelectNumber, angiPayRequestPaymentInvoiceSelectBalanceDue, angiPayRequestPaymentInvoiceRemoveBtn, angiPayRequestPaymentImportInvoiceBtnContainer, angiPayRequestPaymentImportInvoiceBtn, angiPayRequestPaymentSendRequestBtn, progressBar, binding_mainProgressBar);
    }
    // getResourceName gives the package:type/entry form, so the message names the view by its
    // layout ID rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
