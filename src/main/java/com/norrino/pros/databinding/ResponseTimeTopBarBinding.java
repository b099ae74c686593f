/*
 * Binds the response_time_top_bar layout, a ConstraintLayout root holding a close image, a
 * MultiphaseProgressBarComponent and three TextViews. Inflation and binding share one path: both
 * inflate overloads hand the new root to bind, which finds each required child by id and fails
 * fast on the first one missing. Fields are final, set once from bind's lookups, and stay bound to
 * that one tree.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.MultiphaseProgressBarComponent;

@Instrumented
public final class ResponseTimeTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final MultiphaseProgressBarComponent progressComponent;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, so every argument has passed a null check.
   */
  private ResponseTimeTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull MultiphaseProgressBarComponent progressComponent, @NonNull TextView screenTitle,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.progressComponent = progressComponent;
    this.screenTitle = screenTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponseTimeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResponseTimeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here, so root is the top bar's own ConstraintLayout; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.response_time_top_bar, parent, false);
    // A true attachToParent needs a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponseTimeTopBarBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Checks run close_btn, progress_component, screen_title, subtitle, title; id always holds the
    // id of the lookup that failed when the block is left early.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.progress_component;
      MultiphaseProgressBarComponent progressComponent = ViewBindings.findChildViewById(rootView, id);
      if (progressComponent == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout; any other class throws ClassCastException on
      // this cast.
      return new ResponseTimeTopBarBinding((ConstraintLayout) rootView, closeBtn,
          progressComponent, screenTitle, subtitle, title);
    }
    // Only the first missing view appears in the message, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
