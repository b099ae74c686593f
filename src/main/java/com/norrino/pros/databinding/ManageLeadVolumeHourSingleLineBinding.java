/*
 * Binds one row layout, rooted at a ConstraintLayout, that holds a day TextView, an hours TextView
 * and a vertical Guideline. Instances come only from bind, which is reached directly or through
 * the inflate overloads, and they exist only when all three children are found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ManageLeadVolumeHourSingleLineBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView hoursTv;

  /**
   * A Guideline is a zero-size helper that positions constraints. It is bound here because the
   * layout gives it an id, not because it displays anything.
   */
  @NonNull
  public final Guideline verticalGuideline51;

  private ManageLeadVolumeHourSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayTv, @NonNull TextView hoursTv,
      @NonNull Guideline verticalGuideline51) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.hoursTv = hoursTv;
    this.verticalGuideline51 = verticalGuideline51;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageLeadVolumeHourSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageLeadVolumeHourSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the new root itself for bind; addView
    // then attaches it when requested.
    View root = inflater.inflate(R.layout.vimew_manage_lead_volume_hour_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageLeadVolumeHourSingleLineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.hours_tv;
      TextView hoursTv = ViewBindings.findChildViewById(rootView, id);
      if (hoursTv == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_51;
      Guideline verticalGuideline51 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline51 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout must match the layout's root element, because getRoot
      // promises that type.
      return new ManageLeadVolumeHourSingleLineBinding((ConstraintLayout) rootView, dayTv, hoursTv,
          verticalGuideline51);
    }
    // Reached only through a break, with id still naming the failed lookup. For example, it holds
    // R.id.hours_tv when day_tv was found but hours_tv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
