/*
 * Wraps one inflated dialog layout and holds typed references to its root ConstraintLayout and 30
 * descendant views, so callers read fields instead of searching the tree. Either inflate method
 * builds the view tree and passes its root to bind, which is the only caller of the private
 * constructor. bind looks up each child by id and either returns a fully populated instance or
 * throws, so no public field of a returned object is null. The wrapper keeps no state beyond these
 * references; anything later set on the views lives in the views themselves.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norrino.pros.R;

public final class DialogPauseLeadsFrictionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; typed as ConstraintLayout
   * because bind casts the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final, set once by the constructor from a lookup in bind, and
   * refers to a view inside rootView's tree.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final MaterialButton callCustomerCareButton;

  @NonNull
  public final MaterialButton claimOfferButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final TextView fiftyPercentOffLabel;

  @NonNull
  public final TextView getLabel;

  @NonNull
  public final MaterialButton keepLeadsOnButton;

  @NonNull
  public final TextView keepLeadsOnLabel;

  @NonNull
  public final TextView newLeadsLabel;

  @NonNull
  public final TextView offerBody;

  @NonNull
  public final ScrollView offerScreen;

  @NonNull
  public final MaterialButton pauseLeadsButton;

  @NonNull
  public final MaterialButton pauseLeadsButton2;

  @NonNull
  public final MaterialButton pauseLeadsButton3;

  @NonNull
  public final CardView reasonDrivenCardView;

  @NonNull
  public final ScrollView reasonDrivenFriction;

  @NonNull
  public final TextView reasonDrivenSubtext;

  @NonNull
  public final TextView reasonDrivenTitle;

  @NonNull
  public final MaterialButton requestQuoteButton;

  @NonNull
  public final LinearLayout standardBulletOne;

  @NonNull
  public final LinearLayout standardBulletThree;

  @NonNull
  public final LinearLayout standardBulletTwo;

  @NonNull
  public final ScrollView standardFriction;

  @NonNull
  public final TextView standardTitle;

  @NonNull
  public final ConstraintLayout termsAndConditions;

  @NonNull
  public final TextView termsAndConditionsBody;

  @NonNull
  public final FrameLayout termsAndConditionsDivider;

  @NonNull
  public final TextView termsAndConditionsTitle;

  @NonNull
  public final RatingBar valueRatingBar;

  /**
   * Private so that instances come only from bind, after all 30 lookups have succeeded; the
   * arguments are stored as given, with no further checks.
   */
  private DialogPauseLeadsFrictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView banner, @NonNull MaterialButton callCustomerCareButton,
      @NonNull MaterialButton claimOfferButton, @NonNull ImageView closeButton,
      @NonNull TextView companyNameTextView, @NonNull TextView fiftyPercentOffLabel,
      @NonNull TextView getLabel, @NonNull MaterialButton keepLeadsOnButton,
      @NonNull TextView keepLeadsOnLabel, @NonNull TextView newLeadsLabel,
      @NonNull TextView offerBody, @NonNull ScrollView offerScreen,
      @NonNull MaterialButton pauseLeadsButton, @NonNull MaterialButton pauseLeadsButton2,
      @NonNull MaterialButton pauseLeadsButton3, @NonNull CardView reasonDrivenCardView,
      @NonNull ScrollView reasonDrivenFriction, @NonNull TextView reasonDrivenSubtext,
      @NonNull TextView reasonDrivenTitle, @NonNull MaterialButton requestQuoteButton,
      @NonNull LinearLayout standardBulletOne, @NonNull LinearLayout standardBulletThree,
      @NonNull LinearLayout standardBulletTwo, @NonNull ScrollView standardFriction,
      @NonNull TextView standardTitle, @NonNull ConstraintLayout termsAndConditions,
      @NonNull TextView termsAndConditionsBody, @NonNull FrameLayout termsAndConditionsDivider,
      @NonNull TextView termsAndConditionsTitle, @NonNull RatingBar valueRatingBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.callCustomerCareButton = callCustomerCareButton;
    this.claimOfferButton = claimOfferButton;
    this.closeButton = closeButton;
    this.companyNameTextView = companyNameTextView;
    this.fiftyPercentOffLabel = fiftyPercentOffLabel;
    this.getLabel = getLabel;
    this.keepLeadsOnButton = keepLeadsOnButton;
    this.keepLeadsOnLabel = keepLeadsOnLabel;
    this.newLeadsLabel = newLeadsLabel;
    this.offerBody = offerBody;
    this.offerScreen = offerScreen;
    this.pauseLeadsButton = pauseLeadsButton;
    this.pauseLeadsButton2 = pauseLeadsButton2;
    this.pauseLeadsButton3 = pauseLeadsButton3;
    this.reasonDrivenCardView = reasonDrivenCardView;
    this.reasonDrivenFriction = reasonDrivenFriction;
    this.reasonDrivenSubtext = reasonDrivenSubtext;
    this.reasonDrivenTitle = reasonDrivenTitle;
    this.requestQuoteButton = requestQuoteButton;
    this.standardBulletOne = standardBulletOne;
    this.standardBulletThree = standardBulletThree;
    this.standardBulletTwo = standardBulletTwo;
    this.standardFriction = standardFriction;
    this.standardTitle = standardTitle;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsBody = termsAndConditionsBody;
    this.termsAndConditionsDivider = termsAndConditionsDivider;
    this.termsAndConditionsTitle = termsAndConditionsTitle;
    this.valueRatingBar = valueRatingBar;
  }

  /**
   * Returns, on every call, the same root object that was passed to bind, which is the view to
   * show or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the XML root are not resolved against
   * any container and nothing is attached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static DialogPauseLeadsFrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, only when asked, attaches it; parent must be non-null whenever
   * attachToParent is true, since it is dereferenced in that case.
   */
  @NonNull
  public static DialogPauseLeadsFrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so that layout params for the root are generated from it, but
    // attachToRoot is always false so the returned view is the inflated root itself rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_pause_leads_friction, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if a required child is missing the root is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every required child below rootView in a fixed order and stops at the first one missing;
   * rootView must be a ConstraintLayout, as the final cast requires.
   */
  @NonNull
  public static DialogPauseLeadsFrictionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, at any break, it names exactly the view that
      // was not found. Example: if banner is found but callCustomerCareButton is not, the break
      // leaves id equal to R.id.callCustomerCareButton and the message reports that name.
      id = R.id.banner;
      // Each result is assigned to its declared widget type, so a view that exists under this id
      // but has another type fails with ClassCastException here rather than at the null check.
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.callCustomerCareButton;
      MaterialButton callCustomerCareButton = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerCareButton == null) {
        break missingId;
      }

      id = R.id.claimOfferButton;
      MaterialButton claimOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (claimOfferButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.companyNameTextView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.fiftyPercentOffLabel;
      TextView fiftyPercentOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (fiftyPercentOffLabel == null) {
        break missingId;
      }

      id = R.id.getLabel;
      TextView getLabel = ViewBindings.findChildViewById(rootView, id);
      if (getLabel == null) {
        break missingId;
      }

      id = R.id.keepLeadsOnButton;
      MaterialButton keepLeadsOnButton = ViewBindings.findChildViewById(rootView, id);
      if (keepLeadsOnButton == null) {
        break missingId;
      }

      id = R.id.keepLeadsOnLabel;
      TextView keepLeadsOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (keepLeadsOnLabel == null) {
        break missingId;
      }

      id = R.id.newLeadsLabel;
      TextView newLeadsLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsLabel == null) {
        break missingId;
      }

      id = R.id.offerBody;
      TextView offerBody = ViewBindings.findChildViewById(rootView, id);
      if (offerBody == null) {
        break missingId;
      }

      id = R.id.offerScreen;
      ScrollView offerScreen = ViewBindings.findChildViewById(rootView, id);
      if (offerScreen == null) {
        break missingId;
      }

      id = R.id.pauseLeadsButton;
      MaterialButton pauseLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsButton == null) {
        break missingId;
      }

      id = R.id.pauseLeadsButton2;
      MaterialButton pauseLeadsButton2 = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsButton2 == null) {
        break missingId;
      }

      id = R.id.pauseLeadsButton3;
      MaterialButton pauseLeadsButton3 = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsButton3 == null) {
        break missingId;
      }

      id = R.id.reasonDrivenCardView;
      CardView reasonDrivenCardView = ViewBindings.findChildViewById(rootView, id);
      if (reasonDrivenCardView == null) {
        break missingId;
      }

      id = R.id.reasonDrivenFriction;
      ScrollView reasonDrivenFriction = ViewBindings.findChildViewById(rootView, id);
      if (reasonDrivenFriction == null) {
        break missingId;
      }

      id = R.id.reasonDrivenSubtext;
      TextView reasonDrivenSubtext = ViewBindings.findChildViewById(rootView, id);
      if (reasonDrivenSubtext == null) {
        break missingId;
      }

      id = R.id.reasonDrivenTitle;
      TextView reasonDrivenTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonDrivenTitle == null) {
        break missingId;
      }

      id = R.id.requestQuoteButton;
      MaterialButton requestQuoteButton = ViewBindings.findChildViewById(rootView, id);
      if (requestQuoteButton == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, which is why standardBulletThree is checked
      // before standardBulletTwo; when several views are missing, only the first one in this order
      // is reported.
      id = R.id.standardBulletOne;
      LinearLayout standardBulletOne = ViewBindings.findChildViewById(rootView, id);
      if (standardBulletOne == null) {
        break missingId;
      }

      id = R.id.standardBulletThree;
      LinearLayout standardBulletThree = ViewBindings.findChildViewById(rootView, id);
      if (standardBulletThree == null) {
        break missingId;
      }

      id = R.id.standardBulletTwo;
      LinearLayout standardBulletTwo = ViewBindings.findChildViewById(rootView, id);
      if (standardBulletTwo == null) {
        break missingId;
      }

      id = R.id.standardFriction;
      ScrollView standardFriction = ViewBindings.findChildViewById(rootView, id);
      if (standardFriction == null) {
        break missingId;
      }

      id = R.id.standardTitle;
      TextView standardTitle = ViewBindings.findChildViewById(rootView, id);
      if (standardTitle == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      ConstraintLayout termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsBody;
      TextView termsAndConditionsBody = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsBody == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsDivider;
      FrameLayout termsAndConditionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsDivider == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTitle;
      TextView termsAndConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTitle == null) {
        break missingId;
      }

      id = R.id.valueRatingBar;
      RatingBar valueRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (valueRatingBar == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null. The cast of rootView throws
      // ClassCastException if the root has any other type, even though every child was already
      // found.
      return new DialogPauseLeadsFrictionBinding((ConstraintLayout) rootView, banner,
          callCustomerCareButton, claimOfferButton, closeButton, companyNameTextView,
          fiftyPercentOffLabel, getLabel, keepLeadsOnButton, keepLeadsOnLabel, newLeadsLabel,
          offerBody, offerScreen, pauseLeadsButton, pauseLeadsButton2, pauseLeadsButton3,
          reasonDrivenCardView, reasonDrivenFriction, reasonDrivenSubtext, reasonDrivenTitle,
          requestQuoteButton, standardBulletOne, standardBulletThree, standardBulletTwo,
          standardFriction, standardTitle, termsAndConditions, termsAndConditionsBody,
          termsAndConditionsDivider, termsAndConditionsTitle, valueRatingBar);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // text, for example ending in id/valueRatingBar, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the views found before the failure are dropped along
    // with the local variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
