/*
 * Binds the reschedule month header, a layout consisting of a single TextView. bind looks up
 * nothing: the root is the month header itself, so getRoot() and monthHeader return the same view.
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
public final class RescheduleMonthHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView monthHeader;

  private RescheduleMonthHeaderBinding(@NonNull TextView rootView, @NonNull TextView monthHeader) {
    this.rootView = rootView;
    this.monthHeader = monthHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RescheduleMonthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RescheduleMonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reschedule_month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescheduleMonthHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, a null root would pass both casts
    // and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a TextView.
    TextView monthHeader = (TextView) rootView;

    return new RescheduleMonthHeaderBinding((TextView) rootView, monthHeader);
  }
}
