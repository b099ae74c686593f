/*
 * Wraps a view inflated from ha_spinner_item, a layout whose root is itself the TextView; both
 * inflate overloads funnel into bind, and the binding keeps that one view as both root and text1.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class HaSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private HaSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HaSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ha_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaSpinnerItemBinding bind(@NonNull View rootView) {
    // This check throws even though the parameter is marked @NonNull, because that annotation is
    // not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts apply to the same object, so a root that is not a TextView throws
    // ClassCastException here; no child search is made.
    return new HaSpinnerItemBinding((TextView) rootView, (TextView) rootView);
  }
}
