/*
 * Holds typed references to the views of the activity_reset_password layout, so callers reach them
 * without repeated lookups. A caller gets an instance in one of two ways: inflate builds the tree
 * and hands its root to bind, or bind is called directly on a tree that is already inflated. bind
 * finds all ten child views by ID and builds the binding only if every one is present, so each
 * public field is non-null once an instance exists.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is exposed through getRoot; the cast in bind
   * fixes its type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText resetPwConfirmPassword;

  @NonNull
  public final EditText resetPwEnterPassword;

  @NonNull
  public final TextView resetPwInstructions;

  @NonNull
  public final CheckBox resetPwMustAcceptTsAndCsCheckbox;

  @NonNull
  public final LinearLayout resetPwMustAcceptTsAndCsLayout;

  @NonNull
  public final TextView resetPwMustAcceptTsAndCsText;

  @NonNull
  public final TextView resetPwRegularTsAndCsText;

  @NonNull
  public final Button resetPwSubmitButton;

  @NonNull
  public final LinearLayout useMobilePhoneLayout;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Only bind calls this constructor, and only after it has checked every argument for null, so
   * the assignments below need no checks of their own.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText resetPwConfirmPassword, @NonNull EditText resetPwEnterPassword,
      @NonNull TextView resetPwInstructions, @NonNull CheckBox resetPwMustAcceptTsAndCsCheckbox,
      @NonNull LinearLayout resetPwMustAcceptTsAndCsLayout,
      @NonNull TextView resetPwMustAcceptTsAndCsText, @NonNull TextView resetPwRegularTsAndCsText,
      @NonNull Button resetPwSubmitButton, @NonNull LinearLayout useMobilePhoneLayout,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.resetPwConfirmPassword = resetPwConfirmPassword;
    this.resetPwEnterPassword = resetPwEnterPassword;
    this.resetPwInstructions = resetPwInstructions;
    this.resetPwMustAcceptTsAndCsCheckbox = resetPwMustAcceptTsAndCsCheckbox;
    this.resetPwMustAcceptTsAndCsLayout = resetPwMustAcceptTsAndCsLayout;
    this.resetPwMustAcceptTsAndCsText = resetPwMustAcceptTsAndCsText;
    this.resetPwRegularTsAndCsText = resetPwRegularTsAndCsText;
    this.resetPwSubmitButton = resetPwSubmitButton;
    this.useMobilePhoneLayout = useMobilePhoneLayout;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. attachToParent is
    // given to the inflater as false, and the addView below does the attaching. So when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. After a break it still
    // holds the ID of the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first view that is missing. Only that one is
      // reported, even if later views are missing too.
      id = R.id.resetPwConfirmPassword;
      EditText resetPwConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPwConfirmPassword == null) {
        break missingId;
      }

      id = R.id.resetPwEnterPassword;
      EditText resetPwEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPwEnterPassword == null) {
        break missingId;
      }

      id = R.id.resetPwInstructions;
      TextView resetPwInstructions = ViewBindings.findChildViewById(rootView, id);
      if (resetPwInstructions == null) {
        break missingId;
      }

      id = R.id.resetPwMustAcceptTsAndCsCheckbox;
      CheckBox resetPwMustAcceptTsAndCsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (resetPwMustAcceptTsAndCsCheckbox == null) {
        break missingId;
      }

      id = R.id.resetPwMustAcceptTsAndCsLayout;
      LinearLayout resetPwMustAcceptTsAndCsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPwMustAcceptTsAndCsLayout == null) {
        break missingId;
      }

      id = R.id.resetPwMustAcceptTsAndCsText;
      TextView resetPwMustAcceptTsAndCsText = ViewBindings.findChildViewById(rootView, id);
      if (resetPwMustAcceptTsAndCsText == null) {
        break missingId;
      }

      id = R.id.resetPwRegularTsAndCsText;
      TextView resetPwRegularTsAndCsText = ViewBindings.findChildViewById(rootView, id);
      if (resetPwRegularTsAndCsText == null) {
        break missingId;
      }

      id = R.id.resetPwSubmitButton;
      Button resetPwSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPwSubmitButton == null) {
        break missingId;
      }

      // The layout ID use_mobile_phone_layout maps to the camel-case field useMobilePhoneLayout.
      // It is the ID constant that has to match the layout, not the field name.
      id = R.id.use_mobile_phone_layout;
      LinearLayout useMobilePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (useMobilePhoneLayout == null) {
        break missingId;
      }

      id = R.id.usernameTextView;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast assumes the root of the layout is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, resetPwConfirmPassword,
          resetPwEnterPassword, resetPwInstructions, resetPwMustAcceptTsAndCsCheckbox,
          resetPwMustAcceptTsAndCsLayout, resetPwMustAcceptTsAndCsText, resetPwRegularTsAndCsText,
          resetPwSubmitButton, useMobilePhoneLayout, usernameTextView);
    }
    // getResourceName turns the numeric ID into its package:type/name form, such as
    // com.norrino.pros:id/resetPwSubmitButton, and the failure is reported as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
