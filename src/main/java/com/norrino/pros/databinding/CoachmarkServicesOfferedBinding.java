/*
 * Wraps the services-offered coachmark layout, which has the same set of views as the
 * service-locations one: a RelativeLayout root, a close button, an arrow image, a Space and
 * primary and secondary text views. inflate turns the layout resource into views and passes the
 * root to bind. bind finds each child by id in field order and returns a holder only when all five
 * exist. Otherwise it throws, naming the first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CoachmarkServicesOfferedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Required like the other children even though a Space draws nothing; if the layout lacks it,
   * bind throws.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvPrimaryCoachMark;

  @NonNull
  public final TextView tvSecondaryCoachMark;

  private CoachmarkServicesOfferedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeBtn, @NonNull ImageView ivArrow, @NonNull Space space,
      @NonNull TextView tvPrimaryCoachMark, @NonNull TextView tvSecondaryCoachMark) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.ivArrow = ivArrow;
    this.space = space;
    this.tvPrimaryCoachMark = tvPrimaryCoachMark;
    this.tvSecondaryCoachMark = tvSecondaryCoachMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkServicesOfferedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkServicesOfferedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honored by the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.coachmark_services_offered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkServicesOfferedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    // Because lookups stop at the first null, a layout missing both iv_arrow and
    // tv_primary_coach_mark reports only iv_arrow.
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

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      return new CoachmarkServicesOfferedBinding((RelativeLayout) rootView, closeBtn, ivArrow,
          space, tvPrimaryCoachMark, tvSecondaryCoachMark);
    }
    // getResourceName converts the numeric id kept from the failed lookup into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
