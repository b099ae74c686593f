/*
 * Holds typed references to the thirteen views of the item_dashboard layout so callers can reach
 * them without repeated lookups. The layout's views are inflated straight into a caller-supplied
 * parent, and that parent, not a new view, becomes the binding's root. bind then looks up every
 * child by id in a fixed order. It either builds the binding from all of them or throws
 * NullPointerException naming the first id it could not find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * A view binding for dashboard item layout (res/layout/item_dashboard.xml)
 */
public final class ItemDashboardBinding implements ViewBinding {
  /**
   * The view bind was called with; after inflate this is the caller's parent ViewGroup, so getRoot
   * returns that parent and not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView metric1Label;

  @NonNull
  public final TextView metric1Value;

  @NonNull
  public final TextView metric3Label;

  @NonNull
  public final TextView metric3Value;

  @NonNull
  public final LinearLayout metricsRowOne;

  @NonNull
  public final LinearLayout metricsRowTwo;

  @NonNull
  public final RatingBar performanceMetricRatingBar;

  @NonNull
  public final TextView performanceMetricRatingBarText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView textItemTime;

  @NonNull
  public final TextView textItemTitle;

  private ItemDashboardBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView errorText, @NonNull TextView metric1Label, @NonNull TextView metric1Value,
      @NonNull TextView metric3Label, @NonNull TextView metric3Value,
      @NonNull LinearLayout metricsRowOne, @NonNull LinearLayout metricsRowTwo,
      @NonNull RatingBar performanceMetricRatingBar,
      @NonNull TextView performanceMetricRatingBarText, @NonNull Button retryButton,
      @NonNull TextView textItemTime, @NonNull TextView textItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.errorText = errorText;
    this.metric1Label = metric1Label;
    this.metric1Value = metric1Value;
    this.metric3Label = metric3Label;
    this.metric3Value = metric3Value;
    this.metricsRowOne = metricsRowOne;
    this.metricsRowTwo = metricsRowTwo;
    this.performanceMetricRatingBar = performanceMetricRatingBar;
    this.performanceMetricRatingBarText = performanceMetricRatingBarText;
    this.retryButton = retryButton;
    this.textItemTime = textItemTime;
    this.textItemTitle = textItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The parent is required because the layout is attached to it and then searched from it. A
    // null parent fails here with the message "parent" before the inflater runs.
    Objects.requireNonNull(root, "parent");
    // The two-argument inflate attaches the inflated views to root, so after this call they are
    // children of root and bind can find them by id.
    inflater.inflate(R.layout.item_dashboard, root);
    return bind(root);
  }

  /**
   * Looks up each child under rootView in a fixed order. id always holds the id just tried, so
   * when a lookup returns null the break leaves the labelled block with that id still set. Views
   * after the first missing one are never looked up.
   */
  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the single throw below instead of
    // repeating the error code at each check.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.metric1_label;
      TextView metric1Label = ViewBindings.findChildViewById(rootView, id);
      if (metric1Label == null) {
        break missingId;
      }

      id = R.id.metric1_value;
      TextView metric1Value = ViewBindings.findChildViewById(rootView, id);
      if (metric1Value == null) {
        break missingId;
      }

      id = R.id.metric3_label;
      TextView metric3Label = ViewBindings.findChildViewById(rootView, id);
      if (metric3Label == null) {
        break missingId;
      }

      id = R.id.metric3_value;
      TextView metric3Value = ViewBindings.findChildViewById(rootView, id);
      if (metric3Value == null) {
        break missingId;
      }

      id = R.id.metrics_row_one;
      LinearLayout metricsRowOne = ViewBindings.findChildViewById(rootView, id);
      if (metricsRowOne == null) {
        break missingId;
      }

      id = R.id.metrics_row_two;
      LinearLayout metricsRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (metricsRowTwo == null) {
        break missingId;
      }

      id = R.id.performance_metric_rating_bar;
      RatingBar performanceMetricRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (performanceMetricRatingBar == null) {
        break missingId;
      }

      id = R.id.performance_metric_rating_bar_text;
      TextView performanceMetricRatingBarText = ViewBindings.findChildViewById(rootView, id);
      if (performanceMetricRatingBarText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.text_item_title;
      TextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, so every field of the
      // binding is set.
      return new ItemDashboardBinding(rootView, divider, errorText, metric1Label, metric1Value,
          metric3Label, metric3Value, metricsRowOne, metricsRowTwo, performanceMetricRatingBar,
          performanceMetricRatingBarText, retryButton, textItemTime, textItemTitle);
    }
    // Example: if divider, error_text and metric1_label are found but metric1_value is not, id is
    // R.id.metric1_value here. getResourceName turns it into a name of the form
    // package:id/metric1_value for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
