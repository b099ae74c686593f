/*
 * Binds the activity_pay_for_all_customer_search layout, rooted in a ConstraintLayout, to typed
 * fields, one of which is itself a binding for an included card. inflate inflates the layout and
 * calls bind. bind looks up twelve views by snake_case ids, stores each under the camelCase field
 * of the same words, and hands the card's view to ListitemPayforallCustomerBinding.bind before
 * continuing. An instance is built only when all twelve lookups succeed and the nested bind
 * returns.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ActivityPayForAllCustomerSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextInputEditText customerNameEdittext;

  @NonNull
  public final TextInputLayout customerNameTextinputlayout;

  @NonNull
  public final TextView enterCustomerNameTitle;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout leadsList;

  @NonNull
  public final TextView message;

  /**
   * Holds the nested binding created in bind, not the View found at R.id.new_customer_card.
   */
  @NonNull
  public final ListitemPayforallCustomerBinding newCustomerCard;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button requestFromContactsButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the nested card binding in place of a view, in field order. There are three TextView
   * and two ImageView parameters, which could be swapped without a compile error, so this order
   * must stay in step with the call in bind.
   */
  private ActivityPayForAllCustomerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextInputEditText customerNameEdittext,
      @NonNull TextInputLayout customerNameTextinputlayout,
      @NonNull TextView enterCustomerNameTitle, @NonNull ImageView headerImage,
      @NonNull LinearLayout leadsList, @NonNull TextView message,
      @NonNull ListitemPayforallCustomerBinding newCustomerCard, @NonNull ProgressBar progress,
      @NonNull Button requestFromContactsButton, @NonNull ScrollView scrollView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.customerNameEdittext = customerNameEdittext;
    this.customerNameTextinputlayout = customerNameTextinputlayout;
    this.enterCustomerNameTitle = enterCustomerNameTitle;
    this.headerImage = headerImage;
    this.leadsList = leadsList;
    this.message = message;
    this.newCustomerCard = newCustomerCard;
    this.progress = progress;
    this.requestFromContactsButton = requestFromContactsButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayForAllCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayForAllCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the result is the layout's own root, then adds it to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_for_all_customer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayForAllCustomerSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the field order; the first absent id is the one reported.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.customer_name_edittext;
      TextInputEditText customerNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (customerNameEdittext == null) {
        break missingId;
      }

      id = R.id.customer_name_textinputlayout;
      TextInputLayout customerNameTextinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTextinputlayout == null) {
        break missingId;
      }

      id = R.id.enter_customer_name_title;
      TextView enterCustomerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterCustomerNameTitle == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.leads_list;
      LinearLayout leadsList = ViewBindings.findChildViewById(rootView, id);
      if (leadsList == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.new_customer_card;
      // Looked up as a plain View because only its presence is checked here; what sits inside it
      // is left to the nested binding.
      View newCustomerCard = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCard == null) {
        break missingId;
      }
      // The nested bind works from newCustomerCard. If it throws, that exception propagates out of
      // this bind, and the lookups for progress, request_from_contacts_button, scroll_view and
      // title_text never run.
      ListitemPayforallCustomerBinding binding_newCustomerCard = ListitemPayforallCustomerBinding.bind(newCustomerCard);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.request_from_contacts_button;
      Button requestFromContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestFromContactsButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout, matching the rootView field; any other
      // root throws ClassCastException here.
      return new ActivityPayForAllCustomerSearchBinding((ConstraintLayout) rootView, closeButton,
          customerNameEdittext, customerNameTextinputlayout, enterCustomerNameTitle, headerImage,
          leadsList, message, binding_newCustomerCard, progress, requestFromContactsButton,
          scrollView, titleText);
    }
    // For example, with every view through message found and new_customer_card absent, id is
    // R.id.new_customer_card here, and the nested bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
