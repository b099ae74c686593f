/*
 * Wraps the inflated activity_payment_request_or_edit layout, a LinearLayout root with a toolbar,
 * amount and note inputs, customer-name and task-description text views, a payment-type selector,
 * a Next button, and a bottom group of text views whose IDs name totals and a fee, so callers get
 * typed fields instead of ID lookups. Both inflate overloads build the tree and hand its root to
 * bind. bind looks up each required child in a fixed order, wraps the toolbar in its own binding
 * and passes everything to the private constructor. No binding exists with a missing view, because
 * the first absent ID ends bind with an exception.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

/**
 * Each field is assigned once and is non-null for any instance, because the only constructor is
 * private and is called from bind only after all lookups succeed.
 */
public final class ActivityPaymentRequestOrEditBinding implements ViewBinding {
  /**
   * Stored root for getRoot. bind casts its argument to LinearLayout, so a layout with a different
   * top element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextInputEditText requestPaymentAmount;

  @NonNull
  public final TextInputLayout requestPaymentAmountInput;

  /**
   * Bound as a plain TextView rather than an input field, unlike amount and note, which each have
   * a TextInputEditText and a TextInputLayout.
   */
  @NonNull
  public final TextView requestPaymentCustomerName;

  @NonNull
  public final Button requestPaymentNextButton;

  @NonNull
  public final TextInputEditText requestPaymentNote;

  @NonNull
  public final TextInputLayout requestPaymentNoteInput;

  @NonNull
  public final ScrollView requestPaymentScrollview;

  @NonNull
  public final TextView requestPaymentTaskDescription;

  /**
   * Container for the text views below whose IDs begin with requestPaymentWinJobs; holding it lets
   * a caller change that group's visibility as a unit.
   */
  @NonNull
  public final LinearLayout requestPaymentWinJobsBottomLayout;

  /**
   * Declared as a plain View, so any view class used for the divider in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View requestPaymentWinJobsDivider;

  @NonNull
  public final TextView requestPaymentWinJobsHAPercentage;

  @NonNull
  public final TextView requestPaymentWinJobsJobTotalDollars;

  @NonNull
  public final TextView requestPaymentWinJobsProjectTotal;

  @NonNull
  public final TextView requestPaymentWinJobsWinFeeDollars;

  @NonNull
  public final TextView requestPaymentWinJobsYoullReceiveDollars;

  /**
   * Bound as two separate required views, a FrameLayout and a TextInputEditText, whose IDs lack
   * the requestPayment prefix the other fields use; the layout must use exactly these IDs.
   */
  @NonNull
  public final FrameLayout selectPaymentTypeButton;

  @NonNull
  public final TextInputEditText selectPaymentTypeButtonText;

