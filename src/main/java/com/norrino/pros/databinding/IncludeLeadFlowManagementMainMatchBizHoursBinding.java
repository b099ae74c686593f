/*
 * Binds the lead flow business hours block: inflate builds the tree under a LinearLayout root, and
 * bind looks up twenty-five child views in field-name order, not weekday order, building the
 * binding only once all are found, so every field is non-null. The first missing id ends the
 * search with a NullPointerException naming it, and the views after it are never looked up.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrino.pros.R;

/**
 * Binding for include_lead_flow_management_main_match_biz_hours: the match-business-hours switch,
 * the seven day rows (from, hyphen, to) and the business hours button.
 */
public final class IncludeLeadFlowManagementMainMatchBizHoursBinding implements ViewBinding {
  /**
   * The inflated or bound root, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the alphabetical order of their names, which the constructor and bind also
   * follow.
   */
  @NonNull
  public final Button businessHrsButton;

  /**
   * Each day has three texts, from, hyphen and to, each a separate required view; Friday comes
   * first only because of the alphabetical order.
   */
  @NonNull
  public final TextView businessHrsFridayTimeRangeFromText;

  @NonNull
  public final TextView businessHrsFridayTimeRangeHyphenText;

  @NonNull
  public final TextView businessHrsFridayTimeRangeToText;

  @NonNull
  public final TextView businessHrsMondayTimeRangeFromText;

  @NonNull
  public final TextView businessHrsMondayTimeRangeHyphenText;

  @NonNull
  public final TextView businessHrsMondayTimeRangeToText;

  @NonNull
  public final TextView businessHrsSaturdayTimeRangeFromText;

  @NonNull
  public final TextView businessHrsSaturdayTimeRangeHyphenText;

  @NonNull
  public final TextView businessHrsSaturdayTimeRangeToText;

  @NonNull
  public final TextView businessHrsSundayTimeRangeFromText;

  @NonNull
  public final TextView businessHrsSundayTimeRangeHyphenText;

  @NonNull
  public final TextView businessHrsSundayTimeRangeToText;

  /**
   * Typed SwitchMaterial, so the view under business_hrs_switch must be a SwitchMaterial or a
   * subclass; any other switch class fails the cast in bind.
   */
  @NonNull
  public final SwitchMaterial businessHrsSwitch;

  @NonNull
  public final TextView businessHrsSwitchDescription;

  @NonNull
  public final TextView businessHrsSwitchText;

  @NonNull
  public final TextView businessHrsThursdayTimeRangeFromText;

  @NonNull
  public final TextView businessHrsThursdayTimeRangeHyphenText;

  @NonNull
  public final TextView businessHrsThursdayTimeRangeToText;

  @NonNull
  public final TextView businessHrsTuesdayTimeRangeFromText;

  @NonNull
  public final TextView businessHrsTuesdayTimeRangeHyphenText;

  @NonNull
  public final TextView businessHrsTuesdayTimeRangeToText;

  @NonNull
  public final TextView businessHrsWednesdayTimeRangeFromText;

  @NonNull
  public final TextView businessHrsWednesdayTimeRangeHyphenText;

  @NonNull
  public final TextView businessHrsWednesdayTimeRangeToText;

