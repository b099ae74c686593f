/*
 * Binds the single search_result_city text view of item_service_area_mgmt_search_results to a
 * typed field, with the layout's LinearLayout as root. Inflation and binding share one path:
 * inflate builds the view tree, then bind resolves the ID and fails at once if it is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class ItemServiceAreaMgmtSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultCity;

  private ItemServiceAreaMgmtSearchResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView searchResultCity) {
    this.rootView = rootView;
    this.searchResultCity = searchResultCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAreaMgmtSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAreaMgmtSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; nothing is attached here, so the call returns the new
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_service_area_mgmt_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAreaMgmtSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // With one required view there is one way out of this block: a missing search_result_city
    // breaks out and is reported by name.
    missingId: {
      id = R.id.search_result_city;
      TextView searchResultCity = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCity == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws before the binding is created.
      return new ItemServiceAreaMgmtSearchResultsBinding((LinearLayout) rootView, searchResultCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