  /**
   * Stores references only; this parameter order is the one bind's constructor call must follow.
   */
  private ActivityPaymentRequestOrEditBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull TextInputEditText requestPaymentAmount,
      @NonNull TextInputLayout requestPaymentAmountInput,
      @NonNull TextView requestPaymentCustomerName, @NonNull Button requestPaymentNextButton,
      @NonNull TextInputEditText requestPaymentNote,
      @NonNull TextInputLayout requestPaymentNoteInput, @NonNull ScrollView requestPaymentScrollview,
      @NonNull TextView requestPaymentTaskDescription,
      @NonNull LinearLayout requestPaymentWinJobsBottomLayout,
      @NonNull View requestPaymentWinJobsDivider, @NonNull TextView requestPaymentWinJobsHAPercentage,
      @NonNull TextView requestPaymentWinJobsJobTotalDollars,
      @NonNull TextView requestPaymentWinJobsProjectTotal,
      @NonNull TextView requestPaymentWinJobsWinFeeDollars,
      @NonNull TextView requestPaymentWinJobsYoullReceiveDollars,
      @NonNull FrameLayout selectPaymentTypeButton,
      @NonNull TextInputEditText selectPaymentTypeButtonText) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.requestPaymentAmount = requestPaymentAmount;
    this.requestPaymentAmountInput = requestPaymentAmountInput;
    this.requestPaymentCustomerName = requestPaymentCustomerName;
    this.requestPaymentNextButton = requestPaymentNextButton;
    this.requestPaymentNote = requestPaymentNote;
    this.requestPaymentNoteInput = requestPaymentNoteInput;
    this.requestPaymentScrollview = requestPaymentScrollview;
    this.requestPaymentTaskDescription = requestPaymentTaskDescription;
    this.requestPaymentWinJobsBottomLayout = requestPaymentWinJobsBottomLayout;
    this.requestPaymentWinJobsDivider = requestPaymentWinJobsDivider;
    this.requestPaymentWinJobsHAPercentage = requestPaymentWinJobsHAPercentage;
    this.requestPaymentWinJobsJobTotalDollars = requestPaymentWinJobsJobTotalDollars;
    this.requestPaymentWinJobsProjectTotal = requestPaymentWinJobsProjectTotal;
    this.requestPaymentWinJobsWinFeeDollars = requestPaymentWinJobsWinFeeDollars;
    this.requestPaymentWinJobsYoullReceiveDollars = requestPaymentWinJobsYoullReceiveDollars;
    this.selectPaymentTypeButton = selectPaymentTypeButton;
    this.selectPaymentTypeButtonText = selectPaymentTypeButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRequestOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment, leaving the root's
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRequestOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the root's layout parameters; inflation is always
    // unattached, and attachment happens explicitly next.
    View root = inflater.inflate(R.layout.activity_payment_request_or_edit, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root, not the parent, so lookups cover only this layout's views.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRequestOrEditBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out with id left at the ID that failed. For example, if
    // requestPaymentNote exists but requestPaymentNoteInput does not, the break leaves id equal to
    // R.id.requestPaymentNoteInput, and the code after the block reports that name.
    missingId: {
      id = R.id.main_toolbar;
      // The toolbar is looked up as a plain View and then wrapped by
      // NavigationToolbarBinding.bind, so its children are reached through that nested binding.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.requestPaymentAmount;
      // findChildViewById returns the view under rootView with this ID, typed to the variable, or
      // null when there is none; that null is the only signal the checks use.
      TextInputEditText requestPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentAmount == null) {
        break missingId;
      }

      id = R.id.requestPaymentAmountInput;
      TextInputLayout requestPaymentAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentAmountInput == null) {
        break missingId;
      }

      id = R.id.requestPaymentCustomerName;
      TextView requestPaymentCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentCustomerName == null) {
        break missingId;
      }

      id = R.id.requestPaymentNextButton;
      Button requestPaymentNextButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentNextButton == null) {
        break missingId;
      }

      id = R.id.requestPaymentNote;
      TextInputEditText requestPaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentNote == null) {
        break missingId;
      }

      id = R.id.requestPaymentNoteInput;
      TextInputLayout requestPaymentNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentNoteInput == null) {
        break missingId;
      }

      id = R.id.requestPaymentScrollview;
      ScrollView requestPaymentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentScrollview == null) {
        break missingId;
      }

      id = R.id.requestPaymentTaskDescription;
      TextView requestPaymentTaskDescription = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentTaskDescription == null) {
        break missingId;
      }

      id = R.id.requestPaymentWinJobsBottomLayout;
      LinearLayout requestPaymentWinJobsBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentWinJobsBottomLayout == null) {
        break missingId;
      }

      id = R.id.requestPaymentWinJobsDivider;
      View requestPaymentWinJobsDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentWinJobsDivider == null) {
        break missingId;
      }

      id = R.id.requestPaymentWinJobsHAPercentage;
      TextView requestPaymentWinJobsHAPercentage = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentWinJobsHAPercentage == null) {
        break missingId;
      }

      id = R.id.requestPaymentWinJobsJobTotalDollars;
      TextView requestPaymentWinJobsJobTotalDollars = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentWinJobsJobTotalDollars == null) {
        break missingId;
      }

      id = R.id.requestPaymentWinJobsProjectTotal;
      TextView requestPaymentWinJobsProjectTotal = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentWinJobsProjectTotal == null) {
        break missingId;
      }

      id = R.id.requestPaymentWinJobsWinFeeDollars;
      TextView requestPaymentWinJobsWinFeeDollars = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentWinJobsWinFeeDollars == null) {
        break missingId;
      }

      id = R.id.requestPaymentWinJobsYoullReceiveDollars;
      TextView requestPaymentWinJobsYoullReceiveDollars = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentWinJobsYoullReceiveDollars == null) {
        break missingId;
      }

      id = R.id.selectPaymentTypeButton;
      FrameLayout selectPaymentTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentTypeButton == null) {
        break missingId;
      }

      id = R.id.selectPaymentTypeButtonText;
      TextInputEditText selectPaymentTypeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentTypeButtonText == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups succeeded. Arguments must follow the constructor's
      // order, because many adjacent parameters are TextViews and a swap would still compile.
      return new ActivityPaymentRequestOrEditBinding((LinearLayout) rootView, binding_mainToolbar,
          requestPaymentAmount, requestPaymentAmountInput, requestPaymentCustomerName,
          requestPaymentNextButton, requestPaymentNote, requestPaymentNoteInput,
          requestPaymentScrollview, requestPaymentTaskDescription, requestPaymentWinJobsBottomLayout,
          requestPaymentWinJobsDivider, requestPaymentWinJobsHAPercentage,
          requestPaymentWinJobsJobTotalDollars, requestPaymentWinJobsProjectTotal,
          requestPaymentWinJobsWinFeeDollars, requestPaymentWinJobsYoullReceiveDollars,
          selectPaymentTypeButton, selectPaymentTypeButtonText);
    }
    // Runs only after a break. getResourceName gives the ID in package:type/entry form, so the
    // message names the missing view, for example ending in id/requestPaymentNoteInput.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means no caller ever gets a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
