/*
 * Wraps the single RadioButton layout view_request_payment_contact_item. inflate builds it and
 * bind casts the root, since the layout has no child views to look up.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class ViewRequestPaymentContactItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewRequestPaymentContactItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestPaymentContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the button detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestPaymentContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_request_payment_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestPaymentContactItemBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the per-id lookups that other bindings do. A non-null root
    // that is not a RadioButton fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRequestPaymentContactItemBinding((RadioButton) rootView);
  }
}
