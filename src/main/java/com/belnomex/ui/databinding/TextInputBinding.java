/*
 * Exposes the views of the angi_text_input layout: a LinearLayout root with a TextInputLayout and
 * its TextInputEditText, left and right icons, a border view and an AppCompatTextView helper text.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds the six children
 * by id in a fixed order and throws at the first absent one, so callers receive either a fully
 * populated binding or an exception.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class TextInputBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText angiTextInputEditText;

  @NonNull
  public final TextInputLayout angiTextInputLayout;

  @NonNull
  public final ImageView angiTextInputLeftIcon;

  @NonNull
  public final ImageView angiTextInputRightIcon;

  /**
   * Declared as a plain View, so any view type carrying the text_input_border id satisfies the
   * lookup.
   */
  @NonNull
  public final View textInputBorder;

  @NonNull
  public final AppCompatTextView textInputHelperText;

  public TextInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText angiTextInputEditText, @NonNull TextInputLayout angiTextInputLayout,
      @NonNull ImageView angiTextInputLeftIcon, @NonNull ImageView angiTextInputRightIcon,
      @NonNull View textInputBorder, @NonNull AppCompatTextView textInputHelperText) {
    this.rootView = rootView;
    this.angiTextInputEditText = angiTextInputEditText;
    this.angiTextInputLayout = angiTextInputLayout;
    this.angiTextInputLeftIcon = angiTextInputLeftIcon;
    this.angiTextInputRightIcon = angiTextInputRightIcon;
    this.textInputBorder = textInputBorder;
    this.textInputHelperText = textInputHelperText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Order of lookups: edit text, input layout, left icon, right icon, border, helper text. The
   * field names for the icons differ from their ids (angi_text_input_left_iv and
   * angi_text_input_right_iv), so search for the id when tracing a missing-view error.
   */
  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.angi_text_input_edit_text;
      TextInputEditText angiTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (angiTextInputEditText == null) {
        break missingId;
      }

      id = R.id.angi_text_input_layout;
      TextInputLayout angiTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (angiTextInputLayout == null) {
        break missingId;
      }

      id = R.id.angi_text_input_left_iv;
      ImageView angiTextInputLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiTextInputLeftIcon == null) {
        break missingId;
      }

      id = R.id.angi_text_input_right_iv;
      ImageView angiTextInputRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (angiTextInputRightIcon == null) {
        break missingId;
      }

      id = R.id.text_input_border;
      View textInputBorder = ViewBindings.findChildViewById(rootView, id);
      if (textInputBorder == null) {
        break missingId;
      }

      id = R.id.text_input_helper_text;
      AppCompatTextView textInputHelperText = ViewBindings.findChildViewById(rootView, id);
      if (textInputHelperText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must still be a LinearLayout or the
      // cast throws ClassCastException.
      return new TextInputBinding((LinearLayout) rootView, angiTextInputEditText,
          angiTextInputLayout, angiTextInputLeftIcon, angiTextInputRightIcon, textInputBorder,
          textInputHelperText);
    }
    // Example: if both icons are found but the border is not, id is R.id.text_input_border here,
    // and its resource name is put into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends its layout parameters to the inflated root without receiving it. It is attached
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.angi_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
