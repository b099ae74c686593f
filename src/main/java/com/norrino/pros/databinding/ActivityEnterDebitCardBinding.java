/*
 * Binds the debit card entry layout, which has a ConstraintLayout root, to typed fields: the
 * shared toolbar binding, a submit button, a Stripe Android CardInputWidget and a terms checkbox.
 * Both inflate methods pass the inflated root to bind. bind checks four ids in a fixed order and
 * builds the object only when all of them are found; otherwise it throws with the first missing
 * id's resource name.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.stripe.android.view.CardInputWidget;

public final class ActivityEnterDebitCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final Button paymentAddDebitCardButton;

  @NonNull
  public final CardInputWidget paymentAddDebitCardInput;

  @NonNull
  public final CheckBox paymentAddDebitCardTerms;

  private ActivityEnterDebitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar, @NonNull Button paymentAddDebitCardButton,
      @NonNull CardInputWidget paymentAddDebitCardInput,
      @NonNull CheckBox paymentAddDebitCardTerms) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.paymentAddDebitCardButton = paymentAddDebitCardButton;
    this.paymentAddDebitCardInput = paymentAddDebitCardInput;
    this.paymentAddDebitCardTerms = paymentAddDebitCardTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is added to it separately, and only when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_enter_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterDebitCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Converts the raw toolbar view into its own binding before the card-related ids are
      // checked.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.paymentAddDebitCardButton;
      Button paymentAddDebitCardButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddDebitCardButton == null) {
        break missingId;
      }

      id = R.id.paymentAddDebitCardInput;
      // The card widget is found by id like any other child; if that id is on a view that is not a
      // CardInputWidget, the assignment throws ClassCastException.
      CardInputWidget paymentAddDebitCardInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddDebitCardInput == null) {
        break missingId;
      }

      id = R.id.paymentAddDebitCardTerms;
      CheckBox paymentAddDebitCardTerms = ViewBindings.findChildViewById(rootView, id);
      if (paymentAddDebitCardTerms == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed.
      return new ActivityEnterDebitCardBinding((ConstraintLayout) rootView, binding_mainToolbar,
          paymentAddDebitCardButton, paymentAddDebitCardInput, paymentAddDebitCardTerms);
    }
    // Lookups run in the order toolbar, button, card input, terms, so if the card input and terms
    // are both missing, the message names the card input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
