/*
 * Wraps the same_day_service_lead_appointment_time layout, whose root is itself a Button with no
 * child views bound, and returns that Button from getRoot; both inflate overloads end in bind,
 * which does the only cast.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class SameDayServiceLeadAppointmentTimeBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private SameDayServiceLeadAppointmentTimeBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SameDayServiceLeadAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SameDayServiceLeadAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.same_day_service_lead_appointment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameDayServiceLeadAppointmentTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails this cast with ClassCastException.
    return new SameDayServiceLeadAppointmentTimeBinding((Button) rootView);
  }
}
