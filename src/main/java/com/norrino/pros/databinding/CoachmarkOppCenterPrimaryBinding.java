/*
 * Wraps the primary opportunity-center coachmark layout: a LinearLayout root and its close button.
 * inflate builds the views, and bind checks for the button, then stores the root twice: once as
 * rootView behind getRoot and once as the public oppCenterCoachMain field.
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

public final class CoachmarkOppCenterPrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout oppCenterCoachMain;

  private CoachmarkOppCenterPrimaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeBtn, @NonNull LinearLayout oppCenterCoachMain) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.oppCenterCoachMain = oppCenterCoachMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkOppCenterPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkOppCenterPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coachmark_opp_center_primary, parent, false);
    // When attachToParent is true, the root is added to the parent after inflation, so parent must
    // not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkOppCenterPrimaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Only close_btn is looked up here, so the thrown message names that id whenever bind fails
    // its check.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root is used directly rather than found by id, so this field can never be absent; a
      // root of another type fails the cast.
      LinearLayout oppCenterCoachMain = (LinearLayout) rootView;

      return new CoachmarkOppCenterPrimaryBinding((LinearLayout) rootView, closeBtn,
          oppCenterCoachMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
