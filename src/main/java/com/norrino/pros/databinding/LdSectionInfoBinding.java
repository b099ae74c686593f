/*
 * Binds the ld_section_info layout, a FrameLayout root with twenty-two plain child views and three
 * nested layouts that each get their own binding object. inflate builds the layout without
 * attaching it, adds it to the parent when asked, and passes the root to bind. bind looks each
 * child up by id in a fixed order; for a nested layout it finds the container view and then calls
 * that layout's own bind on it, so checks inside a nested layout are left to that bind. A child
 * missing at this level ends in a NullPointerException naming its id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Every field is final and set once by the private constructor, which only bind reaches after all
 * lookups succeed.
 */
@Instrumented
public final class LdSectionInfoBinding implements ViewBinding {

  /**
   * Private and exposed through getRoot; bind casts the given view to FrameLayout, so the layout's
   * top element must be of that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object built from the view with id autoStatusInsightBox rather than the view
   * itself, so its children are reached through that object.
   */
  @NonNull
  public final AutoStatusBannerBinding autoStatusInsightBox;

  /**
   * Like autoStatusInsightBox, a binding object made by calling
   * LayoutEncourageOutreachNudgeBinding.bind on the view found under this id.
   */
  @NonNull
  public final LayoutEncourageOutreachNudgeBinding encourageOutreachNudge;

  /**
   * A binding object made by calling FirstResponderBinding.bind on the view found under this id.
   */
  @NonNull
  public final FirstResponderBinding firstResponder;

  /**
   * A custom view class; bind only checks that a view with this id exists and that it can be
   * assigned to this type.
   */
  @NonNull
  public final InsightBoxView insightBox;

  @NonNull
  public final TextView ldInfoSectionAddressLine1;

  @NonNull
  public final TextView ldInfoSectionAddressLine2;

  @NonNull
  public final LinearLayout ldInfoSectionAngiIndicator;

  @NonNull
  public final Button ldInfoSectionCallButton;

  @NonNull
  public final LinearLayout ldInfoSectionContactButtons;

  @NonNull
  public final LinearLayout ldInfoSectionInfoContainer;

  @NonNull
  public final ImageView ldInfoSectionMap;

  @NonNull
  public final CardView ldInfoSectionMapContainer;

  @NonNull
  public final ShapeableImageView ldInfoSectionMapHomeIcon;

  @NonNull
  public final ProgressBar ldInfoSectionMapLoading;

  @NonNull
  public final Button ldInfoSectionMessageButton;

  @NonNull
  public final TextView ldInfoSectionProjectDetailsText;

  @NonNull
  public final TextView ldInfoSectionProjectDetailsTitle;

  @NonNull
  public final Space ldInfoSectionSpaceBelowMap;

  @NonNull
  public final Space ldInfoSectionSpaceBelowProjectDetails;

  @NonNull
  public final LinearLayout ldInfoSectionStatus;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View ldInfoSectionStatusDivider;

  @NonNull
  public final ImageView ldInfoSectionStatusIcon;

  @NonNull
  public final TextView ldInfoSectionStatusText;

  @NonNull
  public final TextView ldInfoSectionTitle;

  @NonNull
  public final LinearLayout ldNotesSectionConstraintLayout;

