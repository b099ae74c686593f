/*
 * Gives typed access to the phone-entry screen: a next button, a phone text field, a text input
 * layout and two text views under a ConstraintLayout root. inflate builds the tree from
 * find_account_phone_layout and passes it to bind, which finds all five children by id in a fixed
 * order and either returns a binding holding them or throws naming the first one it could not
 * find. Fields are final, so a binding keeps the views of the tree it was built from.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class FindAccountPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button mobileNextBtn;

  @NonNull
  public final TextInputEditText mobilePhoneEt;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView useEmailLink;

  @NonNull
  public final TextView usernameInputLayout;

  private FindAccountPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mobileNextBtn, @NonNull TextInputEditText mobilePhoneEt,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextView useEmailLink,
      @NonNull TextView usernameInputLayout) {
    this.rootView = rootView;
    this.mobileNextBtn = mobileNextBtn;
    this.mobilePhoneEt = mobilePhoneEt;
    this.passwordInputLayout = passwordInputLayout;
    this.useEmailLink = useEmailLink;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // parameters while the add is left to attachToParent; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.find_account_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountPhoneLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      // Lookup order matters only for the error: if both mobilePhoneEt and useEmailLink are
      // absent, id still holds mobilePhoneEt when the block is left, so that is the name reported.
      id = R.id.mobileNextBtn;
      Button mobileNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (mobileNextBtn == null) {
        break missingId;
      }

      id = R.id.mobilePhoneEt;
      TextInputEditText mobilePhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneEt == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.useEmailLink;
      TextView useEmailLink = ViewBindings.findChildViewById(rootView, id);
      if (useEmailLink == null) {
        break missingId;
      }

      id = R.id.usernameInputLayout;
      TextView usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      return new FindAccountPhoneLayoutBinding((ConstraintLayout) rootView, mobileNextBtn,
          mobilePhoneEt, passwordInputLayout, useEmailLink, usernameInputLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
