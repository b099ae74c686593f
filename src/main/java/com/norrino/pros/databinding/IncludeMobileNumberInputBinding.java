/*
 * Wraps the include_mobile_number_input layout, whose root is itself a CustomTextInputLayout
 * holding the phone-number TextInputEditText. inflate creates the view and passes it to bind. bind
 * finds the edit text by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrino.pros.R;
import com.norrino.pros.views.CustomTextInputLayout;

public final class IncludeMobileNumberInputBinding implements ViewBinding {
  @NonNull
  private final CustomTextInputLayout rootView;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberTextInputLayout;

  private IncludeMobileNumberInputBinding(@NonNull CustomTextInputLayout rootView,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull CustomTextInputLayout phoneNumberTextInputLayout) {
    this.rootView = rootView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
  }

  @Override
  @NonNull
  public CustomTextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMobileNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMobileNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the explicit addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_mobile_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMobileNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // Only the single lookup below can fail; its break jumps to the throw with id set to
    // phoneNumberEditText.
    missingId: {
      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // The layout field is the root itself, not a child found by ID, so it and rootView are the
      // same object; a root of any other type fails this cast with ClassCastException.
      CustomTextInputLayout phoneNumberTextInputLayout = (CustomTextInputLayout) rootView;

      return new IncludeMobileNumberInputBinding((CustomTextInputLayout) rootView,
          phoneNumberEditText, phoneNumberTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
