/*
 * Holds typed references to the eleven views of screen_open_review_request_details under its
 * ConstraintLayout root: eight text views, two buttons and an image back button. inflate creates
 * the layout without attaching it, optionally adds it to a parent, and hands the layout's own root
 * to bind. bind resolves every id in declaration order, stops at the first one it cannot find and
 * throws with its resource name, so a returned binding always has every view. Nothing here sets
 * text, visibility or listeners; that is left to callers.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenOpenReviewRequestDetailsBinding implements ViewBinding {
  /**
   * The layout's root ConstraintLayout, returned typed by getRoot so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView openReviewRequestDetailsName;

  @NonNull
  public final TextView openReviewRequestDetailsRequestedOn;

  @NonNull
  public final TextView openReviewRequestDetailsEmailOrPhoneHeader;

  @NonNull
  public final TextView openReviewRequestDetailsEmailOrPhone;

  @NonNull
  public final TextView openReviewRequestDetailsWork;

  @NonNull
  public final TextView openReviewRequestDetailsMoney;

  @NonNull
  public final TextView openReviewRequestDetailsCategory;

  @NonNull
  public final TextView openReviewRequestDetailsReminderHeader;

  /**
   * Both reminder buttons are required, and bind fails if either is absent from the layout.
   */
  @NonNull
  public final Button openReviewRequestDetailsRemindButton;

  @NonNull
  public final Button openReviewRequestDetailsAlreadyRemindedButton;

  /**
   * An ImageButton here, whereas the review request list screen binds the same back_button id name
   * as a Button. Each layout decides the class.
   */
  @NonNull
  public final ImageButton backButton;

  private ScreenOpenReviewRequestDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView openReviewRequestDetailsName, @NonNull TextView openReviewRequestDetailsRequestedOn, @NonNull TextView openReviewRequestDetailsEmailOrPhoneHeader, @NonNull TextView openReviewRequestDetailsEmailOrPhone, @NonNull TextView openReviewRequestDetailsWork, @NonNull TextView openReviewRequestDetailsMoney, @NonNull TextView openReviewRequestDetailsCategory, @NonNull TextView openReviewRequestDetailsReminderHeader, @NonNull Button openReviewRequestDetailsRemindButton, @NonNull Button openReviewRequestDetailsAlreadyRemindedButton, @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.openReviewRequestDetailsName = openReviewRequestDetailsName;
    this.openReviewRequestDetailsRequestedOn = openReviewRequestDetailsRequestedOn;
    this.openReviewRequestDetailsEmailOrPhoneHeader = openReviewRequestDetailsEmailOrPhoneHeader;
    this.openReviewRequestDetailsEmailOrPhone = openReviewRequestDetailsEmailOrPhone;
    this.openReviewRequestDetailsWork = openReviewRequestDetailsWork;
    this.openReviewRequestDetailsMoney = openReviewRequestDetailsMoney;
    this.openReviewRequestDetailsCategory = openReviewRequestDetailsCategory;
    this.openReviewRequestDetailsReminderHeader = openReviewRequestDetailsReminderHeader;
    this.openReviewRequestDetailsRemindButton = openReviewRequestDetailsRemindButton;
    this.openReviewRequestDetailsAlreadyRemindedButton = openReviewRequestDetailsAlreadyRemindedButton;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOpenReviewRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The returned root must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOpenReviewRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters for that
    // parent while bind still receives the layout's root. Attachment, when asked for, happens
    // through addView. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.screen_open_review_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOpenReviewRequestDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.open_review_request_details_name;
      // Searches only rootView's descendants. A match of the wrong class fails here with
      // ClassCastException rather than reaching the missing-view error.
      TextView openReviewRequestDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsName == null) {
        break missingId;
      }

      id = R.id.open_review_request_details_requested_on;
      TextView openReviewRequestDetailsRequestedOn = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsRequestedOn == null) {
        break missingId;
      }

      id = R.id.open_review_request_details_email_or_phone_header;
      TextView openReviewRequestDetailsEmailOrPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsEmailOrPhoneHeader == null) {
        break missingId;
      }

      id = R.id.open_review_request_details_email_or_phone;
      TextView openReviewRequestDetailsEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.open_review_request_details_work;
      TextView openReviewRequestDetailsWork = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsWork == null) {
        break missingId;
      }

      id = R.id.open_review_request_details_money;
      TextView openReviewRequestDetailsMoney = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsMoney == null) {
        break missingId;
      }

      id = R.id.open_review_request_details_category;
      TextView openReviewRequestDetailsCategory = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsCategory == null) {
        break missingId;
      }

      id = R.id.open_review_request_details_reminder_header;
      TextView openReviewRequestDetailsReminderHeader = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsReminderHeader == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. Order matters only for which id is reported
      // when more than one is absent.
      id = R.id.open_review_request_details_remind_button;
      Button openReviewRequestDetailsRemindButton = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsRemindButton == null) {
        break missingId;
      }

      id = R.id.open_review_request_details_already_reminded_button;
      Button openReviewRequestDetailsAlreadyRemindedButton = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestDetailsAlreadyRemindedButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast requires rootView to be a ConstraintLayout;
      // otherwise ClassCastException is thrown here.
      return new ScreenOpenReviewRequestDetailsBinding((ConstraintLayout) rootView, openReviewRequestDetailsName, openReviewRequestDetailsRequestedOn, openReviewRequestDetailsEmailOrPhoneHeader, openReviewRequestDetailsEmailOrPhone, openReviewRequestDetailsWork, openReviewRequestDetailsMoney, openReviewRequestDetailsCategory, openReviewRequestDetailsReminderHeader, openReviewRequestDetailsRemindButton, openReviewRequestDetailsAlreadyRemindedButton, backButton);
    }
    // Example: if the layout has no already reminded button, the nine lookups before it succeed
    // and id equals R.id.open_review_request_details_already_reminded_button. back_button is never
    // checked, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
