/*
 * Wraps the view_day_time_picker_item layout, whose root is itself a MaterialButton, so the holder
 * has no child fields and getRoot returns the button.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewDayTimePickerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ViewDayTimePickerItemBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayTimePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayTimePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_day_time_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayTimePickerItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only thing that rejects a null root;
    // without it, the cast below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top element must be a MaterialButton, or this cast throws ClassCastException.
    return new ViewDayTimePickerItemBinding((MaterialButton) rootView);
  }
}
