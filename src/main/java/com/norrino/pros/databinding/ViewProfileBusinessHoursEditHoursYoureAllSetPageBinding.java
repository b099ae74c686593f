/*
 * Gives typed access to the closing page of the hours editor: a header, one text line and a close
 * button. inflate builds the tree and passes it to bind, which looks up all three children before
 * constructing the binding, so its fields are never null.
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
 * The header and first text IDs here are the same R.id constants used by the start page binding.
 * Each lookup is confined to its own rootView, so the two pages never pick up each other's views.
 */
public final class ViewProfileBusinessHoursEditHoursYoureAllSetPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessHoursEditHoursHeaderTextView;

  @NonNull
  public final TextView businessHoursEditHoursText1TextView;

  @NonNull
  public final Button profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton;

  private ViewProfileBusinessHoursEditHoursYoureAllSetPageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessHoursEditHoursHeaderTextView,
      @NonNull TextView businessHoursEditHoursText1TextView,
      @NonNull Button profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton) {
    this.rootView = rootView;
    this.businessHoursEditHoursHeaderTextView = businessHoursEditHoursHeaderTextView;
    this.businessHoursEditHoursText1TextView = businessHoursEditHoursText1TextView;
    this.profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton = profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBusinessHoursEditHoursYoureAllSetPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToRoot false and added by addView only when attachToParent is
   * true. A null parent in that case throws NullPointerException.
   */
  @NonNull
  public static ViewProfileBusinessHoursEditHoursYoureAllSetPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_business_hours_edit_hours_youre_all_set_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBusinessHoursEditHoursYoureAllSetPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup jumps past the return to the throw, with id holding the missing ID.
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

      // The close button is checked last, so it is reported only when both text views were found.
      id = R.id.profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton;
      Button profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup. A root of any other type throws
      // ClassCastException rather than the missing-view message.
      return new ViewProfileBusinessHoursEditHoursYoureAllSetPageBinding((LinearLayout) rootView,
          businessHoursEditHoursHeaderTextView, businessHoursEditHoursText1TextView,
          profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton);
    }
    // Example: with the close button absent, the message ends with
    // id/profileBusinessHoursOverviewEditHoursYoureAllSetCloseButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
