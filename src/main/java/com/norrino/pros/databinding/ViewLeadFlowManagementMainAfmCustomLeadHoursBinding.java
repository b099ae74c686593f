/*
 * Gives code typed, final references to the views of the custom lead hours layout. That layout is
 * expected to have a ScrollView root and holds a lead status section with a switch and
 * pause/resume schedule text, a match-business-hours section backed by a nested include binding,
 * and one CustomHoursItem row plus one divider per weekday. Callers either use an inflate
 * overload, which inflates the layout and hands its root to bind, or call bind directly on a root
 * that is already inflated. bind resolves each required id in a fixed order and builds the
 * instance through the private constructor. The first id it cannot find stops construction with a
 * NullPointerException that names that id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrino.pros.R;
import com.norrino.pros.views.CustomHoursItem;

public final class ViewLeadFlowManagementMainAfmCustomLeadHoursBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView. It is kept private so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is not the included view itself but a binding built over it by
   * IncludeLeadFlowManagementMainMatchBizHoursBinding.bind, so the included layout's children are
   * reached through this field's own members.
   */
  @NonNull
  public final IncludeLeadFlowManagementMainMatchBizHoursBinding leadFlowManagementMainMatchBusinessHours;

  @NonNull
  public final ConstraintLayout leadHoursCustomContainer;

  @NonNull
  public final TextView leadHoursCustomizeDescriptionText;

  @NonNull
  public final TextView leadHoursCustomizeHeaderText;

  @NonNull
  public final TextView leadHoursMatchBusinessHours;

  /**
   * The seven weekday rows are separate fields rather than an array, so code that walks every day
   * must touch each field. They are declared in alphabetical order, not Monday to Sunday.
   */
  @NonNull
  public final CustomHoursItem leadHoursRowItemFriday;

  @NonNull
  public final CustomHoursItem leadHoursRowItemMonday;

  @NonNull
  public final CustomHoursItem leadHoursRowItemSaturday;

  @NonNull
  public final CustomHoursItem leadHoursRowItemSunday;

  @NonNull
  public final CustomHoursItem leadHoursRowItemThursday;

  @NonNull
  public final CustomHoursItem leadHoursRowItemTuesday;

  @NonNull
  public final CustomHoursItem leadHoursRowItemWednesday;

  /**
   * Each weekday also has a divider bound by its own id. It is typed only as View, so no narrower
   * widget class is checked for it.
   */
  @NonNull
  public final View leadHoursRowToggleDividerFriday;

  @NonNull
  public final View leadHoursRowToggleDividerMonday;

  @NonNull
  public final View leadHoursRowToggleDividerSaturday;

  @NonNull
  public final View leadHoursRowToggleDividerSunday;

  @NonNull
  public final View leadHoursRowToggleDividerThursday;

  @NonNull
  public final View leadHoursRowToggleDividerTuesday;

  @NonNull
  public final View leadHoursRowToggleDividerWednesday;

  @NonNull
  public final TextView leadStatusHeaderText;

  @NonNull
  public final LinearLayout leadStatusPauseResumeScheduleContainer;

  @NonNull
  public final TextView leadStatusPauseResumeScheduleText;

  @NonNull
  public final View leadStatusSectionDivider;

  /**
   * The lookup result is cast on assignment, so if the layout declares a different widget class
   * under lead_status_switch, bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final SwitchMaterial leadStatusSwitch;

  @NonNull
  public final TextView leadStatusToggleDescriptionText;

  @NonNull
  public final TextView leadsStatusText;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ConstraintLayout matchBusinessHoursContainer;

  /**
   * Private, so instances come only from bind, after every lookup has been checked for null. The
   * constructor itself does no checks and stores each argument in the field of the same name.
   */
  private ViewLeadFlowManagementMainAfmCustomLeadHoursBinding(@NonNull ScrollView rootView,
      @NonNull IncludeLeadFlowManagementMainMatchBizHoursBinding leadFlowManagementMainMatchBusinessHours,
      @NonNull ConstraintLayout leadHoursCustomContainer,
      @NonNull TextView leadHoursCustomizeDescriptionText,
      @NonNull TextView leadHoursCustomizeHeaderText, @NonNull TextView leadHoursMatchBusinessHours,
      @NonNull CustomHoursItem leadHoursRowItemFriday,
      @NonNull CustomHoursItem leadHoursRowItemMonday,
      @NonNull CustomHoursItem leadHoursRowItemSaturday,
      @NonNull CustomHoursItem leadHoursRowItemSunday,
      @NonNull CustomHoursItem leadHoursRowItemThursday,
      @NonNull CustomHoursItem leadHoursRowItemTuesday,
      @NonNull CustomHoursItem leadHoursRowItemWednesday,
      @NonNull View leadHoursRowToggleDividerFriday,
      @NonNull View leadHoursRowToggleDividerMonday,
      @NonNull View leadHoursRowToggleDividerSaturday,
      @NonNull View leadHoursRowToggleDividerSunday,
      @NonNull View leadHoursRowToggleDividerThursday,
      @NonNull View leadHoursRowToggleDividerTuesday,
      @NonNull View leadHoursRowToggleDividerWednesday, @NonNull TextView leadStatusHeaderText,
      @NonNull LinearLayout leadStatusPauseResumeScheduleContainer,
      @NonNull TextView leadStatusPauseResumeScheduleText, @NonNull View leadStatusSectionDivider,
      @NonNull SwitchMaterial leadStatusSwitch,
      @NonNull TextView leadStatusToggleDescriptionText, @NonNull TextView leadsStatusText,
      @NonNull ConstraintLayout mainContainer,
      @NonNull ConstraintLayout matchBusinessHoursContainer) {
    this.rootView = rootView;
    this.leadFlowManagementMainMatchBusinessHours = leadFlowManagementMainMatchBusinessHours;
    this.leadHoursCustomContainer = leadHoursCustomContainer;
    this.leadHoursCustomizeDescriptionText = leadHoursCustomizeDescriptionText;
    this.leadHoursCustomizeHeaderText = leadHoursCustomizeHeaderText;
    this.leadHoursMatchBusinessHours = leadHoursMatchBusinessHours;
    this.leadHoursRowItemFriday = leadHoursRowItemFriday;
    this.leadHoursRowItemMonday = leadHoursRowItemMonday;
    this.leadHoursRowItemSaturday = leadHoursRowItemSaturday;
    this.leadHoursRowItemSunday = leadHoursRowItemSunday;
    this.leadHoursRowItemThursday = leadHoursRowItemThursday;
    this.leadHoursRowItemTuesday = leadHoursRowItemTuesday;
    this.leadHoursRowItemWednesday = leadHoursRowItemWednesday;
    this.leadHoursRowToggleDividerFriday = leadHoursRowToggleDividerFriday;
    this.leadHoursRowToggleDividerMonday = leadHoursRowToggleDividerMonday;
    this.leadHoursRowToggleDividerSaturday = leadHoursRowToggleDividerSaturday;
    this.leadHoursRowToggleDividerSunday = leadHoursRowToggleDividerSunday;
    this.leadHoursRowToggleDividerThursday = leadHoursRowToggleDividerThursday;
    this.leadHoursRowToggleDividerTuesday = leadHoursRowToggleDividerTuesday;
    this.leadHoursRowToggleDividerWednesday = leadHoursRowToggleDividerWednesday;
    this.leadStatusHeaderText = leadStatusHeaderText;
    this.leadStatusPauseResumeScheduleContainer = leadStatusPauseResumeScheduleContainer;
    this.leadStatusPauseResumeScheduleText = leadStatusPauseResumeScheduleText;
    this.leadStatusSectionDivider = leadStatusSectionDivider;
    this.leadStatusSwitch = leadStatusSwitch;
    this.leadStatusToggleDescriptionText = leadStatusToggleDescriptionText;
    this.leadsStatusText = leadsStatusText;
    this.mainContainer = mainContainer;
    this.matchBusinessHoursContainer = matchBusinessHoursContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind; for the inflate overloads that is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ViewLeadFlowManagementMainAfmCustomLeadHoursBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and its layout_ attributes
    // are not resolved against any parent. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadFlowManagementMainAfmCustomLeadHoursBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout root itself rather than parent. parent is still passed so the root gets layout
    // params generated by that parent.
    View root = inflater.inflate(R.layout.view_lead_flow_management_main_afm_custom_lead_hours, parent, false);
    // Attaching is done by hand after inflating. attachToParent true with a null parent throws
    // NullPointerException at addView, so callers that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewLeadFlowManagementMainAfmCustomLeadHoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block is the single failure exit. Every failed lookup breaks out with id still
    // holding the id that failed, and only a full pass reaches the return inside the block.
    // Lookups run in the order written, so only the first missing one is reported; for example, if
    // both the Monday row and main_container are missing, the message names
    // lead_hours_row_item_monday.
    missingId: {
      id = R.id.lead_flow_management_main_match_business_hours;
      // findChildViewById searches rootView's descendants for the id. The static type of the
      // result comes from the variable it is assigned to.
      View leadFlowManagementMainMatchBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (leadFlowManagementMainMatchBusinessHours == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before the remaining ids are checked.
      // Anything the nested bind throws therefore surfaces ahead of a missing-view error for later
      // ids.
      IncludeLeadFlowManagementMainMatchBizHoursBinding binding_leadFlowManagementMainMatchBusinessHours = IncludeLeadFlowManagementMainMatchBizHoursBinding.bind(leadFlowManagementMainMatchBusinessHours);

      id = R.id.lead_hours_custom_container;
      ConstraintLayout leadHoursCustomContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursCustomContainer == null) {
        break missingId;
      }

      id = R.id.lead_hours_customize_description_text;
      TextView leadHoursCustomizeDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursCustomizeDescriptionText == null) {
        break missingId;
      }

      id = R.id.lead_hours_customize_header_text;
      TextView leadHoursCustomizeHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursCustomizeHeaderText == null) {
        break missingId;
      }

      id = R.id.lead_hours_match_business_hours;
      TextView leadHoursMatchBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursMatchBusinessHours == null) {
        break missingId;
      }

      // Day rows are looked up in alphabetical order of their ids (friday, monday, saturday,
      // sunday, thursday, tuesday, wednesday). That order decides which day is reported first when
      // several rows are absent.
      id = R.id.lead_hours_row_item_friday;
      CustomHoursItem leadHoursRowItemFriday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowItemFriday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_item_monday;
      CustomHoursItem leadHoursRowItemMonday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowItemMonday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_item_saturday;
      CustomHoursItem leadHoursRowItemSaturday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowItemSaturday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_item_sunday;
      CustomHoursItem leadHoursRowItemSunday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowItemSunday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_item_thursday;
      CustomHoursItem leadHoursRowItemThursday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowItemThursday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_item_tuesday;
      CustomHoursItem leadHoursRowItemTuesday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowItemTuesday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_item_wednesday;
      CustomHoursItem leadHoursRowItemWednesday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowItemWednesday == null) {
        break missingId;
      }

      // Divider lookups use the same alphabetical day order and start only after all seven rows
      // have been found.
      id = R.id.lead_hours_row_toggle_divider_friday;
      View leadHoursRowToggleDividerFriday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowToggleDividerFriday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_toggle_divider_monday;
      View leadHoursRowToggleDividerMonday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowToggleDividerMonday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_toggle_divider_saturday;
      View leadHoursRowToggleDividerSaturday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowToggleDividerSaturday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_toggle_divider_sunday;
      View leadHoursRowToggleDividerSunday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowToggleDividerSunday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_toggle_divider_thursday;
      View leadHoursRowToggleDividerThursday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowToggleDividerThursday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_toggle_divider_tuesday;
      View leadHoursRowToggleDividerTuesday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowToggleDividerTuesday == null) {
        break missingId;
      }

      id = R.id.lead_hours_row_toggle_divider_wednesday;
      View leadHoursRowToggleDividerWednesday = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursRowToggleDividerWednesday == null) {
        break missingId;
      }

      id = R.id.lead_status_header_text;
      TextView leadStatusHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusHeaderText == null) {
        break missingId;
      }

      id = R.id.lead_status_pause_resume_schedule_container;
      LinearLayout leadStatusPauseResumeScheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusPauseResumeScheduleContainer == null) {
        break missingId;
      }

      id = R.id.lead_status_pause_resume_schedule_text;
      TextView leadStatusPauseResumeScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusPauseResumeScheduleText == null) {
        break missingId;
      }

      id = R.id.lead_status_section_divider;
      View leadStatusSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusSectionDivider == null) {
        break missingId;
      }

      id = R.id.lead_status_switch;
      SwitchMaterial leadStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusSwitch == null) {
        break missingId;
      }

      id = R.id.lead_status_toggle_description_text;
      TextView leadStatusToggleDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusToggleDescriptionText == null) {
        break missingId;
      }

      id = R.id.leads_status_text;
      TextView leadsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (leadsStatusText == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.match_business_hours_container;
      ConstraintLayout matchBusinessHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchBusinessHoursContainer == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ScrollView; otherwise ClassCastException
      // is thrown after every lookup has already passed. Arguments must follow the constructor's
      // parameter order exactly. Seven adjacent parameters are CustomHoursItem and seven are View,
      // so swapping two of them would compile and bind the wrong day.
      return new ViewLeadFlowManagementMainAfmCustomLeadHoursBinding((ScrollView) rootView,
          binding_leadFlowManagementMainMatchBusinessHours, leadHoursCustomContainer,
          leadHoursCustomizeDescriptionText, leadHoursCustomizeHeaderText, leadHoursMatchBusinessHours,
          leadHoursRowItemFriday, leadHoursRowItemMonday, leadHoursRowItemSaturday,
          leadHoursRowItemSunday, leadHoursRowItemThursday, leadHoursRowItemTuesday,
          leadHoursRowItemWednesday, leadHoursRowToggleDividerFriday, leadHoursRowToggleDividerMonday,
          leadHoursRowToggleDividerSaturday, leadHoursRowToggleDividerSunday,
          leadHoursRowToggleDividerThursday, leadHoursRowToggleDividerTuesday,
          leadHoursRowToggleDividerWednesday, leadStatusHeaderText,
          leadStatusPauseResumeScheduleContainer, leadStatusPauseResumeScheduleText,
          leadStatusSectionDivider, leadStatusSwitch, leadStatusToggleDescriptionText, leadsStatusText,
          mainContainer, matchBusinessHoursContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example ending in id/lead_status_switch.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
