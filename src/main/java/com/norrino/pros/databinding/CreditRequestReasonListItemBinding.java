/*
 * Binds credit_request_reason_list_item, whose whole layout is a single
 * CreditRequestCheckedTextView. bind does no child lookups, so text1 and getRoot() return the same
 * view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;
import com.norrino.pros.views.CreditRequestCheckedTextView;

public final class CreditRequestReasonListItemBinding implements ViewBinding {
  @NonNull
  private final CreditRequestCheckedTextView rootView;

  @NonNull
  public final CreditRequestCheckedTextView text1;

  private CreditRequestReasonListItemBinding(@NonNull CreditRequestCheckedTextView rootView,
      @NonNull CreditRequestCheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CreditRequestCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditRequestReasonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRequestReasonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.credit_request_reason_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRequestReasonListItemBinding bind(@NonNull View rootView) {
    // With no lookups that can fail, this is bind's only check; a null rootView throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is any other view type.
    CreditRequestCheckedTextView text1 = (CreditRequestCheckedTextView) rootView;

    return new CreditRequestReasonListItemBinding((CreditRequestCheckedTextView) rootView, text1);
  }
}
