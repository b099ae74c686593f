/*
 * Binds the lead flow management main layout, whose root is expected to be a LinearLayout, to
 * typed fields. These cover heading and status texts, pause, resume and cancel-scheduled-pause
 * buttons, a bottom section, and two LinearLayout entries for service locations and services
 * offered. The inflate overloads inflate the layout, optionally attach it to a parent, and pass
 * the root to bind. bind looks up the nine ids in order and throws NullPointerException naming the
 * first one missing.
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

public final class ViewLeadFlowManagementMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final Button cancelScheduledPauseButton;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView leadsStatusText;

  @NonNull
  public final Button pauseLeadsButton;

  @NonNull
  public final TextView pauseStatusText;

  @NonNull
  public final Button resumeLeadsButton;

  /**
   * Despite its name, this is bound as a LinearLayout, so Button-specific methods are not
   * available on it; the same holds for servicesOfferedButton.
   */
  @NonNull
  public final LinearLayout serviceLocationsButton;

  @NonNull
  public final LinearLayout servicesOfferedButton;

  /**
   * Private, so instances come only from bind once all nine lookups are non-null. The constructor
   * only stores its arguments.
   */
  private ViewLeadFlowManagementMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSection, @NonNull Button cancelScheduledPauseButton,
      @NonNull TextView headingText, @NonNull TextView leadsStatusText,
      @NonNull Button pauseLeadsButton, @NonNull TextView pauseStatusText,
      @NonNull Button resumeLeadsButton, @NonNull LinearLayout serviceLocationsButton,
      @NonNull LinearLayout servicesOfferedButton) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.cancelScheduledPauseButton = cancelScheduledPauseButton;
    this.headingText = headingText;
    this.leadsStatusText = leadsStatusText;
    this.pauseLeadsButton = pauseLeadsButton;
    this.pauseStatusText = pauseStatusText;
    this.resumeLeadsButton = resumeLeadsButton;
    this.serviceLocationsButton = serviceLocationsButton;
    this.servicesOfferedButton = servicesOfferedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeadFlowManagementMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadFlowManagementMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, while
    // parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.view_lead_flow_management_main, parent, false);
    // Attaching is manual and happens before bind. A true flag with a null parent throws
    // NullPointerException, and a later missing-view error leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeadFlowManagementMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out with id holding the failing id, so only the first missing
    // view in this order is reported; for example, if heading_text and pause_leads_button are both
    // missing, the message names heading_text.
    missingId: {
      id = R.id.bottom_section;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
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

      // leads_status_text is also looked up by the custom lead hours binding. Each binding
      // searches only under its own root, so the two lookups do not interfere.
      id = R.id.leads_status_text;
      TextView leadsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (leadsStatusText == null) {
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

      // The cast requires a LinearLayout root. Arguments must follow the constructor's order,
      // where Buttons, TextViews and LinearLayouts alternate, so a swap between two parameters of
      // the same type would still compile.
      return new ViewLeadFlowManagementMainBinding((LinearLayout) rootView, bottomSection,
          cancelScheduledPauseButton, headingText, leadsStatusText, pauseLeadsButton,
          pauseStatusText, resumeLeadsButton, serviceLocationsButton, servicesOfferedButton);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
