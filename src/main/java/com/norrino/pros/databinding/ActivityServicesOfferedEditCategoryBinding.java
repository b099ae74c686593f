/*
 * Binds the activity_services_offered_edit_category layout, a LinearLayout root holding one
 * required RecyclerView, so callers reach it through a typed field. Both inflate overloads end in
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

public final class ActivityServicesOfferedEditCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView serviceLocationsEditCategoryRecyclerView;

  private ActivityServicesOfferedEditCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView serviceLocationsEditCategoryRecyclerView) {
    this.rootView = rootView;
    this.serviceLocationsEditCategoryRecyclerView = serviceLocationsEditCategoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesOfferedEditCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesOfferedEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_services_offered_edit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesOfferedEditCategoryBinding bind(@NonNull View rootView) {
    // The view is required; if it is not found it is reported by its resource name.
    int id;
    // With one lookup, the only way out of the labeled block other than the return is a null
    // result, which leaves id set to serviceLocationsEditCategoryRecyclerView.
    missingId: {
      id = R.id.serviceLocationsEditCategoryRecyclerView;
      RecyclerView serviceLocationsEditCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationsEditCategoryRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so the same id under another root type throws
      // ClassCastException here.
      return new ActivityServicesOfferedEditCategoryBinding((LinearLayout) rootView,
          serviceLocationsEditCategoryRecyclerView);
    }
    // Converts the failed id to its package:type/entry resource name, so the message ends in
    // id/serviceLocationsEditCategoryRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
