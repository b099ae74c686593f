/*
 * Binds the five views of card_performance_metric after they are inflated into a parent that the
 * caller supplies. There is no single-argument inflate and no attach flag. inflate always adds the
 * views to parent and then binds against parent itself. bind checks each ID in order and throws on
 * the first one it cannot find, naming it.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Typed handle to the views of card_performance_metric (MetricView), whose views are inflated
 * straight into the caller's parent: the root kept here is that parent.
 */
public final class CardPerformanceMetricBinding implements ViewBinding {
  /**
   * Typed View because it holds whatever ViewGroup was passed to inflate, not an inflated root of
   * its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView metricAction;

  @NonNull
  public final ImageView metricIcon;

  @NonNull
  public final TextView metricSubtitle;

  @NonNull
  public final TextView metricTitle;

  @NonNull
  public final TextView metricValue;

  private CardPerformanceMetricBinding(@NonNull View rootView, @NonNull TextView metricAction,
      @NonNull ImageView metricIcon, @NonNull TextView metricSubtitle,
      @NonNull TextView metricTitle, @NonNull TextView metricValue) {
    this.rootView = rootView;
    this.metricAction = metricAction;
    this.metricIcon = metricIcon;
    this.metricSubtitle = metricSubtitle;
    this.metricTitle = metricTitle;
    this.metricValue = metricValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPerformanceMetricBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with message "parent" before inflation is
    // tried, even though the parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent because parent is not null,
    // so no addView step is needed.
    inflater.inflate(R.layout.card_performance_metric, parent);
    // bind searches beneath parent, so all five IDs must be found among parent's descendants after
    // inflation.
    return bind(parent);
  }

  @NonNull
  public static CardPerformanceMetricBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run action, icon, subtitle, title, value. After a break, id names the first one that
    // was missing.
    missingId: {
      id = R.id.metric_action;
      TextView metricAction = ViewBindings.findChildViewById(rootView, id);
      if (metricAction == null) {
        break missingId;
      }

      id = R.id.metric_icon;
      ImageView metricIcon = ViewBindings.findChildViewById(rootView, id);
      if (metricIcon == null) {
        break missingId;
      }

      id = R.id.metric_subtitle;
      TextView metricSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (metricSubtitle == null) {
        break missingId;
      }

      id = R.id.metric_title;
      TextView metricTitle = ViewBindings.findChildViewById(rootView, id);
      if (metricTitle == null) {
        break missingId;
      }

      id = R.id.metric_value;
      TextView metricValue = ViewBindings.findChildViewById(rootView, id);
      if (metricValue == null) {
        break missingId;
      }

      // There is no cast here. rootView is stored as given, so bind accepts any view type as the
      // root.
      return new CardPerformanceMetricBinding(rootView, metricAction, metricIcon, metricSubtitle,
          metricTitle, metricValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, carrying the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
