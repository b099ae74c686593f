/*
 * Exposes the screen_service_area_mgmt_map layout, rooted in a FrameLayout, as ten typed view
 * references: a ServiceAreaMapView, a ProgressBar, three ImageViews, two LinearLayouts, two plain
 * Views and a TextView. Both inflate overloads end in bind, so inflating and binding share one
 * path. bind resolves the ids in field order and constructs the object only after every lookup has
 * returned a view. A missing view stops the process with an exception rather than leaving a null
 * field.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.serviceareamgmt.ServiceAreaMapView;

public final class ScreenServiceAreaMgmtMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView legendClose;

  /**
   * Declared as ServiceAreaMapView, so the lookup result in bind is assigned to that type; a view
   * with this id of another class would fail there with ClassCastException.
   */
  @NonNull
  public final ServiceAreaMapView mapView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView samCrosshairs;

  @NonNull
  public final LinearLayout samFtux;

  @NonNull
  public final ImageView samFtuxClose;

  /**
   * Typed only as View, so the lookup accepts a view of any class under sam_ftux_divider;
   * samLegendDivider below works the same way.
   */
  @NonNull
  public final View samFtuxDivider;

  @NonNull
  public final LinearLayout samLegend;

  @NonNull
  public final View samLegendDivider;

  @NonNull
  public final TextView samLegendToggle;

  private ScreenServiceAreaMgmtMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView legendClose, @NonNull ServiceAreaMapView mapView, @NonNull ProgressBar progress, @NonNull ImageView samCrosshairs, @NonNull LinearLayout samFtux, @NonNull ImageView samFtuxClose, @NonNull View samFtuxDivider, @NonNull LinearLayout samLegend, @NonNull View samLegendDivider, @NonNull TextView samLegendToggle) {
    this.rootView = rootView;
    this.legendClose = legendClose;
    this.mapView = mapView;
    this.progress = progress;
    this.samCrosshairs = samCrosshairs;
    this.samFtux = samFtux;
    this.samFtuxClose = samFtuxClose;
    this.samFtuxDivider = samFtuxDivider;
    this.samLegend = samLegend;
    this.samLegendDivider = samLegendDivider;
    this.samLegendToggle = samLegendToggle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceAreaMgmtMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceAreaMgmtMapBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly; inflating with false keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.screen_service_area_mgmt_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceAreaMgmtMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; with legend_close and map_view found but progress absent, id is R.id.progress and the
    // seven later lookups are skipped.
    missingId: {
      id = R.id.legend_close;
      ImageView legendClose = ViewBindings.findChildViewById(rootView, id);
      if (legendClose == null) {
        break missingId;
      }

      id = R.id.map_view;
      ServiceAreaMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sam_crosshairs;
      ImageView samCrosshairs = ViewBindings.findChildViewById(rootView, id);
      if (samCrosshairs == null) {
        break missingId;
      }

      id = R.id.sam_ftux;
      LinearLayout samFtux = ViewBindings.findChildViewById(rootView, id);
      if (samFtux == null) {
        break missingId;
      }

      id = R.id.sam_ftux_close;
      ImageView samFtuxClose = ViewBindings.findChildViewById(rootView, id);
      if (samFtuxClose == null) {
        break missingId;
      }

      id = R.id.sam_ftux_divider;
      View samFtuxDivider = ViewBindings.findChildViewById(rootView, id);
      if (samFtuxDivider == null) {
        break missingId;
      }

      id = R.id.sam_legend;
      LinearLayout samLegend = ViewBindings.findChildViewById(rootView, id);
      if (samLegend == null) {
        break missingId;
      }

      id = R.id.sam_legend_divider;
      View samLegendDivider = ViewBindings.findChildViewById(rootView, id);
      if (samLegendDivider == null) {
        break missingId;
      }

      id = R.id.sam_legend_toggle;
      TextView samLegendToggle = ViewBindings.findChildViewById(rootView, id);
      if (samLegendToggle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires rootView itself to be a
      // FrameLayout, which none of the lookups checks.
      return new ScreenServiceAreaMgmtMapBinding((FrameLayout) rootView, legendClose, mapView, progress, samCrosshairs, samFtux, samFtuxClose, samFtuxDivider, samLegend, samLegendDivider, samLegendToggle);
    }
    // The id is turned into its resource name so the exception text points at the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
