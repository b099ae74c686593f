/*
 * Binds a layout whose root is a LinearLayout holding one required child container. inflate feeds
 * bind, and bind either returns the wrapper or throws with the name of the missing id.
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

import com.norrino.pros.R;

public final class ViewPauseLeadsReasonAfmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answersContainer;

  private ViewPauseLeadsReasonAfmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answersContainer) {
    this.rootView = rootView;
    this.answersContainer = answersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPauseLeadsReasonAfmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPauseLeadsReasonAfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and only when asked, so a
    // null parent is allowed only together with false.
    View root = inflater.inflate(R.layout.view_pause_leads_reason_afm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPauseLeadsReasonAfmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.answers_container;
      LinearLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even when
      // answers_container was found.
      return new ViewPauseLeadsReasonAfmBinding((LinearLayout) rootView, answersContainer);
    }
    // The only way here is the single break above, so the message always names answers_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
