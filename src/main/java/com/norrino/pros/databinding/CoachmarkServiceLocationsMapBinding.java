/*
 * Wraps the service-locations map coachmark layout: a LinearLayout root with a close button and
 * primary and secondary text views. inflate builds the views, and bind resolves the three children
 * by id, in that order, before constructing the holder. A missing child ends bind with a
 * NullPointerException carrying that child's resource name, so a partly filled holder is never
 * returned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CoachmarkServiceLocationsMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView tvPrimaryCoachMark;

  @NonNull
  public final TextView tvSecondaryCoachMark;

  /**
   * Private; bind is the only caller, and it passes the root cast to LinearLayout together with
   * the three children it found.
   */
  private CoachmarkServiceLocationsMapBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeBtn, @NonNull TextView tvPrimaryCoachMark,
      @NonNull TextView tvSecondaryCoachMark) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.tvPrimaryCoachMark = tvPrimaryCoachMark;
    this.tvSecondaryCoachMark = tvSecondaryCoachMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkServiceLocationsMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkServiceLocationsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coachmark_service_locations_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkServiceLocationsMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the id shown in the error always belongs
      // to the view that was not found.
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

      return new CoachmarkServiceLocationsMapBinding((LinearLayout) rootView, closeBtn,
          tvPrimaryCoachMark, tvSecondaryCoachMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
