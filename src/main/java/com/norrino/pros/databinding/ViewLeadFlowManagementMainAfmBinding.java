/*
 * Binds the views of the lead-flow management layout, whose root is a ScrollView, to typed fields:
 * four buttons, four text views and five linear layouts. The inflate overloads create the layout,
 * optionally attach it to a parent, and then hand the created root to bind. bind looks up every
 * required child and builds the binding only if all of them are present. Fields are set once in
 * the private constructor and stay fixed for the life of the binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewLeadFlowManagementMainAfmBinding implements ViewBinding {
  /**
   * Typed as ScrollView rather than View so that getRoot can return the narrower type and callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final Button callCustomerCareButton;

  @NonNull
  public final Button cancelScheduledPauseButton;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView leadsStatusText;

  @NonNull
  public final TextView offerActiveText;

  @NonNull
  public final LinearLayout offerActiveView;

  @NonNull
  public final LinearLayout offerExpired;

  @NonNull
  public final Button pauseLeadsButton;

  @NonNull
  public final TextView pauseStatusText;

  @NonNull
  public final Button resumeLeadsButton;

  @NonNull
  public final LinearLayout serviceLocationsButton;

  @NonNull
  public final LinearLayout servicesOfferedButton;

  /**
   * Private so that instances come only from bind, after all thirteen children have been found.
   */
  private ViewLeadFlowManagementMainAfmBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bottomSection, @NonNull Button callCustomerCareButton,
      @NonNull Button cancelScheduledPauseButton, @NonNull TextView headingText,
      @NonNull TextView leadsStatusText, @NonNull TextView offerActiveText,
      @NonNull LinearLayout offerActiveView, @NonNull LinearLayout offerExpired,
      @NonNull Button pauseLeadsButton, @NonNull TextView pauseStatusText,
      @NonNull Button resumeLeadsButton, @NonNull LinearLayout serviceLocationsButton,
      @NonNull LinearLayout servicesOfferedButton) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.callCustomerCareButton = callCustomerCareButton;
    this.cancelScheduledPauseButton = cancelScheduledPauseButton;
    this.headingText = headingText;
    this.leadsStatusText = leadsStatusText;
    this.offerActiveText = offerActiveText;
    this.offerActiveView = offerActiveView;
    this.offerExpired = offerExpired;
    this.pauseLeadsButton = pauseLeadsButton;
    this.pauseStatusText = pauseStatusText;
    this.resumeLeadsButton = resumeLeadsButton;
    this.serviceLocationsButton = serviceLocationsButton;
    this.servicesOfferedButton = servicesOfferedButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The returned root is detached, and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ViewLeadFlowManagementMainAfmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false, so a given parent only supplies layout
   * parameters. Attaching is done afterwards by addView, and only when attachToParent is true.
   * That step needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ViewLeadFlowManagementMainAfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lead_flow_management_main_afm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeadFlowManagementMainAfmBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Lookups run in a fixed order, and the first absent view ends the search. For example, if
    // both heading_text and pause_status_text were missing, id would still hold heading_text's id
    // at the break, so only that one is reported.
    missingId: {
      id = R.id.bottom_section;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.callCustomerCareButton;
      Button callCustomerCareButton = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerCareButton == null) {
        break missingId;
      }

      id = R.id.cancel_scheduled_pause_button;
      Button cancelScheduledPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelScheduledPauseButton == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.leads_status_text;
      TextView leadsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (leadsStatusText == null) {
        break missingId;
      }

      id = R.id.offerActiveText;
      TextView offerActiveText = ViewBindings.findChildViewById(rootView, id);
      if (offerActiveText == null) {
        break missingId;
      }

      id = R.id.offerActiveView;
      LinearLayout offerActiveView = ViewBindings.findChildViewById(rootView, id);
      if (offerActiveView == null) {
        break missingId;
      }

      id = R.id.offerExpired;
      LinearLayout offerExpired = ViewBindings.findChildViewById(rootView, id);
      if (offerExpired == null) {
        break missingId;
      }

      id = R.id.pause_leads_button;
      Button pauseLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsButton == null) {
        break missingId;
      }

      id = R.id.pause_status_text;
      TextView pauseStatusText = ViewBindings.findChildViewById(rootView, id);
      if (pauseStatusText == null) {
        break missingId;
      }

      id = R.id.resume_leads_button;
      Button resumeLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeLeadsButton == null) {
        break missingId;
      }

      id = R.id.service_locations_button;
      LinearLayout serviceLocationsButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationsButton == null) {
        break missingId;
      }

      id = R.id.services_offered_button;
      LinearLayout servicesOfferedButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfferedButton == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every child has been found. A missing child is
      // therefore reported before a root of the wrong type would raise ClassCastException.
      return new ViewLeadFlowManagementMainAfmBinding((ScrollView) rootView, bottomSection,
          callCustomerCareButton, cancelScheduledPauseButton, headingText, leadsStatusText,
          offerActiveText, offerActiveView, offerExpired, pauseLeadsButton, pauseStatusText,
          resumeLeadsButton, serviceLocationsButton, servicesOfferedButton);
    }
    // Reaching this line means a lookup broke out of the block. getResourceName converts the held
    // id into its readable resource name for the message. The failure surfaces as a
    // NullPointerException instead of bind returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
