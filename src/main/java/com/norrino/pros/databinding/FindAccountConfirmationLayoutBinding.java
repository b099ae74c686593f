/*
 * Wraps the confirmation screen's layout so callers reach its root LinearLayout, its link button
 * and its instruction text through typed fields instead of repeated lookups. The inflate methods
 * build the view tree and hand it to bind, which resolves both children by id once and stores them
 * in an immutable instance; bind can also be used on its own with a tree inflated elsewhere.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class FindAccountConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button findAccountConfirmationDidntreceiveLink;

  @NonNull
  public final TextView findAccountConfirmationInstructions;

  private FindAccountConfirmationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button findAccountConfirmationDidntreceiveLink,
      @NonNull TextView findAccountConfirmationInstructions) {
    this.rootView = rootView;
    this.findAccountConfirmationDidntreceiveLink = findAccountConfirmationDidntreceiveLink;
    this.findAccountConfirmationInstructions = findAccountConfirmationInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done below by hand, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.find_account_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountConfirmationLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break reports the first absent view in this
      // order; with the button present but the instructions missing, the message names
      // find_account_confirmation_instructions.
      id = R.id.find_account_confirmation_didntreceive_link;
      Button findAccountConfirmationDidntreceiveLink = ViewBindings.findChildViewById(rootView, id);
      if (findAccountConfirmationDidntreceiveLink == null) {
        break missingId;
      }

      id = R.id.find_account_confirmation_instructions;
      TextView findAccountConfirmationInstructions = ViewBindings.findChildViewById(rootView, id);
      if (findAccountConfirmationInstructions == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FindAccountConfirmationLayoutBinding((LinearLayout) rootView,
          findAccountConfirmationDidntreceiveLink, findAccountConfirmationInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
