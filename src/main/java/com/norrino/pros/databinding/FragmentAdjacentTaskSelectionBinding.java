/*
 * Wraps the fragment_adjacent_task_selection layout: a divider, a loading container, skip and
 * submit buttons, a task RecyclerView and an included toolbar. inflate builds the tree and passes
 * its root to bind, which finds each required view by id in a fixed order. bind then binds the
 * toolbar view through CustomToolbarBinding.bind and stores that nested binding in the toolbar
 * field. Construction succeeds only when both this layout and the included toolbar have all their
 * views; a missing view raises a NullPointerException with its resource name.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentAdjacentTaskSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final SecondaryNeutralButton skipBtn;

  @NonNull
  public final PrimaryButton submitBtn;

  @NonNull
  public final RecyclerView taskRecycler;

  /**
   * Holds a nested binding, not a View; the toolbar's own root view is reached through
   * toolbar.getRoot().
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentAdjacentTaskSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider bottomDivider, @NonNull LinearLayout loadingIndicator,
      @NonNull SecondaryNeutralButton skipBtn, @NonNull PrimaryButton submitBtn,
      @NonNull RecyclerView taskRecycler, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.loadingIndicator = loadingIndicator;
    this.skipBtn = skipBtn;
    this.submitBtn = submitBtn;
    this.taskRecycler = taskRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjacentTaskSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjacentTaskSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the toolbar binding: inflate detached, then attach explicitly if asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_adjacent_task_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjacentTaskSelectionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the id of the first missing one is reported.
    int id;
    // Lookups run in this order and stop at the first null, so only one missing id is reported
    // even if several are absent.
    missingId: {
      id = R.id.bottom_divider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      SecondaryNeutralButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      PrimaryButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.taskRecycler;
      RecyclerView taskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included view is bound only after its own id was found. If a view inside the toolbar
      // is missing, CustomToolbarBinding.bind throws its own NullPointerException naming that
      // inner id, and the outer report below is never reached.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new FragmentAdjacentTaskSelectionBinding((ConstraintLayout) rootView, bottomDivider,
          loadingIndicator, skipBtn, submitBtn, taskRecycler, binding_toolbar);
    }
    // Reached only through a break, with id holding the failed lookup, e.g. R.id.skipBtn when the
    // skip button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
