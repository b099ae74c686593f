/*
 * Builds a holder for the open-request-review coachmark layout: a RelativeLayout root with a close
 * button, an arrow image and primary and secondary text views. The single-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands the root to bind. bind
 * resolves each view by id and either returns a fully populated holder or throws. Callers reach
 * the views through the public final fields and the root through getRoot.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CoachmarkOpenRequestReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvPrimaryCoachMark;

  @NonNull
  public final TextView tvSecondaryCoachMark;

  private CoachmarkOpenRequestReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeBtn, @NonNull ImageView ivArrow, @NonNull TextView tvPrimaryCoachMark,
      @NonNull TextView tvSecondaryCoachMark) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivArrow = ivArrow;
    this.tvPrimaryCoachMark = tvPrimaryCoachMark;
    this.tvSecondaryCoachMark = tvSecondaryCoachMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkOpenRequestReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkOpenRequestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here while attachToRoot is false only gives the root layout params from the
    // parent; the explicit addView below does the attaching when the flag is set.
    View root = inflater.inflate(R.layout.coachmark_open_request_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkOpenRequestReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Lookups run in field order, and the first null jumps past the return; for example, if
    // close_btn is found but iv_arrow is not, id still holds R.id.iv_arrow when the exception
    // message is built.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_primary_coach_mark;
      TextView tvPrimaryCoachMark = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCoachMark == null) {
        break missingId;
      }

      id = R.id.tv_secondary_coach_mark;
      TextView tvSecondaryCoachMark = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryCoachMark == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other view type fails here with a
      // ClassCastException.
      return new CoachmarkOpenRequestReviewBinding((RelativeLayout) rootView, closeBtn, ivArrow,
          tvPrimaryCoachMark, tvSecondaryCoachMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
