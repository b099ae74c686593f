/*
 * Wraps the ha_spinner_item layout, whose root is a single TextView. bind does no id lookups: it
 * only checks the view for null and casts it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the TextView rather than the parent; a true
    // attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.ha_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpinnerItemBinding.bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, so text or style set through either field changes the same view. A
    // root that is not a TextView throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemBinding((TextView) rootView, text1);
  }
}
