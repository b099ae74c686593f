/*
 * Holds the views of the request-review coachmark variant that adds a next button: a
 * RelativeLayout root, close and next buttons, and primary and secondary text views. Both inflate
 * methods end in bind. bind looks each child up by id in the order close, next, primary text,
 * secondary text, and constructs the holder only when all four exist. Callers then use the public
 * fields and getRoot.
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

public final class CoachmarkRequestReviewV2WithNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView tvPrimaryCoachMark;

  @NonNull
  public final TextView tvSecondaryCoachMark;

  /**
   * Only bind calls this, after every argument has passed its null check, which is why the fields
   * can carry the non-null annotation.
   */
  private CoachmarkRequestReviewV2WithNextBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeBtn, @NonNull Button nextBtn, @NonNull TextView tvPrimaryCoachMark,
      @NonNull TextView tvSecondaryCoachMark) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.nextBtn = nextBtn;
    this.tvPrimaryCoachMark = tvPrimaryCoachMark;
    this.tvSecondaryCoachMark = tvSecondaryCoachMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkRequestReviewV2WithNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkRequestReviewV2WithNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens through addView below when
    // the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.coachmark_request_review_v2_with_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkRequestReviewV2WithNextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // next_btn is the one lookup this layout adds over the plain request-review binding; if it
      // is missing, the message names next_btn even when later views are also absent, since
      // lookups stop at the first failure.
      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      return new CoachmarkRequestReviewV2WithNextBinding((RelativeLayout) rootView, closeBtn,
          nextBtn, tvPrimaryCoachMark, tvSecondaryCoachMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
