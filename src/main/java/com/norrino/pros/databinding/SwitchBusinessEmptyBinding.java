/*
 * Binds layout_switch_business_empty, a ConstraintLayout root around one EmptyStateView, into a
 * typed holder. inflate builds the tree and passes its root to bind, which looks up the
 * empty-state view by ID and throws if it is absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.EmptyStateView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SwitchBusinessEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyView;

  private SwitchBusinessEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBusinessEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBusinessEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the parent only provides layout params; the
    // addView below attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_switch_business_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchBusinessEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block is kept even for a single lookup, so the failed ID reaches the shared
      // throw below.
      id = R.id.emptyView;
      EmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SwitchBusinessEmptyBinding((ConstraintLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
