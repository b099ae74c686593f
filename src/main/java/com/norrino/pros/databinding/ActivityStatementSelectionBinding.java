/*
 * Binds the activity_statement_selection layout, exposing its list view and a nested toolbar
 * binding built from the included toolbar view. inflate inflates the layout detached, optionally
 * attaches it, and passes the root to bind. bind either returns a complete instance or throws,
 * naming the first view id it could not find.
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

public final class ActivityStatementSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child binding rather than a view, created by NavigationToolbarBinding.bind on the
   * view found under main_toolbar.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityStatementSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatementSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatementSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as this layout's own root for bind; attaching
    // is then done explicitly.
    View root = inflater.inflate(R.layout.activity_statement_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatementSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before recyclerView is looked up, so any exception it throws
      // propagates before recyclerView is checked.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityStatementSelectionBinding((LinearLayout) rootView, binding_mainToolbar,
          recyclerView);
    }
    // id still holds whichever of main_toolbar or recyclerView was last attempted, which names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
