/*
 * Wraps the service_task_list_banner_row layout, a LinearLayout root with a divider, two banner
 * areas and an InsightBoxView inside its own container, and exposes each as a typed field. Callers
 * either use an inflate overload, which passes the new tree to bind, or call bind on an existing
 * tree. bind looks up the six children by id in a fixed order and builds the binding only when all
 * of them are found. Every field is set once in the private constructor and holds the views of a
 * single inflated row.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServiceTaskListBannerRowBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. It is typed as LinearLayout so callers get
   * layout-specific methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final LinearLayout gatewayProsBanner;

  @NonNull
  public final TextView gatewayProsBannerText;

  @NonNull
  public final TextView leadFeesBanner;

  @NonNull
  public final InsightBoxView readOnlyInsightBox;

  @NonNull
  public final LinearLayout readOnlyInsightBoxContainer;

  private ServiceTaskListBannerRowBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull LinearLayout gatewayProsBanner,
      @NonNull TextView gatewayProsBannerText,
      @NonNull TextView leadFeesBanner,
      @NonNull InsightBoxView readOnlyInsightBox,
      @NonNull LinearLayout readOnlyInsightBoxContainer) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.gatewayProsBanner = gatewayProsBanner;
    this.gatewayProsBannerText = gatewayProsBannerText;
    this.leadFeesBanner = leadFeesBanner;
    this.readOnlyInsightBox = readOnlyInsightBox;
    this.readOnlyInsightBoxContainer = readOnlyInsightBoxContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTaskListBannerRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTaskListBannerRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to that parent, while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.service_task_list_banner_row, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTaskListBannerRowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing one is reported. If the divider and
      // a banner are both absent, the message names divider_1.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.gateway_pros_banner;
      LinearLayout gatewayProsBanner = ViewBindings.findChildViewById(rootView, id);
      if (gatewayProsBanner == null) {
        break missingId;
      }

      id = R.id.gateway_pros_banner_text;
      TextView gatewayProsBannerText = ViewBindings.findChildViewById(rootView, id);
      if (gatewayProsBannerText == null) {
        break missingId;
      }

      id = R.id.lead_fees_banner;
      TextView leadFeesBanner = ViewBindings.findChildViewById(rootView, id);
      if (leadFeesBanner == null) {
        break missingId;
      }

      id = R.id.readOnlyInsightBox;
      InsightBoxView readOnlyInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyInsightBox == null) {
        break missingId;
      }

      id = R.id.readOnlyInsightBoxContainer;
      LinearLayout readOnlyInsightBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyInsightBoxContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root of the tree passed in is not a
      // LinearLayout.
      return new ServiceTaskListBannerRowBinding((LinearLayout) rootView, divider1,
          gatewayProsBanner, gatewayProsBannerText, leadFeesBanner, readOnlyInsightBox,
          readOnlyInsightBoxContainer);
    }
    // If the divider and both gateway views are found but lead_fees_banner is not, id still holds
    // R.id.lead_fees_banner here. The message then ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