  /**
   * Private, so bind is the only way in. Twenty-three of the twenty-five view parameters are
   * TextViews, so two swapped arguments in bind's call still compile but show one day's times in
   * another's slot; keep this list and that call in the same order.
   */
  private IncludeLeadFlowManagementMainMatchBizHoursBinding(@NonNull LinearLayout rootView,
      @NonNull Button businessHrsButton,
      @NonNull TextView businessHrsFridayTimeRangeFromText,
      @NonNull TextView businessHrsFridayTimeRangeHyphenText,
      @NonNull TextView businessHrsFridayTimeRangeToText,
      @NonNull TextView businessHrsMondayTimeRangeFromText,
      @NonNull TextView businessHrsMondayTimeRangeHyphenText,
      @NonNull TextView businessHrsMondayTimeRangeToText,
      @NonNull TextView businessHrsSaturdayTimeRangeFromText,
      @NonNull TextView businessHrsSaturdayTimeRangeHyphenText,
      @NonNull TextView businessHrsSaturdayTimeRangeToText,
      @NonNull TextView businessHrsSundayTimeRangeFromText,
      @NonNull TextView businessHrsSundayTimeRangeHyphenText,
      @NonNull TextView businessHrsSundayTimeRangeToText,
      @NonNull SwitchMaterial businessHrsSwitch,
      @NonNull TextView businessHrsSwitchDescription,
      @NonNull TextView businessHrsSwitchText,
      @NonNull TextView businessHrsThursdayTimeRangeFromText,
      @NonNull TextView businessHrsThursdayTimeRangeHyphenText,
      @NonNull TextView businessHrsThursdayTimeRangeToText,
      @NonNull TextView businessHrsTuesdayTimeRangeFromText,
      @NonNull TextView businessHrsTuesdayTimeRangeHyphenText,
      @NonNull TextView businessHrsTuesdayTimeRangeToText,
      @NonNull TextView businessHrsWednesdayTimeRangeFromText,
      @NonNull TextView businessHrsWednesdayTimeRangeHyphenText,
      @NonNull TextView businessHrsWednesdayTimeRangeToText) {
    // Stores every view as given; nothing is looked up again later, so replacing a view in the
    // tree after bind leaves the field pointing at the old one.
    this.rootView = rootView;
    this.businessHrsButton = businessHrsButton;
    this.businessHrsFridayTimeRangeFromText = businessHrsFridayTimeRangeFromText;
    this.businessHrsFridayTimeRangeHyphenText = businessHrsFridayTimeRangeHyphenText;
    this.businessHrsFridayTimeRangeToText = businessHrsFridayTimeRangeToText;
    this.businessHrsMondayTimeRangeFromText = businessHrsMondayTimeRangeFromText;
    this.businessHrsMondayTimeRangeHyphenText = businessHrsMondayTimeRangeHyphenText;
    this.businessHrsMondayTimeRangeToText = businessHrsMondayTimeRangeToText;
    this.businessHrsSaturdayTimeRangeFromText = businessHrsSaturdayTimeRangeFromText;
    this.businessHrsSaturdayTimeRangeHyphenText = businessHrsSaturdayTimeRangeHyphenText;
    this.businessHrsSaturdayTimeRangeToText = businessHrsSaturdayTimeRangeToText;
    this.businessHrsSundayTimeRangeFromText = businessHrsSundayTimeRangeFromText;
    this.businessHrsSundayTimeRangeHyphenText = businessHrsSundayTimeRangeHyphenText;
    this.businessHrsSundayTimeRangeToText = businessHrsSundayTimeRangeToText;
    this.businessHrsSwitch = businessHrsSwitch;
    this.businessHrsSwitchDescription = businessHrsSwitchDescription;
    this.businessHrsSwitchText = businessHrsSwitchText;
    this.businessHrsThursdayTimeRangeFromText = businessHrsThursdayTimeRangeFromText;
    this.businessHrsThursdayTimeRangeHyphenText = businessHrsThursdayTimeRangeHyphenText;
    this.businessHrsThursdayTimeRangeToText = businessHrsThursdayTimeRangeToText;
    this.businessHrsTuesdayTimeRangeFromText = businessHrsTuesdayTimeRangeFromText;
    this.businessHrsTuesdayTimeRangeHyphenText = businessHrsTuesdayTimeRangeHyphenText;
    this.businessHrsTuesdayTimeRangeToText = businessHrsTuesdayTimeRangeToText;
    this.businessHrsWednesdayTimeRangeFromText = businessHrsWednesdayTimeRangeFromText;
    this.businessHrsWednesdayTimeRangeHyphenText = businessHrsWednesdayTimeRangeHyphenText;
    this.businessHrsWednesdayTimeRangeToText = businessHrsWednesdayTimeRangeToText;
  }

