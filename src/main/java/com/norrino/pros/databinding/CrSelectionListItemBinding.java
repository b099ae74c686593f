/*
 * Wraps a one-row layout whose LinearLayout root holds a single required radio button, giving
 * callers typed access to both. Either inflate overload builds the view tree from
 * cr_selection_list_view_item and passes it to bind. bind looks up the button and, if it is
 * absent, throws with the button's resource name.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiRadioButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CrSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AngiRadioButton selectionButton;

  private CrSelectionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AngiRadioButton selectionButton) {
    this.rootView = rootView;
    this.selectionButton = selectionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and the view is not attached here,
    // so this inflate returns the layout's own root rather than the parent. Attachment happens
    // explicitly below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cr_selection_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrSelectionListItemBinding bind(@NonNull View rootView) {
    int id = R.id.selection_button;
    AngiRadioButton selectionButton = ViewBindings.findChildViewById(rootView, id);
    if (selectionButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new CrSelectionListItemBinding((LinearLayout) rootView, selectionButton);
  }
}
