/*
 * Gives typed access to the count and label text views of one metric item in
 * item_new_activity_metric. inflate creates the layout, and bind checks that both views exist
 * under the root before returning a binding.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for item_new_activity_metric.xml.
 */
public final class ItemNewActivityMetricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView metricCount;

  @NonNull
  public final TextView metricLabel;

  private ItemNewActivityMetricBinding(@NonNull LinearLayout rootView, @NonNull TextView metricCount, @NonNull TextView metricLabel) {
    this.rootView = rootView;
    this.metricCount = metricCount;
    this.metricLabel = metricLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the layout is built detached and without container layout
   * parameters.
   */
  @NonNull
  public static ItemNewActivityMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewActivityMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a requested attach goes through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_new_activity_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewActivityMetricBinding bind(@NonNull View rootView) {
    int id;
    // metricCount is checked before metricLabel; when one is missing, id still holds its ID when
    // the block is left.
    missingId: {
      id = R.id.metric_count;
      TextView metricCount = ViewBindings.findChildViewById(rootView, id);
      if (metricCount == null) {
        break missingId;
      }

      id = R.id.metric_label;
      TextView metricLabel = ViewBindings.findChildViewById(rootView, id);
      if (metricLabel == null) {
        break missingId;
      }

      return new ItemNewActivityMetricBinding((LinearLayout) rootView, metricCount, metricLabel);
    }
    // Example: with metric_label absent, the second lookup breaks and the message names the
    // metric_label resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
