/*
 * Wraps the lead-details action row in an object that gives typed access to its nine buttons. The
 * call, email, message and text actions each have a plain button and an Iconized button, while pay
 * has only one; bind requires every one of the nine to be present, so a layout variant that leaves
 * any of them out can't be bound. Callers get an instance only from inflate or bind. inflate
 * builds the tree from the layout resource and optionally attaches it; bind walks the ids in a
 * fixed order and either returns a fully populated binding or throws, naming the first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewLeadDetailsBottomSheetActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leadDetailsBottomSheetCall;

  @NonNull
  public final Button leadDetailsBottomSheetCallIconized;

  @NonNull
  public final Button leadDetailsBottomSheetEmail;

  @NonNull
  public final Button leadDetailsBottomSheetEmailIconized;

  @NonNull
  public final Button leadDetailsBottomSheetMessage;

  @NonNull
  public final Button leadDetailsBottomSheetMessageIconized;

  @NonNull
  public final Button leadDetailsBottomSheetPay;

  @NonNull
  public final Button leadDetailsBottomSheetText;

  @NonNull
  public final Button leadDetailsBottomSheetTextIconized;

  /**
   * Taking every view as an argument keeps the binding immutable; adding a button means adding a
   * parameter here, a field, and a lookup in bind.
   */
  private ViewLeadDetailsBottomSheetActionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button leadDetailsBottomSheetCall,
      @NonNull Button leadDetailsBottomSheetCallIconized,
      @NonNull Button leadDetailsBottomSheetEmail,
      @NonNull Button leadDetailsBottomSheetEmailIconized,
      @NonNull Button leadDetailsBottomSheetMessage,
      @NonNull Button leadDetailsBottomSheetMessageIconized,
      @NonNull Button leadDetailsBottomSheetPay, @NonNull Button leadDetailsBottomSheetText,
      @NonNull Button leadDetailsBottomSheetTextIconized) {
    this.rootView = rootView;
    this.leadDetailsBottomSheetCall = leadDetailsBottomSheetCall;
    this.leadDetailsBottomSheetCallIconized = leadDetailsBottomSheetCallIconized;
    this.leadDetailsBottomSheetEmail = leadDetailsBottomSheetEmail;
    this.leadDetailsBottomSheetEmailIconized = leadDetailsBottomSheetEmailIconized;
    this.leadDetailsBottomSheetMessage = leadDetailsBottomSheetMessage;
    this.leadDetailsBottomSheetMessageIconized = leadDetailsBottomSheetMessageIconized;
    this.leadDetailsBottomSheetPay = leadDetailsBottomSheetPay;
    this.leadDetailsBottomSheetText = leadDetailsBottomSheetText;
    this.leadDetailsBottomSheetTextIconized = leadDetailsBottomSheetTextIconized;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attach stays false so that adding is controlled
    // here; with attachToParent true and a null parent, the addView call below can't succeed.
    View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing the fresh tree through bind means inflated and pre-existing views go through the
    // same validation.
    return bind(root);
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path with id still set to the failing lookup, so
    // only the first missing button is reported.
    missingId: {
      id = R.id.leadDetailsBottomSheetCall;
      // A view found under this id that isn't a Button throws ClassCastException at this
      // assignment, because the lookup's return type is inferred from the variable.
      Button leadDetailsBottomSheetCall = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetCall == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetCallIconized;
      Button leadDetailsBottomSheetCallIconized = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetCallIconized == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetEmail;
      Button leadDetailsBottomSheetEmail = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetEmail == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetEmailIconized;
      Button leadDetailsBottomSheetEmailIconized = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetEmailIconized == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetMessage;
      Button leadDetailsBottomSheetMessage = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetMessage == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetMessageIconized;
      Button leadDetailsBottomSheetMessageIconized = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetMessageIconized == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetPay;
      // If Pay is missing, the six lookups before it have passed, this one fails, the error names
      // id/leadDetailsBottomSheetPay, and the two Text buttons are never checked.
      Button leadDetailsBottomSheetPay = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetPay == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetText;
      Button leadDetailsBottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetText == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetTextIconized;
      Button leadDetailsBottomSheetTextIconized = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetTextIconized == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so a layout whose root is of another type
      // fails here with ClassCastException.
      return new ViewLeadDetailsBottomSheetActionsBinding((LinearLayout) rootView,
          leadDetailsBottomSheetCall, leadDetailsBottomSheetCallIconized,
          leadDetailsBottomSheetEmail, leadDetailsBottomSheetEmailIconized,
          leadDetailsBottomSheetMessage, leadDetailsBottomSheetMessageIconized,
          leadDetailsBottomSheetPay, leadDetailsBottomSheetText, leadDetailsBottomSheetTextIconized);
    }
    // getResourceName gives package:type/entry, so the message reads like "Missing required view
    // with ID: com.norrino.pros:id/leadDetailsBottomSheetPay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
