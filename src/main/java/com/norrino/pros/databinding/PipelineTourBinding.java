/*
 * Wraps the inflated pipeline_tour layout so callers get its LinearLayout root and its close
 * button as typed fields. Both inflate methods build the view tree and hand it to bind. bind looks
 * up the button by id and either constructs the binding or throws an error naming the absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class PipelineTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  private PipelineTourBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipelineTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipelineTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is left to the step below so that bind always receives the layout's own top view.
    View root = inflater.inflate(R.layout.pipeline_tour, parent, false);
    // Passing attachToParent as true requires a non-null parent, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipelineTourBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      Button closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        id = R.id.close_button;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PipelineTourBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
