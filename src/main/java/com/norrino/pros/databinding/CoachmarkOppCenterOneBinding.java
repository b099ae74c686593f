/*
 * Wraps the first opportunity-center coachmark layout, a LinearLayout root that contains a button
 * bar, close and next buttons, an inner layout named initial and two text views. inflate creates
 * the views from the layout resource and passes the root to bind, which resolves six ids in a
 * fixed order and throws on the first one that is absent. oppCenterCoachMain is not looked up: it
 * is the root view itself, so it and getRoot return the same object.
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

public final class CoachmarkOppCenterOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout initial;

  @NonNull
  public final Button nextBtn;

  /**
   * Holds the same object as rootView; bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout oppCenterCoachMain;

  @NonNull
  public final TextView oppCoachDescription;

  @NonNull
  public final TextView tvPrimaryCoachMark;

  private CoachmarkOppCenterOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBar, @NonNull Button closeBtn, @NonNull LinearLayout initial,
      @NonNull Button nextBtn, @NonNull LinearLayout oppCenterCoachMain,
      @NonNull TextView oppCoachDescription, @NonNull TextView tvPrimaryCoachMark) {
    this.rootView = rootView;
    this.buttonBar = buttonBar;
    this.closeBtn = closeBtn;
    this.initial = initial;
    this.nextBtn = nextBtn;
    this.oppCenterCoachMain = oppCenterCoachMain;
    this.oppCoachDescription = oppCoachDescription;
    this.tvPrimaryCoachMark = tvPrimaryCoachMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkOppCenterOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkOppCenterOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is handled by addView below, not by the inflater, so the root is always created
    // unattached first; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.coachmark_opp_center_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkOppCenterOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message.
    int id;
    missingId: {
      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.initial;
      LinearLayout initial = ViewBindings.findChildViewById(rootView, id);
      if (initial == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is always present; the cast requires
      // the root to be a LinearLayout, as the constructor call below also does.
      LinearLayout oppCenterCoachMain = (LinearLayout) rootView;

      // Assigning id before each lookup keeps it pointing at the view being checked, so a missing
      // opp_coach_description is the name reported.
      id = R.id.opp_coach_description;
      TextView oppCoachDescription = ViewBindings.findChildViewById(rootView, id);
      if (oppCoachDescription == null) {
        break missingId;
      }

      id = R.id.tv_primary_coach_mark;
      TextView tvPrimaryCoachMark = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCoachMark == null) {
        break missingId;
      }

      return new CoachmarkOppCenterOneBinding((LinearLayout) rootView, buttonBar, closeBtn, initial,
          nextBtn, oppCenterCoachMain, oppCoachDescription, tvPrimaryCoachMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
