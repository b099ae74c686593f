/*
 * Binds the decline-payment-reason layout to typed fields, so callers reach its radio buttons,
 * their group and the toolbar binding without looking each one up. Both inflate overloads end in
 * bind, and a direct bind call on an already inflated root takes the same route. bind looks up
 * every required id, throws on the first one absent, and only then calls the private constructor,
 * so a returned binding has every field set.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityDeclinePaymentReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dontWantHARadio;

  @NonNull
  public final RadioButton duplicatePaymentRadio;

  @NonNull
  public final RadioButton incorrectRadio;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final RadioButton otherRadio;

  @NonNull
  public final RadioButton paidAnotherWayRadio;

  @NonNull
  public final RadioGroup reasonsRadio;

  @NonNull
  public final RadioButton wrongCustomerRadio;

  private ActivityDeclinePaymentReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton dontWantHARadio, @NonNull RadioButton duplicatePaymentRadio,
      @NonNull RadioButton incorrectRadio, @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull RadioButton otherRadio, @NonNull RadioButton paidAnotherWayRadio,
      @NonNull RadioGroup reasonsRadio, @NonNull RadioButton wrongCustomerRadio) {
    this.rootView = rootView;
    this.dontWantHARadio = dontWantHARadio;
    this.duplicatePaymentRadio = duplicatePaymentRadio;
    this.incorrectRadio = incorrectRadio;
    this.mainToolbar = mainToolbar;
    this.otherRadio = otherRadio;
    this.paidAnotherWayRadio = paidAnotherWayRadio;
    this.reasonsRadio = reasonsRadio;
    this.wrongCustomerRadio = wrongCustomerRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclinePaymentReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclinePaymentReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters; attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_decline_payment_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclinePaymentReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in alphabetical order of field name, and any null result jumps past the return
    // to the throw. Only one id is ever reported: if otherRadio and wrongCustomerRadio were both
    // absent, the message would name otherRadio.
    missingId: {
      id = R.id.dontWantHARadio;
      RadioButton dontWantHARadio = ViewBindings.findChildViewById(rootView, id);
      if (dontWantHARadio == null) {
        break missingId;
      }

      id = R.id.duplicatePaymentRadio;
      RadioButton duplicatePaymentRadio = ViewBindings.findChildViewById(rootView, id);
      if (duplicatePaymentRadio == null) {
        break missingId;
      }

      id = R.id.incorrectRadio;
      RadioButton incorrectRadio = ViewBindings.findChildViewById(rootView, id);
      if (incorrectRadio == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and passed to NavigationToolbarBinding.bind before
      // the remaining radio lookups run, so anything that call throws surfaces ahead of a missing
      // otherRadio or later id.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.otherRadio;
      RadioButton otherRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherRadio == null) {
        break missingId;
      }

      id = R.id.paidAnotherWayRadio;
      RadioButton paidAnotherWayRadio = ViewBindings.findChildViewById(rootView, id);
      if (paidAnotherWayRadio == null) {
        break missingId;
      }

      id = R.id.reasonsRadio;
      RadioGroup reasonsRadio = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRadio == null) {
        break missingId;
      }

      id = R.id.wrongCustomerRadio;
      RadioButton wrongCustomerRadio = ViewBindings.findChildViewById(rootView, id);
      if (wrongCustomerRadio == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivityDeclinePaymentReasonBinding((LinearLayout) rootView, dontWantHARadio,
          duplicatePaymentRadio, incorrectRadio, binding_mainToolbar, otherRadio,
          paidAnotherWayRadio, reasonsRadio, wrongCustomerRadio);
    }
    // Converts the numeric id to its package:type/entry name, so a missing otherRadio gives a
    // message ending in id/otherRadio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