  /**
   * Narrows ViewBinding.getRoot() to LinearLayout, which bind guarantees by its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root's layout_ attributes are not turned into layout params, so
   * whoever adds the view must set them.
   */
  @NonNull
  public static IncludeLeadFlowManagementMainMatchBizHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLeadFlowManagementMainMatchBizHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, not the parent; a given
    // parent still supplies layout params, and addView attaches the view only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_lead_flow_management_main_match_biz_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same checks apply whether the view came from inflate or from anywhere else.
    return bind(root);
  }

  /**
   * Works on any tree already inflated, from inflate or elsewhere, as long as it holds every id
   * below under a LinearLayout root.
   */
  @NonNull
  public static IncludeLeadFlowManagementMainMatchBizHoursBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a lookup fails it still names the missing view
    // after the break.
    int id;
    // A labeled block: every break missingId skips the rest, including the return, and lands on
    // the error path below.
    missingId: {
      id = R.id.business_hrs_button;
      // findChildViewById searches rootView's descendants and returns null when none has the id; a
      // view of the wrong class throws ClassCastException at this assignment before the null
      // check.
      Button businessHrsButton = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsButton == null) {
        break missingId;
      }

      id = R.id.business_hrs_friday_time_range_from_text;
      TextView businessHrsFridayTimeRangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsFridayTimeRangeFromText == null) {
        break missingId;
      }

      id = R.id.business_hrs_friday_time_range_hyphen_text;
      TextView businessHrsFridayTimeRangeHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsFridayTimeRangeHyphenText == null) {
        break missingId;
      }

      id = R.id.business_hrs_friday_time_range_to_text;
      TextView businessHrsFridayTimeRangeToText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsFridayTimeRangeToText == null) {
        break missingId;
      }

      // Monday is checked after Friday: e.g. if both Monday's from text and Friday's hyphen text
      // are missing, the message names business_hrs_friday_time_range_hyphen_text and Monday is
      // never looked up.
      id = R.id.business_hrs_monday_time_range_from_text;
      TextView businessHrsMondayTimeRangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsMondayTimeRangeFromText == null) {
        break missingId;
      }

      id = R.id.business_hrs_monday_time_range_hyphen_text;
      TextView businessHrsMondayTimeRangeHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsMondayTimeRangeHyphenText == null) {
        break missingId;
      }

      id = R.id.business_hrs_monday_time_range_to_text;
      TextView businessHrsMondayTimeRangeToText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsMondayTimeRangeToText == null) {
        break missingId;
      }

      // Saturday and Sunday come before the switch views, so a layout lacking its switch is
      // reported only if every Saturday and Sunday text exists.
      id = R.id.business_hrs_saturday_time_range_from_text;
      TextView businessHrsSaturdayTimeRangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSaturdayTimeRangeFromText == null) {
        break missingId;
      }

      id = R.id.business_hrs_saturday_time_range_hyphen_text;
      TextView businessHrsSaturdayTimeRangeHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSaturdayTimeRangeHyphenText == null) {
        break missingId;
      }

      id = R.id.business_hrs_saturday_time_range_to_text;
      TextView businessHrsSaturdayTimeRangeToText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSaturdayTimeRangeToText == null) {
        break missingId;
      }

      id = R.id.business_hrs_sunday_time_range_from_text;
      TextView businessHrsSundayTimeRangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSundayTimeRangeFromText == null) {
        break missingId;
      }

      id = R.id.business_hrs_sunday_time_range_hyphen_text;
      TextView businessHrsSundayTimeRangeHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSundayTimeRangeHyphenText == null) {
        break missingId;
      }

      id = R.id.business_hrs_sunday_time_range_to_text;
      TextView businessHrsSundayTimeRangeToText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSundayTimeRangeToText == null) {
        break missingId;
      }

      // Looked up as SwitchMaterial like its field; the null check only catches an absent id.
      id = R.id.business_hrs_switch;
      SwitchMaterial businessHrsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSwitch == null) {
        break missingId;
      }

      // The switch's description and text are separate required views, checked after the switch
      // itself.
      id = R.id.business_hrs_switch_description;
      TextView businessHrsSwitchDescription = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSwitchDescription == null) {
        break missingId;
      }

      id = R.id.business_hrs_switch_text;
      TextView businessHrsSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsSwitchText == null) {
        break missingId;
      }

      // Thursday, Tuesday and Wednesday come last, so a missing Wednesday view is reported only
      // when every other view was found.
      id = R.id.business_hrs_thursday_time_range_from_text;
      TextView businessHrsThursdayTimeRangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsThursdayTimeRangeFromText == null) {
        break missingId;
      }

      id = R.id.business_hrs_thursday_time_range_hyphen_text;
      TextView businessHrsThursdayTimeRangeHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsThursdayTimeRangeHyphenText == null) {
        break missingId;
      }

      id = R.id.business_hrs_thursday_time_range_to_text;
      TextView businessHrsThursdayTimeRangeToText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsThursdayTimeRangeToText == null) {
        break missingId;
      }

      id = R.id.business_hrs_tuesday_time_range_from_text;
      TextView businessHrsTuesdayTimeRangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsTuesdayTimeRangeFromText == null) {
        break missingId;
      }

      id = R.id.business_hrs_tuesday_time_range_hyphen_text;
      TextView businessHrsTuesdayTimeRangeHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsTuesdayTimeRangeHyphenText == null) {
        break missingId;
      }

      id = R.id.business_hrs_tuesday_time_range_to_text;
      TextView businessHrsTuesdayTimeRangeToText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsTuesdayTimeRangeToText == null) {
        break missingId;
      }

      id = R.id.business_hrs_wednesday_time_range_from_text;
      TextView businessHrsWednesdayTimeRangeFromText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsWednesdayTimeRangeFromText == null) {
        break missingId;
      }

      id = R.id.business_hrs_wednesday_time_range_hyphen_text;
      TextView businessHrsWednesdayTimeRangeHyphenText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsWednesdayTimeRangeHyphenText == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-five views exist, so the constructor below
      // gets no nulls.
      id = R.id.business_hrs_wednesday_time_range_to_text;
      TextView businessHrsWednesdayTimeRangeToText = ViewBindings.findChildViewById(rootView, id);
      if (businessHrsWednesdayTimeRangeToText == null) {
        break missingId;
      }

      // Arguments go in constructor parameter order; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new IncludeLeadFlowManagementMainMatchBizHoursBinding((LinearLayout) rootView, businessHrsButton, businessHrsFridayTimeRangeFromText, businessHrsFridayTimeRangeHyphenText, businessHrsFridayTimeRangeToText, businessHrsMondayTimeRangeFromText, businessHrsMondayTimeRangeHyphenText, businessHrsMondayTimeRangeToText, businessHrsSaturdayTimeRangeFromText, businessHrsSaturdayTimeRangeHyphenText, businessHrsSaturdayTimeRangeToText, businessHrsSundayTimeRangeFromText, businessHrsSundayTimeRangeHyphenText, businessHrsSundayTimeRangeToText, businessHrsSwitch, businessHrsSwitchDescription, businessHrsSwitchText, businessHrsThursdayTimeRangeFromText, businessHrsThursdayTimeRangeHyphenText, businessHrsThursdayTimeRangeToText, businessHrsTuesdayTimeRangeFromText, businessHrsTuesdayTimeRangeHyphenText, businessHrsTuesdayTimeRangeToText, businessHrsWednesdayTimeRangeFromText, businessHrsWednesdayTimeRangeHyphenText, businessHrsWednesdayTimeRangeToText);
    }
    // getResourceName turns the failing id into its full resource name, e.g. one ending in
    // "id/business_hrs_switch" when the switch is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get a binding with every field set or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
