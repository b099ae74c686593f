/*
 * Gives typed access to the hours editor's start page: a header, two text lines and a yes/no
 * button pair. inflate builds the tree and hands it to bind. bind finds all five children before
 * the private constructor runs, so every field of a returned binding is non-null and fixed.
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

/**
 * An instance is created only by bind, once every required child has been found under the root.
 */
public final class ViewProfileBusinessHoursEditHoursStartPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessHoursEditHoursHeaderTextView;

  @NonNull
  public final TextView businessHoursEditHoursText1TextView;

  @NonNull
  public final TextView businessHoursEditHoursText2TextView;

  /**
   * The two answer buttons are separate plain Buttons. Telling which one was chosen depends on the
   * click listeners that callers attach.
   */
  @NonNull
  public final Button profileBusinessHoursOverviewEditHoursNoButton;

  @NonNull
  public final Button profileBusinessHoursOverviewEditHoursYesButton;

  private ViewProfileBusinessHoursEditHoursStartPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessHoursEditHoursHeaderTextView,
      @NonNull TextView businessHoursEditHoursText1TextView,
      @NonNull TextView businessHoursEditHoursText2TextView,
      @NonNull Button profileBusinessHoursOverviewEditHoursNoButton,
      @NonNull Button profileBusinessHoursOverviewEditHoursYesButton) {
    this.rootView = rootView;
    this.businessHoursEditHoursHeaderTextView = businessHoursEditHoursHeaderTextView;
    this.businessHoursEditHoursText1TextView = businessHoursEditHoursText1TextView;
    this.businessHoursEditHoursText2TextView = businessHoursEditHoursText2TextView;
    this.profileBusinessHoursOverviewEditHoursNoButton = profileBusinessHoursOverviewEditHoursNoButton;
    this.profileBusinessHoursOverviewEditHoursYesButton = profileBusinessHoursOverviewEditHoursYesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBusinessHoursEditHoursStartPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned root as the layout itself. addView then
   * attaches it only when asked, and a null parent with attachToParent true throws
   * NullPointerException there.
   */
  @NonNull
  public static ViewProfileBusinessHoursEditHoursStartPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_business_hours_edit_hours_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBusinessHoursEditHoursStartPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block to the throw after it, leaving id set to the ID
    // that was not found.
    missingId: {
      id = R.id.businessHoursEditHoursHeaderTextView;
      TextView businessHoursEditHoursHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursHeaderTextView == null) {
        break missingId;
      }

      id = R.id.businessHoursEditHoursText1TextView;
      TextView businessHoursEditHoursText1TextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursText1TextView == null) {
        break missingId;
      }

      id = R.id.businessHoursEditHoursText2TextView;
      TextView businessHoursEditHoursText2TextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursText2TextView == null) {
        break missingId;
      }

      // Because of the lookup order, if both answer buttons are missing, the No button's ID is the
      // one reported.
      id = R.id.profileBusinessHoursOverviewEditHoursNoButton;
      Button profileBusinessHoursOverviewEditHoursNoButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursOverviewEditHoursNoButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursOverviewEditHoursYesButton;
      Button profileBusinessHoursOverviewEditHoursYesButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursOverviewEditHoursYesButton == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException instead.
      return new ViewProfileBusinessHoursEditHoursStartPageBinding((LinearLayout) rootView,
          businessHoursEditHoursHeaderTextView, businessHoursEditHoursText1TextView,
          businessHoursEditHoursText2TextView, profileBusinessHoursOverviewEditHoursNoButton,
          profileBusinessHoursOverviewEditHoursYesButton);
    }
    // Example: if only the second text line is absent, id is
    // R.id.businessHoursEditHoursText2TextView at the break, and getResourceName turns it into a
    // name ending id/businessHoursEditHoursText2TextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
