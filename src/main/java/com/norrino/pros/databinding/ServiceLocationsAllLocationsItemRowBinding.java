/*
 * Binds one row of the all-locations list, a RelativeLayout root with two LinearLayout containers,
 * a divider View and three TextViews, to typed fields. inflate loads
 * R.layout.service_locations_all_locations_item_row and passes the root to bind. bind can also
 * take an existing row view, so a row can be wrapped without inflating it again. bind finds the
 * six children by ID in a fixed order and throws on the first one absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServiceLocationsAllLocationsItemRowBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout containerCityWithTasks;

  @androidx.annotation.NonNull
  public final LinearLayout containerCityWithoutTasks;

  /**
   * Typed as plain View, so any view class carrying this ID passes the lookup without a cast
   * failure.
   */
  @androidx.annotation.NonNull
  public final View divider1;

  @androidx.annotation.NonNull
  public final TextView tvCityWithTasks;

  @androidx.annotation.NonNull
  public final TextView tvCityWithoutTasks;

  @androidx.annotation.NonNull
  public final TextView tvSelectedZipCount;

  private ServiceLocationsAllLocationsItemRowBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout containerCityWithTasks,
      @androidx.annotation.NonNull LinearLayout containerCityWithoutTasks,
      @androidx.annotation.NonNull View divider1, @androidx.annotation.NonNull TextView tvCityWithTasks,
      @androidx.annotation.NonNull TextView tvCityWithoutTasks,
      @androidx.annotation.NonNull TextView tvSelectedZipCount) {
    this.rootView = rootView;
    this.containerCityWithTasks = containerCityWithTasks;
    this.containerCityWithoutTasks = containerCityWithoutTasks;
    this.divider1 = divider1;
    this.tvCityWithTasks = tvCityWithTasks;
    this.tvCityWithoutTasks = tvCityWithoutTasks;
    this.tvSelectedZipCount = tvSelectedZipCount;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ServiceLocationsAllLocationsItemRowBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the row root that need a parent to be resolved into
    // layout params are not applied, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ServiceLocationsAllLocationsItemRowBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from parent without
    // attaching it. addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.service_locations_all_locations_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ServiceLocationsAllLocationsItemRowBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    // Because id is set before each lookup, it holds the failing ID whenever the block is left by
    // break. It is never read after a successful return.
    missingId: {
      id = R.id.container_city_with_tasks;
      LinearLayout containerCityWithTasks = ViewBindings.findChildViewById(rootView, id);
      if (containerCityWithTasks == null) {
        break missingId;
      }

      id = R.id.container_city_without_tasks;
      LinearLayout containerCityWithoutTasks = ViewBindings.findChildViewById(rootView, id);
      if (containerCityWithoutTasks == null) {
        break missingId;
      }

      // Checks follow source order: with divider_1 and tv_selected_zip_count both absent, the
      // error names divider_1, and the later text views are never looked up.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tv_city_with_tasks;
      TextView tvCityWithTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvCityWithTasks == null) {
        break missingId;
      }

      id = R.id.tv_city_without_tasks;
      TextView tvCityWithoutTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvCityWithoutTasks == null) {
        break missingId;
      }

      id = R.id.tv_selected_zip_count;
      TextView tvSelectedZipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedZipCount == null) {
        break missingId;
      }

      // All six lookups found a view; the cast still needs the layout root to be a RelativeLayout,
      // or ClassCastException is thrown.
      return new ServiceLocationsAllLocationsItemRowBinding((RelativeLayout) rootView,
          containerCityWithTasks, containerCityWithoutTasks, divider1, tvCityWithTasks,
          tvCityWithoutTasks, tvSelectedZipCount);
    }
    // Converts the stored numeric ID into its resource name so the exception identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
