/*
 * Binds the project photos error state layout, a LinearLayout root holding a PrimaryButton under
 * error_state_refresh. Both inflate overloads end in bind. bind finds the button among the root's
 * descendants and throws a NullPointerException with the id's resource name when it is absent.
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

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProfileProjectPhotosErrorStateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton errorStateRefresh;

  private ProfileProjectPhotosErrorStateBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton errorStateRefresh) {
    this.rootView = rootView;
    this.errorStateRefresh = errorStateRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileProjectPhotosErrorStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileProjectPhotosErrorStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the root, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_project_photos_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileProjectPhotosErrorStateBinding bind(@NonNull View rootView) {
    // Leaves the block when the required view is missing and reports its id.
    int id;
    missingId: {
      // id is set before the lookup so the code after the block can name it if the button is
      // missing.
      id = R.id.error_state_refresh;
      PrimaryButton errorStateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (errorStateRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ProfileProjectPhotosErrorStateBinding((LinearLayout) rootView, errorStateRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
