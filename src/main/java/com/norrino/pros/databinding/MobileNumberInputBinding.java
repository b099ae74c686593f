/*
 * Binds the mobile-number input layout, whose CustomTextInputLayout root wraps a
 * TextInputEditText. bind finds the edit text as a child, while the layout field is the root
 * itself, so getRoot() and phoneNumberTextInputLayout return the same object. Both inflate
 * overloads end in bind, which either returns a binding with both fields set or throws.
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
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.CustomTextInputLayout;

@Instrumented
public final class MobileNumberInputBinding implements ViewBinding {
  @NonNull
  private final CustomTextInputLayout rootView;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final CustomTextInputLayout phoneNumberTextInputLayout;

  private MobileNumberInputBinding(@NonNull CustomTextInputLayout rootView,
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
  public static MobileNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so parent only provides layout params. A true attachToParent then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.include_mobile_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Only the edit text needs a lookup. If it is absent, the exception carries the resource
      // name of phoneNumberEditText.
      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // No lookup is needed because the text input layout is the root. This line can only fail,
      // with ClassCastException, if the root is not a CustomTextInputLayout.
      CustomTextInputLayout phoneNumberTextInputLayout = (CustomTextInputLayout) rootView;

      return new MobileNumberInputBinding((CustomTextInputLayout) rootView, phoneNumberEditText,
          phoneNumberTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
