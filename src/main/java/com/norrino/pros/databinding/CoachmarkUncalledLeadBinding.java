/*
 * Binds the coachmark_uncalled_lead layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up each child by id and passes them all to the private constructor, so a
 * binding exists only once every required view has been found. The close button, arrow image and
 * both text views are required. The don't-show checkbox is stored even when its lookup returns
 * null. getRoot returns the LinearLayout that bind was given.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CoachmarkUncalledLeadBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final Button closeBtn;

  /**
   * May hold null, because bind stores whatever the lookup returned without checking it; test it
   * before use.
   */
  public final CheckBox coachmarkUncalledLeadDontShowCheckbox;

  public final ImageView ivArrow;

  public final TextView tvPrimaryCoachMark;

  public final TextView tvSecondaryCoachMark;

  private CoachmarkUncalledLeadBinding(
      LinearLayout rootView,
      Button closeBtn,
      CheckBox coachmarkUncalledLeadDontShowCheckbox,
      ImageView ivArrow,
      TextView tvPrimaryCoachMark,
      TextView tvSecondaryCoachMark) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.coachmarkUncalledLeadDontShowCheckbox = coachmarkUncalledLeadDontShowCheckbox;
    this.ivArrow = ivArrow;
    this.tvPrimaryCoachMark = tvPrimaryCoachMark;
    this.tvSecondaryCoachMark = tvSecondaryCoachMark;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CoachmarkUncalledLeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CoachmarkUncalledLeadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and then calling addView below lets parent supply layout params while the
    // inflated root is still what reaches bind. Passing true would make the inflater return parent
    // instead.
    View root = inflater.inflate(R.layout.coachmark_uncalled_lead, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CoachmarkUncalledLeadBinding bind(View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, with id still set to the lookup that
    // failed. For example, if iv_arrow is absent, the text views are never searched and the
    // message ends with the name of R.id.iv_arrow, in the form package:id/iv_arrow.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.coachmark_uncalled_lead_dont_show_checkbox;
      CheckBox coachmarkUncalledLeadDontShowCheckbox = ViewBindings.findChildViewById(rootView, id);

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

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CoachmarkUncalledLeadBinding((LinearLayout) rootView, closeBtn,
          coachmarkUncalledLeadDontShowCheckbox, ivArrow, tvPrimaryCoachMark,
          tvSecondaryCoachMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
