/*
 * Binds the activity_service_locations_edit_city layout, a LinearLayout root holding one required
 * RecyclerView, so callers reach the list through a typed field. Both inflate overloads end in
 * bind. bind returns a binding only when that RecyclerView is found under the root, and otherwise
 * throws naming its id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityServiceLocationsEditCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceLocationsEditCityRecyclerView;

  private ActivityServiceLocationsEditCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceLocationsEditCityRecyclerView) {
    this.rootView = rootView;
    this.serviceLocationsEditCityRecyclerView = serviceLocationsEditCityRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceLocationsEditCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceLocationsEditCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_service_locations_edit_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceLocationsEditCityBinding bind(@NonNull View rootView) {
    // The view is required; if it is not found it is reported by its resource name.
    int id;
    // With a single lookup, the labeled block has one exit to the error path: a null result breaks
    // out with id set to serviceLocationsEditCityRecyclerView.
    missingId: {
      id = R.id.serviceLocationsEditCityRecyclerView;
      RecyclerView serviceLocationsEditCityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationsEditCityRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so a matching id under another root type throws
      // ClassCastException here.
      return new ActivityServiceLocationsEditCityBinding((LinearLayout) rootView,
          serviceLocationsEditCityRecyclerView);
    }
    // Converts the failed id to its package:type/entry resource name so the message ends in
    // id/serviceLocationsEditCityRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
