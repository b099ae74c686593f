/*
 * Binds the lead-volume settings panel, a LinearLayout holding thirteen named child views: a
 * business-hours list, two switches, several TextViews, an FAQ button, an insight box and two
 * ShimmerLayout views. bind checks them one by one in a fixed order and builds the binding only if
 * every one exists; the first null aborts with a NullPointerException naming that id. Both inflate
 * overloads go through bind, so bindings made by inflation and bindings of an existing view obey
 * the same checks.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.belnomex.ui.components.toggle.AngiSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewManageLeadVolumeAdditionalSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the public fields it is private, so callers reach the root only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView businessHoursRecycler;

  @NonNull
  public final ShimmerLayout businessHoursShimmerLayout;

  @NonNull
  public final AngiSwitch businessHoursSwitch;

  @NonNull
  public final TextView businessHoursTitle;

  @NonNull
  public final TextView businessTimeZone;

  @NonNull
  public final TextView editBusinessHours;

  @NonNull
  public final SecondaryNeutralButton faqButton;

  @NonNull
  public final TextView leadNote;

  @NonNull
  public final TextView leadStatusHeaderText;

  @NonNull
  public final AngiSwitch leadStatusSwitch;

  @NonNull
  public final InsightBoxView pauseLeadsInsightBox;

  @NonNull
  public final ShimmerLayout pauseLeadsShimmerLayout;

  @NonNull
  public final TextView sppLeadNote;

  /**
   * Parameter order matches the field order and the lookup order in bind; swapping two same-typed
   * arguments, such as the two switches or any of the TextViews, would compile and bind the wrong
   * view.
   */
  private ViewManageLeadVolumeAdditionalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView businessHoursRecycler, @NonNull ShimmerLayout businessHoursShimmerLayout,
      @NonNull AngiSwitch businessHoursSwitch, @NonNull TextView businessHoursTitle,
      @NonNull TextView businessTimeZone, @NonNull TextView editBusinessHours,
      @NonNull SecondaryNeutralButton faqButton, @NonNull TextView leadNote,
      @NonNull TextView leadStatusHeaderText, @NonNull AngiSwitch leadStatusSwitch,
      @NonNull InsightBoxView pauseLeadsInsightBox, @NonNull ShimmerLayout pauseLeadsShimmerLayout,
      @NonNull TextView sppLeadNote) {
    this.rootView = rootView;
    this.businessHoursRecycler = businessHoursRecycler;
    this.businessHoursShimmerLayout = businessHoursShimmerLayout;
    this.businessHoursSwitch = businessHoursSwitch;
    this.businessHoursTitle = businessHoursTitle;
    this.businessTimeZone = businessTimeZone;
    this.editBusinessHours = editBusinessHours;
    this.faqButton = faqButton;
    this.leadNote = leadNote;
    this.leadStatusHeaderText = leadStatusHeaderText;
    this.leadStatusSwitch = leadStatusSwitch;
    this.pauseLeadsInsightBox = pauseLeadsInsightBox;
    this.pauseLeadsShimmerLayout = pauseLeadsShimmerLayout;
    this.sppLeadNote = sppLeadNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManageLeadVolumeAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewManageLeadVolumeAdditionalSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build parent-specific layout params
    // without attaching; attaching inside the inflater would make it return parent rather than the
    // layout root.
    View root = inflater.inflate(R.layout.view_manage_lead_volume_additional_settings, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; the root must not already have a parent, which holds
      // because it was just inflated detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewManageLeadVolumeAdditionalSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block exits early on the first absent view; the return at its end is reached
    // only when all thirteen lookups succeed.
    missingId: {
      id = R.id.business_hours_recycler;
      // The generic findChildViewById infers its return type from the assignment, so a view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // exception.
      RecyclerView businessHoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursRecycler == null) {
        break missingId;
      }

      id = R.id.business_hours_shimmer_layout;
      ShimmerLayout businessHoursShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursShimmerLayout == null) {
        break missingId;
      }

      id = R.id.business_hours_switch;
      AngiSwitch businessHoursSwitch = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursSwitch == null) {
        break missingId;
      }

      id = R.id.business_hours_title;
      TextView businessHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursTitle == null) {
        break missingId;
      }

      id = R.id.business_time_zone;
      TextView businessTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (businessTimeZone == null) {
        break missingId;
      }

      id = R.id.edit_business_hours;
      TextView editBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (editBusinessHours == null) {
        break missingId;
      }

      // Worked case: if faq_button is absent, id holds R.id.faq_button when the break runs, the
      // six earlier lookups have succeeded, and the six later ones are never attempted.
      id = R.id.faq_button;
      SecondaryNeutralButton faqButton = ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.lead_note;
      TextView leadNote = ViewBindings.findChildViewById(rootView, id);
      if (leadNote == null) {
        break missingId;
      }

      id = R.id.lead_status_header_text;
      TextView leadStatusHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusHeaderText == null) {
        break missingId;
      }

      id = R.id.lead_status_switch;
      AngiSwitch leadStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusSwitch == null) {
        break missingId;
      }

      id = R.id.pause_leads_insight_box;
      InsightBoxView pauseLeadsInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsInsightBox == null) {
        break missingId;
      }

      id = R.id.pause_leads_shimmer_layout;
      ShimmerLayout pauseLeadsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsShimmerLayout == null) {
        break missingId;
      }

      id = R.id.spp_lead_note;
      TextView sppLeadNote = ViewBindings.findChildViewById(rootView, id);
      if (sppLeadNote == null) {
        break missingId;
      }

      return new ViewManageLeadVolumeAdditionalSettingsBinding((LinearLayout) rootView,
          businessHoursRecycler, businessHoursShimmerLayout, businessHoursSwitch,
          businessHoursTitle, businessTimeZone, editBusinessHours, faqButton, leadNote,
          leadStatusHeaderText, leadStatusSwitch, pauseLeadsInsightBox, pauseLeadsShimmerLayout,
          sppLeadNote);
    }
    // Resources.getResourceName returns package:type/entry, so in the case above the message ends
    // in id/faq_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
