/*
 * Binds a text-entry row, a LinearLayout root with a TextInputLayout, a TextInputEditText, an
 * ImageView and a MaterialButton, to typed fields. inflate loads
 * R.layout.view_edit_field_with_button and defers to bind, which finds each child by ID and throws
 * a NullPointerException naming the first absent one. viewEditFieldContainer is the root itself,
 * taken by cast rather than lookup, so it and getRoot() are one object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewEditFieldWithButtonBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextInputLayout editTextLayout;

  /**
   * Same object as rootView and getRoot(); assigned by casting the root in bind.
   */
  @androidx.annotation.NonNull
  public final LinearLayout viewEditFieldContainer;

  @androidx.annotation.NonNull
  public final TextInputEditText viewEditFieldEditText;

  @androidx.annotation.NonNull
  public final ImageView viewEditFieldIcon;

  @androidx.annotation.NonNull
  public final MaterialButton viewEditFieldSendButton;

  private ViewEditFieldWithButtonBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextInputLayout editTextLayout,
      @androidx.annotation.NonNull LinearLayout viewEditFieldContainer,
      @androidx.annotation.NonNull TextInputEditText viewEditFieldEditText,
      @androidx.annotation.NonNull ImageView viewEditFieldIcon,
      @androidx.annotation.NonNull MaterialButton viewEditFieldSendButton) {
    this.rootView = rootView;
    this.editTextLayout = editTextLayout;
    this.viewEditFieldContainer = viewEditFieldContainer;
    this.viewEditFieldEditText = viewEditFieldEditText;
    this.viewEditFieldIcon = viewEditFieldIcon;
    this.viewEditFieldSendButton = viewEditFieldSendButton;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewEditFieldWithButtonBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewEditFieldWithButtonBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root rather than parent. The
    // optional addView then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_edit_field_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewEditFieldWithButtonBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    // id always names the lookup in progress, so any break carries the missing ID out to the
    // error.
    missingId: {
      id = R.id.editTextLayout;
      TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // The root is taken as the container without a null check. A root that is not a LinearLayout
      // throws ClassCastException here, after editTextLayout has been found and before the edit
      // text is looked up.
      LinearLayout viewEditFieldContainer = (LinearLayout) rootView;

      id = R.id.view_edit_field_edit_text;
      TextInputEditText viewEditFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewEditFieldEditText == null) {
        break missingId;
      }

      id = R.id.view_edit_field_icon;
      ImageView viewEditFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewEditFieldIcon == null) {
        break missingId;
      }

      id = R.id.view_edit_field_send_button;
      // The declared type fixes what the generic lookup returns; a view with this ID that is not a
      // MaterialButton causes ClassCastException instead of the missing-view error.
      MaterialButton viewEditFieldSendButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEditFieldSendButton == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view, so all fields of the binding are non-null.
      return new ViewEditFieldWithButtonBinding((LinearLayout) rootView, editTextLayout,
          viewEditFieldContainer, viewEditFieldEditText, viewEditFieldIcon, viewEditFieldSendButton);
    }
    // Example: if the icon and send button are both missing, the break at view_edit_field_icon
    // fires first, so only that ID appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
