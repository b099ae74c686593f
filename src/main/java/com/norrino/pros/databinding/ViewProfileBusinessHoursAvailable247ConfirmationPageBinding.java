/*
 * Binds a confirmation page layout with a LinearLayout root, two required text views and a
 * required close button. inflate builds the tree, optionally attaches it and passes the root to
 * bind. bind resolves the three children in a fixed order and either returns a wrapper with final
 * references to them or throws, naming the first missing id.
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

public final class ViewProfileBusinessHoursAvailable247ConfirmationPageBinding implements ViewBinding {
  /**
   * Returned by getRoot. All other fields are public children found inside this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessHoursEditHoursHeaderTextView;

  @NonNull
  public final TextView businessHoursEditHoursText1TextView;

  @NonNull
  public final Button profileBusinessHoursOverviewEditHours247ConfirmedCloseButton;

  private ViewProfileBusinessHoursAvailable247ConfirmationPageBinding(
      @NonNull LinearLayout rootView, @NonNull TextView businessHoursEditHoursHeaderTextView,
      @NonNull TextView businessHoursEditHoursText1TextView,
      @NonNull Button profileBusinessHoursOverviewEditHours247ConfirmedCloseButton) {
    this.rootView = rootView;
    this.businessHoursEditHoursHeaderTextView = businessHoursEditHoursHeaderTextView;
    this.businessHoursEditHoursText1TextView = businessHoursEditHoursText1TextView;
    this.profileBusinessHoursOverviewEditHours247ConfirmedCloseButton = profileBusinessHoursOverviewEditHours247ConfirmedCloseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBusinessHoursAvailable247ConfirmationPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the page comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBusinessHoursAvailable247ConfirmationPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root proper layout params while returning
    // the root itself. Attaching happens below, so inflate never adds the view twice.
    View root = inflater.inflate(R.layout.view_profile_business_hours_available_24_7_confirmation_page, parent, false);
    // The parent is nullable in the signature, but a true flag makes it mandatory, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBusinessHoursAvailable247ConfirmationPageBinding bind(
      @NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    // The lookup order is header text, body text, then the close button. If the header and the
    // button are both missing, the header id is the one reported.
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

      id = R.id.profileBusinessHoursOverviewEditHours247ConfirmedCloseButton;
      Button profileBusinessHoursOverviewEditHours247ConfirmedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursOverviewEditHours247ConfirmedCloseButton == null) {
        break missingId;
      }

      // Reaching this line means all three children were found. The cast still requires the root
      // element to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ViewProfileBusinessHoursAvailable247ConfirmationPageBinding(
          (LinearLayout) rootView, businessHoursEditHoursHeaderTextView,
          businessHoursEditHoursText1TextView, profileBusinessHoursOverviewEditHours247ConfirmedCloseButton);
    }
    // id was last set just before the failed lookup, so getResourceName names that view's
    // resource. The NullPointerException carries it for diagnosis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
