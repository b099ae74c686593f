/*
 * Binds the view_pause_leads_duration_afm layout, a LinearLayout root holding two required
 * LinearLayouts, custom_date_range and durations_container. Each inflate overload inflates the
 * layout and hands the root to bind, which looks up both children in order and builds the binding
 * only when both exist. A missing child ends in a NullPointerException naming its id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewPauseLeadsDurationAfmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public fields are non-null, because the constructor runs only after bind has found the
   * two views.
   */
  @NonNull
  public final LinearLayout customDateRange;

  @NonNull
  public final LinearLayout durationsContainer;

  private ViewPauseLeadsDurationAfmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customDateRange, @NonNull LinearLayout durationsContainer) {
    this.rootView = rootView;
    this.customDateRange = customDateRange;
    this.durationsContainer = durationsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPauseLeadsDurationAfmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPauseLeadsDurationAfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand rather than by the inflater, so the call returns the inflated
    // layout and not the parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_pause_leads_duration_afm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPauseLeadsDurationAfmBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that failed, which the message below reports.
    int id;
    missingId: {
      // Checked first: if both views are missing, only custom_date_range is named in the error.
      id = R.id.custom_date_range;
      // Returns null when no descendant of rootView has the id.
      LinearLayout customDateRange = ViewBindings.findChildViewById(rootView, id);
      if (customDateRange == null) {
        break missingId;
      }

      id = R.id.durations_container;
      LinearLayout durationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new ViewPauseLeadsDurationAfmBinding((LinearLayout) rootView, customDateRange,
          durationsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
