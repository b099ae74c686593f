/*
 * Gives typed access to the card_open_review_request layout: two image views for the email and SMS
 * sources, and two text views for the work description and the requested details. inflate creates
 * the CardView tree, attaches it only on request, and passes it to bind. bind resolves the four
 * IDs in declaration order and returns only when all of them are found. Otherwise it throws,
 * naming the first ID that is missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardOpenReviewRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The field name follows the layout ID open_reivew_request_source_image_email. Changing that ID
   * in the layout changes the R.id constant this class refers to.
   */
  @NonNull
  public final ImageView openReivewRequestSourceImageEmail;

  /**
   * Both source images are required, so a layout missing either one makes bind throw even if the
   * other is present.
   */
  @NonNull
  public final ImageView openReivewRequestSourceImageSms;

  @NonNull
  public final TextView openReviewRequestCardDescriptionOfWork;

  @NonNull
  public final TextView openReviewRequestCardRequestedDetails;

  private CardOpenReviewRequestBinding(@NonNull CardView rootView, @NonNull ImageView openReivewRequestSourceImageEmail, @NonNull ImageView openReivewRequestSourceImageSms, @NonNull TextView openReviewRequestCardDescriptionOfWork, @NonNull TextView openReviewRequestCardRequestedDetails) {
    this.rootView = rootView;
    this.openReivewRequestSourceImageEmail = openReivewRequestSourceImageEmail;
    this.openReivewRequestSourceImageSms = openReivewRequestSourceImageSms;
    this.openReviewRequestCardDescriptionOfWork = openReviewRequestCardDescriptionOfWork;
    this.openReviewRequestCardRequestedDetails = openReviewRequestCardRequestedDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOpenReviewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOpenReviewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is always the card itself. The flag below controls the
    // attach separately.
    View root = inflater.inflate(R.layout.card_open_review_request, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOpenReviewRequestBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: email image, SMS image, description, details. The first null
    // one ends the block, so if both text views were missing, only the description ID would be
    // reported.
    missingId: {
      id = R.id.open_reivew_request_source_image_email;
      ImageView openReivewRequestSourceImageEmail = ViewBindings.findChildViewById(rootView, id);
      if (openReivewRequestSourceImageEmail == null) {
        break missingId;
      }

      id = R.id.open_reivew_request_source_image_sms;
      ImageView openReivewRequestSourceImageSms = ViewBindings.findChildViewById(rootView, id);
      if (openReivewRequestSourceImageSms == null) {
        break missingId;
      }

      id = R.id.open_review_request_card_description_of_work;
      TextView openReviewRequestCardDescriptionOfWork = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestCardDescriptionOfWork == null) {
        break missingId;
      }

      id = R.id.open_review_request_card_requested_details;
      TextView openReviewRequestCardRequestedDetails = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestCardRequestedDetails == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException otherwise.
      return new CardOpenReviewRequestBinding((CardView) rootView, openReivewRequestSourceImageEmail, openReivewRequestSourceImageSms, openReviewRequestCardDescriptionOfWork, openReviewRequestCardRequestedDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, so callers that catch missing views must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
