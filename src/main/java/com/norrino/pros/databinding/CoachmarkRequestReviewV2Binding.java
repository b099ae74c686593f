/*
 * Holds the views of the second request-review coachmark layout: a RelativeLayout root, a close
 * button and primary and secondary text views. inflate turns the layout resource into views and
 * hands the root to bind. bind looks up the three children by id in order and throws a
 * NullPointerException naming the first missing one. getRoot returns the root that bind received.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CoachmarkRequestReviewV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView tvPrimaryCoachMark;

  @NonNull
  public final TextView tvSecondaryCoachMark;

  private CoachmarkRequestReviewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button closeBtn, @NonNull TextView tvPrimaryCoachMark,
      @NonNull TextView tvSecondaryCoachMark) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.tvPrimaryCoachMark = tvPrimaryCoachMark;
    this.tvSecondaryCoachMark = tvSecondaryCoachMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkRequestReviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkRequestReviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coachmark_request_review_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkRequestReviewV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // The labeled block gives one exit for all missing views: each failed lookup breaks here with
    // id already set, and the code after the block converts that id to its resource name for the
    // message.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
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

      return new CoachmarkRequestReviewV2Binding((RelativeLayout) rootView, closeBtn,
          tvPrimaryCoachMark, tvSecondaryCoachMark);
    }
    // Reached only by a break, because the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
