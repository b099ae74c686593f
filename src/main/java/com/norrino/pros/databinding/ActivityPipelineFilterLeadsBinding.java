/*
 * Binds the filter-leads layout: a LinearLayout root holding a RecyclerView and an included
 * toolbar that gets its own nested binding. inflate always passes the detached layout root to
 * bind. bind finds filter_rv first and main_toolbar second, stops at the first absent ID and
 * throws with its resource name.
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

public final class ActivityPipelineFilterLeadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRv;

  /**
   * A nested binding rather than a View; callers reach the toolbar's child views through this
   * object.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  private ActivityPipelineFilterLeadsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterRv, @NonNull NavigationToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.filterRv = filterRv;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPipelineFilterLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPipelineFilterLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent, which is what bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_pipeline_filter_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPipelineFilterLeadsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.filter_rv;
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Found as a plain View because only NavigationToolbarBinding.bind needs the concrete type,
      // so no cast happens at this assignment.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      return new ActivityPipelineFilterLeadsBinding((LinearLayout) rootView, filterRv,
          binding_mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
