/*
 * Wraps the view_opportunity_lead_accepted layout in an object whose eleven public final fields
 * hold its named child views, so callers reach them without their own id lookups. Both inflate
 * overloads end in bind, which fetches each child by id in a fixed order and builds the object
 * only once all are found. The first id with no view stops the lookups and is reported in a
 * NullPointerException.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewOpportunityLeadAcceptedBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout rather than View so getRoot can return the narrower type; bind casts
   * the root to it, so a layout whose top element is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null by construction: the only constructor call sits in bind,
   * after each lookup has returned a view.
   */
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button callNowButton;

  @NonNull
  public final TextView leadCharge;

  @NonNull
  public final ImageView oppLeadAcceptedCloseButton;

  @NonNull
  public final TextView oppLeadAcceptedTitle;

  @NonNull
  public final LinearLayout opportunityFooter;

  @NonNull
  public final FrameLayout opportunityHeader;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final TextView taskLocation;

  @NonNull
  public final Button textButton;

  @NonNull
  public final Button viewLeadDetailsButton;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it just stores the references.
   */
  private ViewOpportunityLeadAcceptedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bodyText, @NonNull Button callNowButton, @NonNull TextView leadCharge,
      @NonNull ImageView oppLeadAcceptedCloseButton, @NonNull TextView oppLeadAcceptedTitle,
      @NonNull LinearLayout opportunityFooter, @NonNull FrameLayout opportunityHeader,
      @NonNull TextView taskDescription, @NonNull TextView taskLocation, @NonNull Button textButton,
      @NonNull Button viewLeadDetailsButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.callNowButton = callNowButton;
    this.leadCharge = leadCharge;
    this.oppLeadAcceptedCloseButton = oppLeadAcceptedCloseButton;
    this.oppLeadAcceptedTitle = oppLeadAcceptedTitle;
    this.opportunityFooter = opportunityFooter;
    this.opportunityHeader = opportunityHeader;
    this.taskDescription = taskDescription;
    this.taskLocation = taskLocation;
    this.textButton = textButton;
    this.viewLeadDetailsButton = viewLeadDetailsButton;
  }

  /**
   * Satisfies ViewBinding with a covariant return, so callers can use RelativeLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpportunityLeadAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpportunityLeadAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below: with attach set to true, LayoutInflater.inflate returns the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_opportunity_lead_accepted, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpportunityLeadAcceptedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a failed lookup breaks out with id still set to that view's
    // id, which the code after the block turns into the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if body_text is found but call_now_button is not, id is
      // R.id.call_now_button and only that view is reported, even if later ones are also absent.
      id = R.id.body_text;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant carries the id.
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.call_now_button;
      Button callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.lead_charge;
      TextView leadCharge = ViewBindings.findChildViewById(rootView, id);
      if (leadCharge == null) {
        break missingId;
      }

      id = R.id.oppLeadAcceptedCloseButton;
      ImageView oppLeadAcceptedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadAcceptedCloseButton == null) {
        break missingId;
      }

      id = R.id.oppLeadAcceptedTitle;
      TextView oppLeadAcceptedTitle = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadAcceptedTitle == null) {
        break missingId;
      }

      id = R.id.opportunity_footer;
      LinearLayout opportunityFooter = ViewBindings.findChildViewById(rootView, id);
      if (opportunityFooter == null) {
        break missingId;
      }

      id = R.id.opportunity_header;
      FrameLayout opportunityHeader = ViewBindings.findChildViewById(rootView, id);
      if (opportunityHeader == null) {
        break missingId;
      }

      id = R.id.task_description;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_location;
      TextView taskLocation = ViewBindings.findChildViewById(rootView, id);
      if (taskLocation == null) {
        break missingId;
      }

      id = R.id.text_button;
      Button textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.view_lead_details_button;
      Button viewLeadDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLeadDetailsButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast is the last check and throws if
      // the root has another type.
      return new ViewOpportunityLeadAcceptedBinding((RelativeLayout) rootView, bodyText,
          callNowButton, leadCharge, oppLeadAcceptedCloseButton, oppLeadAcceptedTitle,
          opportunityFooter, opportunityHeader, taskDescription, taskLocation, textButton,
          viewLeadDetailsButton);
    }
    // GetResourceName gives the full name, for example "com.norrino.pros:id/body_text", so
    // the message points at the exact id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's non-null return contract, so a caller never gets a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
