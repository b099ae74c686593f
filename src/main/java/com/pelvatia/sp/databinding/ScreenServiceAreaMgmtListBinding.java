/*
 * Binds the screen_service_area_mgmt_list layout, rooted in a LinearLayout, to eight typed child
 * views: three LinearLayouts, a FrameLayout, an EditText, two ImageViews and a RecyclerView. Both
 * inflate overloads funnel into bind, which checks each id in a fixed order. bind either returns a
 * fully populated binding or throws on the first id it cannot find. Since the constructor is
 * private, no instance can exist with a null field.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class ScreenServiceAreaMgmtListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to LinearLayout, so a root of any other
   * type fails with ClassCastException, and only after all eight lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout instructionsLayout;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final EditText searchByCity;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final LinearLayout searchResultsLayout;

  private ScreenServiceAreaMgmtListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout instructionsLayout, @NonNull LinearLayout networkErrorLayout, @NonNull FrameLayout progressLayout, @NonNull EditText searchByCity, @NonNull ImageView searchClear, @NonNull ImageView searchIcon, @NonNull RecyclerView searchResults, @NonNull LinearLayout searchResultsLayout) {
    this.rootView = rootView;
    this.instructionsLayout = instructionsLayout;
    this.networkErrorLayout = networkErrorLayout;
    this.progressLayout = progressLayout;
    this.searchByCity = searchByCity;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchResults = searchResults;
    this.searchResultsLayout = searchResultsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServiceAreaMgmtListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root's layout params are not
    // resolved against any parent and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenServiceAreaMgmtListBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so that it returns the layout's own root
    // rather than parent; attaching is done by addView below, and bind therefore always receives
    // that root.
    View root = inflater.inflate(R.layout.screen_service_area_mgmt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenServiceAreaMgmtListBinding bind(@NonNull View rootView) {
    int id;
    // If instructions_layout and network_error_layout resolve but progress_layout does not, id is
    // R.id.progress_layout at the break, the five later lookups never run, and the exception
    // message ends with that id's resource name.
    missingId: {
      id = R.id.instructions_layout;
      LinearLayout instructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      LinearLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.search_by_city;
      EditText searchByCity = ViewBindings.findChildViewById(rootView, id);
      if (searchByCity == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_results_layout;
      LinearLayout searchResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsLayout == null) {
        break missingId;
      }

      return new ScreenServiceAreaMgmtListBinding((LinearLayout) rootView, instructionsLayout, networkErrorLayout, progressLayout, searchByCity, searchClear, searchIcon, searchResults, searchResultsLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // an id unknown to these resources it would itself throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