  /**
   * Only bind calls this, after every lookup at this level has succeeded, so none of the found
   * views passed in is null.
   */
  private LdSectionInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AutoStatusBannerBinding autoStatusInsightBox,
      @NonNull LayoutEncourageOutreachNudgeBinding encourageOutreachNudge,
      @NonNull FirstResponderBinding firstResponder,
      @NonNull InsightBoxView insightBox,
      @NonNull TextView ldInfoSectionAddressLine1,
      @NonNull TextView ldInfoSectionAddressLine2,
      @NonNull LinearLayout ldInfoSectionAngiIndicator,
      @NonNull Button ldInfoSectionCallButton,
      @NonNull LinearLayout ldInfoSectionContactButtons,
      @NonNull LinearLayout ldInfoSectionInfoContainer,
      @NonNull ImageView ldInfoSectionMap,
      @NonNull CardView ldInfoSectionMapContainer,
      @NonNull ShapeableImageView ldInfoSectionMapHomeIcon,
      @NonNull ProgressBar ldInfoSectionMapLoading,
      @NonNull Button ldInfoSectionMessageButton,
      @NonNull TextView ldInfoSectionProjectDetailsText,
      @NonNull TextView ldInfoSectionProjectDetailsTitle,
      @NonNull Space ldInfoSectionSpaceBelowMap,
      @NonNull Space ldInfoSectionSpaceBelowProjectDetails,
      @NonNull LinearLayout ldInfoSectionStatus,
      @NonNull View ldInfoSectionStatusDivider,
      @NonNull ImageView ldInfoSectionStatusIcon,
      @NonNull TextView ldInfoSectionStatusText,
      @NonNull TextView ldInfoSectionTitle,
      @NonNull LinearLayout ldNotesSectionConstraintLayout) {
    this.rootView = rootView;
    this.autoStatusInsightBox = autoStatusInsightBox;
    this.encourageOutreachNudge = encourageOutreachNudge;
    this.firstResponder = firstResponder;
    this.insightBox = insightBox;
    this.ldInfoSectionAddressLine1 = ldInfoSectionAddressLine1;
    this.ldInfoSectionAddressLine2 = ldInfoSectionAddressLine2;
    this.ldInfoSectionAngiIndicator = ldInfoSectionAngiIndicator;
    this.ldInfoSectionCallButton = ldInfoSectionCallButton;
    this.ldInfoSectionContactButtons = ldInfoSectionContactButtons;
    this.ldInfoSectionInfoContainer = ldInfoSectionInfoContainer;
    this.ldInfoSectionMap = ldInfoSectionMap;
    this.ldInfoSectionMapContainer = ldInfoSectionMapContainer;
    this.ldInfoSectionMapHomeIcon = ldInfoSectionMapHomeIcon;
    this.ldInfoSectionMapLoading = ldInfoSectionMapLoading;
    this.ldInfoSectionMessageButton = ldInfoSectionMessageButton;
    this.ldInfoSectionProjectDetailsText = ldInfoSectionProjectDetailsText;
    this.ldInfoSectionProjectDetailsTitle = ldInfoSectionProjectDetailsTitle;
    this.ldInfoSectionSpaceBelowMap = ldInfoSectionSpaceBelowMap;
    this.ldInfoSectionSpaceBelowProjectDetails = ldInfoSectionSpaceBelowProjectDetails;
    this.ldInfoSectionStatus = ldInfoSectionStatus;
    this.ldInfoSectionStatusDivider = ldInfoSectionStatusDivider;
    this.ldInfoSectionStatusIcon = ldInfoSectionStatusIcon;
    this.ldInfoSectionStatusText = ldInfoSectionStatusText;
    this.ldInfoSectionTitle = ldInfoSectionTitle;
    this.ldNotesSectionConstraintLayout = ldNotesSectionConstraintLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays off here so root is the inflated FrameLayout; LayoutInflater called with
    // true would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.ld_section_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, since the
    // parent may be null only when attaching is off.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdSectionInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception with
    // id still naming the child that was not found.
    missingId: {
      id = R.id.autoStatusInsightBox;
      // Found as a plain View because only its presence is needed here; the nested binding below
      // does the typed lookups inside it.
      View autoStatusInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (autoStatusInsightBox == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, bind stops here and any
      // later missing id in this layout goes unreported.
      AutoStatusBannerBinding binding_autoStatusInsightBox = AutoStatusBannerBinding.bind(autoStatusInsightBox);

      id = R.id.encourageOutreachNudge;
      View encourageOutreachNudge = ViewBindings.findChildViewById(rootView, id);
      if (encourageOutreachNudge == null) {
        break missingId;
      }
      // Same pattern as autoStatusInsightBox: the container view is found first, then its layout's
      // own bind is applied to it.
      LayoutEncourageOutreachNudgeBinding binding_encourageOutreachNudge = LayoutEncourageOutreachNudgeBinding.bind(encourageOutreachNudge);

      id = R.id.firstResponder;
      View firstResponder = ViewBindings.findChildViewById(rootView, id);
      if (firstResponder == null) {
        break missingId;
      }
      // The last nested layout; from here on each lookup is a single view assigned straight to its
      // typed local.
      FirstResponderBinding binding_firstResponder = FirstResponderBinding.bind(firstResponder);

      id = R.id.insightBox;
      // The generic lookup returns whatever view carries this id, and assigning it to
      // InsightBoxView inserts a cast, so a view of another class under this id fails with
      // ClassCastException, not the missing-view message.
      InsightBoxView insightBox = ViewBindings.findChildViewById(rootView, id);
      if (insightBox == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionAddressLine1;
      TextView ldInfoSectionAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionAddressLine1 == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionAddressLine2;
      TextView ldInfoSectionAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionAddressLine2 == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionAngiIndicator;
      LinearLayout ldInfoSectionAngiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionAngiIndicator == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionCallButton;
      Button ldInfoSectionCallButton = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionCallButton == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionContactButtons;
      LinearLayout ldInfoSectionContactButtons = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionContactButtons == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionInfoContainer;
      LinearLayout ldInfoSectionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionInfoContainer == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionMap;
      ImageView ldInfoSectionMap = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionMap == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionMapContainer;
      CardView ldInfoSectionMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionMapContainer == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionMapHomeIcon;
      ShapeableImageView ldInfoSectionMapHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionMapHomeIcon == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionMapLoading;
      ProgressBar ldInfoSectionMapLoading = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionMapLoading == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionMessageButton;
      Button ldInfoSectionMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionMessageButton == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionProjectDetailsText;
      TextView ldInfoSectionProjectDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionProjectDetailsText == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionProjectDetailsTitle;
      TextView ldInfoSectionProjectDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionProjectDetailsTitle == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionSpaceBelowMap;
      Space ldInfoSectionSpaceBelowMap = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionSpaceBelowMap == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionSpaceBelowProjectDetails;
      Space ldInfoSectionSpaceBelowProjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionSpaceBelowProjectDetails == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionStatus;
      LinearLayout ldInfoSectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionStatus == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionStatusDivider;
      // A plain View local, matching the field, so no class check happens for this id.
      View ldInfoSectionStatusDivider = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionStatusDivider == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionStatusIcon;
      ImageView ldInfoSectionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionStatusIcon == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionStatusText;
      TextView ldInfoSectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionStatusText == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionTitle;
      TextView ldInfoSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionTitle == null) {
        break missingId;
      }

      // Typed as LinearLayout despite its name; the view under this id must be assignable to
      // LinearLayout or the assignment fails with ClassCastException.
      id = R.id.ldNotesSectionConstraintLayout;
      LinearLayout ldNotesSectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (ldNotesSectionConstraintLayout == null) {
        break missingId;
      }

      // Reached only when all lookups passed; a root that is not a FrameLayout fails at this cast
      // with ClassCastException instead of the missing-view message.
      return new LdSectionInfoBinding((FrameLayout) rootView, binding_autoStatusInsightBox,
          binding_encourageOutreachNudge, binding_firstResponder, insightBox,
          ldInfoSectionAddressLine1, ldInfoSectionAddressLine2, ldInfoSectionAngiIndicator,
          ldInfoSectionCallButton, ldInfoSectionContactButtons, ldInfoSectionInfoContainer,
          ldInfoSectionMap, ldInfoSectionMapContainer, ldInfoSectionMapHomeIcon,
          ldInfoSectionMapLoading, ldInfoSectionMessageButton, ldInfoSectionProjectDetailsText,
          ldInfoSectionProjectDetailsTitle, ldInfoSectionSpaceBelowMap,
          ldInfoSectionSpaceBelowProjectDetails, ldInfoSectionStatus, ldInfoSectionStatusDivider,
          ldInfoSectionStatusIcon, ldInfoSectionStatusText, ldInfoSectionTitle,
          ldNotesSectionConstraintLayout);
    }
    // The name is resolved only on this failure path. getResourceName gives package:type/entry,
    // e.g. com.norrino.pros:id/ldInfoSectionTitle when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it and callers
    // see it only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
