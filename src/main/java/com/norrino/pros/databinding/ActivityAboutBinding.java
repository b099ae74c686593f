/*
 * Holds typed references to the views of the activity_about layout, whose root is a ScrollView.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds each required child by ID in a fixed order and either returns a filled binding or throws
 * an exception naming the first missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout containerReviewOnGooglePlay;

  /**
   * Dividers are typed as plain View, so any view class under these IDs satisfies bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView ivReviewOnGooglePlay;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvReviewOnGooglePlay;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so the only way to obtain an instance is through bind, after each view has been found.
   */
  private ActivityAboutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout containerReviewOnGooglePlay, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ImageView ivReviewOnGooglePlay, @NonNull TextView tvAgreement,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvReviewOnGooglePlay,
      @NonNull TextView tvTermsAndConditions, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.containerReviewOnGooglePlay = containerReviewOnGooglePlay;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivReviewOnGooglePlay = ivReviewOnGooglePlay;
    this.tvAgreement = tvAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReviewOnGooglePlay = tvReviewOnGooglePlay;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout root, not the
    // parent; attaching, when requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so that the message after a break names the missing
    // view.
    int id;
    // Each null lookup breaks out of this labeled block to the exception below. For example, a
    // layout without divider_3 stops at the fourth lookup and reports divider_3.
    missingId: {
      id = R.id.container_review_on_google_play;
      LinearLayout containerReviewOnGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (containerReviewOnGooglePlay == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.iv_review_on_google_play;
      ImageView ivReviewOnGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewOnGooglePlay == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_review_on_google_play;
      TextView tvReviewOnGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewOnGooglePlay == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_conditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws a ClassCastException if the
      // inflated root is not a ScrollView.
      return new ActivityAboutBinding((ScrollView) rootView, containerReviewOnGooglePlay, divider1,
          divider2, divider3, divider4, ivReviewOnGooglePlay, tvAgreement, tvPrivacyPolicy,
          tvReviewOnGooglePlay, tvTermsAndConditions, tvVersion);
    }
    // Converts the numeric ID into its resource name so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
