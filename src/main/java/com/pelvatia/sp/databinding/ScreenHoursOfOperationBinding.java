/*
 * Gives typed access to the weekly hours editor: for each of the seven days a check box plus open
 * and close buttons, a day label, a closed label, an error label and a content row, along with
 * 24/7 and by-appointment check boxes, toolbar back and save controls and a progress view. inflate
 * adds the layout's views into a caller-supplied parent and binds that parent, so the parent is
 * the root. bind looks up all fifty-five views by id in alphabetical order and throws on the first
 * missing one. The class holds references only; checked states, texts and visibility are all
 * managed by the caller.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

/**
 * Binding for screen_hours_of_operation.xml.
 */
public final class ScreenHoursOfOperationBinding implements ViewBinding {
  /**
   * The root passed to bind; after inflate it is the caller's parent, which also holds all the day
   * views.
   */
  @NonNull
  private final View rootView;

  /**
   * byAppointmentCheck and open247Check sit beside the per-day check boxes; this class does not
   * link them, so any rule between them is kept by the caller.
   */
  @NonNull
  public final CheckBox byAppointmentCheck;

  /**
   * Each day has the same six views: close button, closed text, content LinearLayout, error text,
   * open button and day text; fields are in alphabetical order, so days appear Friday, Monday,
   * Saturday, Sunday, Thursday, Tuesday, Wednesday rather than week order.
   */
  @NonNull
  public final Button fridayCloseButton;

  @NonNull
  public final TextView fridayClosedText;

  @NonNull
  public final LinearLayout fridayContent;

  @NonNull
  public final TextView fridayErrorText;

  @NonNull
  public final Button fridayOpenButton;

  @NonNull
  public final TextView fridayText;

  /**
   * The seven hoursXCheck fields are the per-day CheckBoxes; their ids start with hours_, so they
   * sort together and are looked up between friday_text and monday_close_button.
   */
  @NonNull
  public final CheckBox hoursFridayCheck;

  @NonNull
  public final CheckBox hoursMondayCheck;

  /**
   * The back control is an ImageView, not a Button; only View APIs such as click listeners apply.
   */
  @NonNull
  public final ImageView hoursOfOpToolbarBackButton;

  /**
   * The save control is typed TextView even though it acts as a button, so code using it must rely
   * only on TextView and View methods.
   */
  @NonNull
  public final TextView hoursOfOpToolbarSaveButton;

  @NonNull
  public final CheckBox hoursSaturdayCheck;

  @NonNull
  public final CheckBox hoursSundayCheck;

  @NonNull
  public final CheckBox hoursThursdayCheck;

  @NonNull
  public final CheckBox hoursTuesdayCheck;

  @NonNull
  public final CheckBox hoursWednesdayCheck;

  /**
   * Monday's group matches Friday's; a change to one day's views has to be repeated for the other
   * six to keep the groups uniform.
   */
  @NonNull
  public final Button mondayCloseButton;

  @NonNull
  public final TextView mondayClosedText;

  @NonNull
  public final LinearLayout mondayContent;

  @NonNull
  public final TextView mondayErrorText;

  @NonNull
  public final Button mondayOpenButton;

  @NonNull
  public final TextView mondayText;

  /**
   * The id open247_check sorts after the monday_ ids, so this field is found between Monday's
   * group and the progress view.
   */
  @NonNull
  public final CheckBox open247Check;

  /**
   * The shared R.id.progress name is matched only inside this root, so progress views in other
   * layouts do not interfere.
   */
  @NonNull
  public final MaterialProgressView progress;

  /**
   * Saturday's group, the first of the five that follow progress in alphabetical order.
   */
  @NonNull
  public final Button saturdayCloseButton;

  @NonNull
  public final TextView saturdayClosedText;

  @NonNull
  public final LinearLayout saturdayContent;

  @NonNull
  public final TextView saturdayErrorText;

  @NonNull
  public final Button saturdayOpenButton;

  @NonNull
  public final TextView saturdayText;

  /**
   * Sunday's group; in the layout its close, open and text views are separate from the
   * hoursSundayCheck box above.
   */
  @NonNull
  public final Button sundayCloseButton;

  @NonNull
  public final TextView sundayClosedText;

  @NonNull
  public final LinearLayout sundayContent;

  @NonNull
  public final TextView sundayErrorText;

  @NonNull
  public final Button sundayOpenButton;

  @NonNull
  public final TextView sundayText;

  /**
   * Thursday's group follows Sunday because ids are sorted by name, not by day of the week.
   */
  @NonNull
  public final Button thursdayCloseButton;

  @NonNull
  public final TextView thursdayClosedText;

  @NonNull
  public final LinearLayout thursdayContent;

  @NonNull
  public final TextView thursdayErrorText;

  @NonNull
  public final Button thursdayOpenButton;

  @NonNull
  public final TextView thursdayText;

  /**
   * Tuesday's group has the same six view types as every other day.
   */
  @NonNull
  public final Button tuesdayCloseButton;

  @NonNull
  public final TextView tuesdayClosedText;

  @NonNull
  public final LinearLayout tuesdayContent;

  @NonNull
  public final TextView tuesdayErrorText;

  @NonNull
  public final Button tuesdayOpenButton;

  @NonNull
  public final TextView tuesdayText;

  /**
   * Wednesday's group comes last in field order and in lookup order.
   */
  @NonNull
  public final Button wednesdayCloseButton;

  @NonNull
  public final TextView wednesdayClosedText;

  @NonNull
  public final LinearLayout wednesdayContent;

  @NonNull
  public final TextView wednesdayErrorText;

  @NonNull
  public final Button wednesdayOpenButton;

  @NonNull
  public final TextView wednesdayText;

  /**
   * The fifty-five parameters must stay in the same order as the arguments in bind's final
   * constructor call; since many share a type, such as TextView, a swap would still compile but
   * leave fields bound to the wrong views.
   */
  private ScreenHoursOfOperationBinding(@NonNull View rootView, @NonNull CheckBox byAppointmentCheck, @NonNull Button fridayCloseButton, @NonNull TextView fridayClosedText, @NonNull LinearLayout fridayContent, @NonNull TextView fridayErrorText, @NonNull Button fridayOpenButton, @NonNull TextView fridayText, @NonNull CheckBox hoursFridayCheck, @NonNull CheckBox hoursMondayCheck, @NonNull ImageView hoursOfOpToolbarBackButton, @NonNull TextView hoursOfOpToolbarSaveButton, @NonNull CheckBox hoursSaturdayCheck, @NonNull CheckBox hoursSundayCheck, @NonNull CheckBox hoursThursdayCheck, @NonNull CheckBox hoursTuesdayCheck, @NonNull CheckBox hoursWednesdayCheck, @NonNull Button mondayCloseButton, @NonNull TextView mondayClosedText, @NonNull LinearLayout mondayContent, @NonNull TextView mondayErrorText, @NonNull Button mondayOpenButton, @NonNull TextView mondayText, @NonNull CheckBox open247Check, @NonNull MaterialProgressView progress, @NonNull Button saturdayCloseButton, @NonNull TextView saturdayClosedText, @NonNull LinearLayout saturdayContent, @NonNull TextView saturdayErrorText, @NonNull Button saturdayOpenButton, @NonNull TextView saturdayText, @NonNull Button sundayCloseButton, @NonNull TextView sundayClosedText, @NonNull LinearLayout sundayContent, @NonNull TextView sundayErrorText, @NonNull Button sundayOpenButton, @NonNull TextView sundayText, @NonNull Button thursdayCloseButton, @NonNull TextView thursdayClosedText, @NonNull LinearLayout thursdayContent, @NonNull TextView thursdayErrorText, @NonNull Button thursdayOpenButton, @NonNull TextView thursdayText, @NonNull Button tuesdayCloseButton, @NonNull TextView tuesdayClosedText, @NonNull LinearLayout tuesdayContent, @NonNull TextView tuesdayErrorText, @NonNull Button tuesdayOpenButton, @NonNull TextView tuesdayText, @NonNull Button wednesdayCloseButton, @NonNull TextView wednesdayClosedText, @NonNull LinearLayout wednesdayContent, @NonNull TextView wednesdayErrorText, @NonNull Button wednesdayOpenButton, @NonNull TextView wednesdayText) {
    this.rootView = rootView;
    this.byAppointmentCheck = byAppointmentCheck;
    this.fridayCloseButton = fridayCloseButton;
    this.fridayClosedText = fridayClosedText;
    this.fridayContent = fridayContent;
    this.fridayErrorText = fridayErrorText;
    this.fridayOpenButton = fridayOpenButton;
    this.fridayText = fridayText;
    this.hoursFridayCheck = hoursFridayCheck;
    this.hoursMondayCheck = hoursMondayCheck;
    this.hoursOfOpToolbarBackButton = hoursOfOpToolbarBackButton;
    this.hoursOfOpToolbarSaveButton = hoursOfOpToolbarSaveButton;
    this.hoursSaturdayCheck = hoursSaturdayCheck;
    this.hoursSundayCheck = hoursSundayCheck;
    this.hoursThursdayCheck = hoursThursdayCheck;
    this.hoursTuesdayCheck = hoursTuesdayCheck;
    this.hoursWednesdayCheck = hoursWednesdayCheck;
    this.mondayCloseButton = mondayCloseButton;
    this.mondayClosedText = mondayClosedText;
    this.mondayContent = mondayContent;
    this.mondayErrorText = mondayErrorText;
    this.mondayOpenButton = mondayOpenButton;
    this.mondayText = mondayText;
    this.open247Check = open247Check;
    this.progress = progress;
    this.saturdayCloseButton = saturdayCloseButton;
    this.saturdayClosedText = saturdayClosedText;
    this.saturdayContent = saturdayContent;
    this.saturdayErrorText = saturdayErrorText;
    this.saturdayOpenButton = saturdayOpenButton;
    this.saturdayText = saturdayText;
    this.sundayCloseButton = sundayCloseButton;
    this.sundayClosedText = sundayClosedText;
    this.sundayContent = sundayContent;
    this.sundayErrorText = sundayErrorText;
    this.sundayOpenButton = sundayOpenButton;
    this.sundayText = sundayText;
    this.thursdayCloseButton = thursdayCloseButton;
    this.thursdayClosedText = thursdayClosedText;
    this.thursdayContent = thursdayContent;
    this.thursdayErrorText = thursdayErrorText;
    this.thursdayOpenButton = thursdayOpenButton;
    this.thursdayText = thursdayText;
    this.tuesdayCloseButton = tuesdayCloseButton;
    this.tuesdayClosedText = tuesdayClosedText;
    this.tuesdayContent = tuesdayContent;
    this.tuesdayErrorText = tuesdayErrorText;
    this.tuesdayOpenButton = tuesdayOpenButton;
    this.tuesdayText = tuesdayText;
    this.wednesdayCloseButton = wednesdayCloseButton;
    this.wednesdayClosedText = wednesdayClosedText;
    this.wednesdayContent = wednesdayContent;
    this.wednesdayErrorText = wednesdayErrorText;
    this.wednesdayOpenButton = wednesdayOpenButton;
    this.wednesdayText = wednesdayText;
  }

  /**
   * Returns the same view bind received, which for inflate is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenHoursOfOperationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this explicit check makes a null parent fail with message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's views to it, so the lookups
    // below run against the parent.
    inflater.inflate(R.layout.screen_hours_of_operation, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenHoursOfOperationBinding bind(@NonNull View rootView) {
    // Holds the id being searched; its last value tells the error path which view was missing.
    int id;
    // A labeled block rather than nested ifs: each failed lookup breaks straight to the error
    // code, skipping all later lookups.
    missingId: {
      // findChildViewById searches rootView's descendants and returns null when nothing has this
      // id; a view of another class with this id causes a ClassCastException at the assignment
      // instead.
      id = R.id.by_appointment_check;
      CheckBox byAppointmentCheck = ViewBindings.findChildViewById(rootView, id);
      if (byAppointmentCheck == null) {
        break missingId;
      }

      // Friday's lookups come first among the days because friday_ sorts before the others; if
      // friday_close_button and monday_text were both missing, only friday_close_button would be
      // reported.
      id = R.id.friday_close_button;
      Button fridayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fridayCloseButton == null) {
        break missingId;
      }

      id = R.id.friday_closed_text;
      TextView fridayClosedText = ViewBindings.findChildViewById(rootView, id);
      if (fridayClosedText == null) {
        break missingId;
      }

      id = R.id.friday_content;
      LinearLayout fridayContent = ViewBindings.findChildViewById(rootView, id);
      if (fridayContent == null) {
        break missingId;
      }

      id = R.id.friday_error_text;
      TextView fridayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (fridayErrorText == null) {
        break missingId;
      }

      id = R.id.friday_open_button;
      Button fridayOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (fridayOpenButton == null) {
        break missingId;
      }

      id = R.id.friday_text;
      TextView fridayText = ViewBindings.findChildViewById(rootView, id);
      if (fridayText == null) {
        break missingId;
      }

      // The seven hours_ check boxes are looked up together here, alphabetical by day name,
      // between the Friday and Monday groups.
      id = R.id.hours_friday_check;
      CheckBox hoursFridayCheck = ViewBindings.findChildViewById(rootView, id);
      if (hoursFridayCheck == null) {
        break missingId;
      }

      id = R.id.hours_monday_check;
      CheckBox hoursMondayCheck = ViewBindings.findChildViewById(rootView, id);
      if (hoursMondayCheck == null) {
        break missingId;
      }

      // The toolbar ids hours_of_op_ sort among the hours_ check boxes, after hours_monday_check
      // and before hours_saturday_check.
      id = R.id.hours_of_op_toolbar_back_button;
      ImageView hoursOfOpToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (hoursOfOpToolbarBackButton == null) {
        break missingId;
      }

      // Bound as TextView, so a save control of any TextView subclass passes, but a non-TextView
      // fails with a ClassCastException.
      id = R.id.hours_of_op_toolbar_save_button;
      TextView hoursOfOpToolbarSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (hoursOfOpToolbarSaveButton == null) {
        break missingId;
      }

      id = R.id.hours_saturday_check;
      CheckBox hoursSaturdayCheck = ViewBindings.findChildViewById(rootView, id);
      if (hoursSaturdayCheck == null) {
        break missingId;
      }

      id = R.id.hours_sunday_check;
      CheckBox hoursSundayCheck = ViewBindings.findChildViewById(rootView, id);
      if (hoursSundayCheck == null) {
        break missingId;
      }

      id = R.id.hours_thursday_check;
      CheckBox hoursThursdayCheck = ViewBindings.findChildViewById(rootView, id);
      if (hoursThursdayCheck == null) {
        break missingId;
      }

      id = R.id.hours_tuesday_check;
      CheckBox hoursTuesdayCheck = ViewBindings.findChildViewById(rootView, id);
      if (hoursTuesdayCheck == null) {
        break missingId;
      }

      id = R.id.hours_wednesday_check;
      CheckBox hoursWednesdayCheck = ViewBindings.findChildViewById(rootView, id);
      if (hoursWednesdayCheck == null) {
        break missingId;
      }

      // Monday's six lookups follow the same close, closed, content, error, open, text order used
      // for every day.
      id = R.id.monday_close_button;
      Button mondayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (mondayCloseButton == null) {
        break missingId;
      }

      id = R.id.monday_closed_text;
      TextView mondayClosedText = ViewBindings.findChildViewById(rootView, id);
      if (mondayClosedText == null) {
        break missingId;
      }

      id = R.id.monday_content;
      LinearLayout mondayContent = ViewBindings.findChildViewById(rootView, id);
      if (mondayContent == null) {
        break missingId;
      }

      id = R.id.monday_error_text;
      TextView mondayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (mondayErrorText == null) {
        break missingId;
      }

      id = R.id.monday_open_button;
      Button mondayOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (mondayOpenButton == null) {
        break missingId;
      }

      id = R.id.monday_text;
      TextView mondayText = ViewBindings.findChildViewById(rootView, id);
      if (mondayText == null) {
        break missingId;
      }

      // open247_check sorts after the monday_ ids, so a missing 24/7 box is only reported once
      // every Friday, hours_ and Monday view has been found.
      id = R.id.open247_check;
      CheckBox open247Check = ViewBindings.findChildViewById(rootView, id);
      if (open247Check == null) {
        break missingId;
      }

      // progress comes between open247_check and the saturday_ ids in lookup order.
      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Saturday through Wednesday follow in alphabetical order: saturday, sunday, thursday,
      // tuesday, wednesday.
      id = R.id.saturday_close_button;
      Button saturdayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (saturdayCloseButton == null) {
        break missingId;
      }

      id = R.id.saturday_closed_text;
      TextView saturdayClosedText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayClosedText == null) {
        break missingId;
      }

      id = R.id.saturday_content;
      LinearLayout saturdayContent = ViewBindings.findChildViewById(rootView, id);
      if (saturdayContent == null) {
        break missingId;
      }

      id = R.id.saturday_error_text;
      TextView saturdayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayErrorText == null) {
        break missingId;
      }

      id = R.id.saturday_open_button;
      Button saturdayOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (saturdayOpenButton == null) {
        break missingId;
      }

      id = R.id.saturday_text;
      TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayText == null) {
        break missingId;
      }

      // Sunday's group, checked only after all of Saturday's six views were found.
      id = R.id.sunday_close_button;
      Button sundayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (sundayCloseButton == null) {
        break missingId;
      }

      id = R.id.sunday_closed_text;
      TextView sundayClosedText = ViewBindings.findChildViewById(rootView, id);
      if (sundayClosedText == null) {
        break missingId;
      }

      id = R.id.sunday_content;
      LinearLayout sundayContent = ViewBindings.findChildViewById(rootView, id);
      if (sundayContent == null) {
        break missingId;
      }

      id = R.id.sunday_error_text;
      TextView sundayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (sundayErrorText == null) {
        break missingId;
      }

      id = R.id.sunday_open_button;
      Button sundayOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (sundayOpenButton == null) {
        break missingId;
      }

      id = R.id.sunday_text;
      TextView sundayText = ViewBindings.findChildViewById(rootView, id);
      if (sundayText == null) {
        break missingId;
      }

      // Thursday comes before Tuesday because "th" sorts before "tu".
      id = R.id.thursday_close_button;
      Button thursdayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (thursdayCloseButton == null) {
        break missingId;
      }

      id = R.id.thursday_closed_text;
      TextView thursdayClosedText = ViewBindings.findChildViewById(rootView, id);
      if (thursdayClosedText == null) {
        break missingId;
      }

      id = R.id.thursday_content;
      LinearLayout thursdayContent = ViewBindings.findChildViewById(rootView, id);
      if (thursdayContent == null) {
        break missingId;
      }

      id = R.id.thursday_error_text;
      TextView thursdayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (thursdayErrorText == null) {
        break missingId;
      }

      id = R.id.thursday_open_button;
      Button thursdayOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (thursdayOpenButton == null) {
        break missingId;
      }

      id = R.id.thursday_text;
      TextView thursdayText = ViewBindings.findChildViewById(rootView, id);
      if (thursdayText == null) {
        break missingId;
      }

      // Tuesday's group; a missing tuesday_content would be reported only if every Thursday view
      // was present.
      id = R.id.tuesday_close_button;
      Button tuesdayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayCloseButton == null) {
        break missingId;
      }

      id = R.id.tuesday_closed_text;
      TextView tuesdayClosedText = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayClosedText == null) {
        break missingId;
      }

      id = R.id.tuesday_content;
      LinearLayout tuesdayContent = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayContent == null) {
        break missingId;
      }

      id = R.id.tuesday_error_text;
      TextView tuesdayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayErrorText == null) {
        break missingId;
      }

      id = R.id.tuesday_open_button;
      Button tuesdayOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayOpenButton == null) {
        break missingId;
      }

      id = R.id.tuesday_text;
      TextView tuesdayText = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayText == null) {
        break missingId;
      }

      // Wednesday's group is the last; its six lookups end the chain.
      id = R.id.wednesday_close_button;
      Button wednesdayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayCloseButton == null) {
        break missingId;
      }

      id = R.id.wednesday_closed_text;
      TextView wednesdayClosedText = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayClosedText == null) {
        break missingId;
      }

      id = R.id.wednesday_content;
      LinearLayout wednesdayContent = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayContent == null) {
        break missingId;
      }

      id = R.id.wednesday_error_text;
      TextView wednesdayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayErrorText == null) {
        break missingId;
      }

      id = R.id.wednesday_open_button;
      Button wednesdayOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayOpenButton == null) {
        break missingId;
      }

      // wednesday_text is the final lookup; finding it means all fifty-five views exist in the
      // tree.
      id = R.id.wednesday_text;
      TextView wednesdayText = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayText == null) {
        break missingId;
      }

      // Arguments must line up one-to-one with the constructor parameters; same-typed neighbours
      // such as the TextViews of one day would not be caught by the compiler if swapped.
      return new ScreenHoursOfOperationBinding(rootView, byAppointmentCheck, fridayCloseButton, fridayClosedText, fridayContent, fridayErrorText, fridayOpenButton, fridayText, hoursFridayCheck, hoursMondayCheck, hoursOfOpToolbarBackButton, hoursOfOpToolbarSaveButton, hoursSaturdayCheck, hoursSundayCheck, hoursThursdayCheck, hoursTuesdayCheck, hoursWednesdayCheck, mondayCloseButton, mondayClosedText, mondayContent, mondayErrorText, mondayOpenButton, mondayText, open247Check, progress, saturdayCloseButton, saturdayClosedText, saturdayContent, saturdayErrorText, saturdayOpenButton, saturdayText, sundayCloseButton, sundayClosedText, sundayContent, sundayErrorText, sundayOpenButton, sundayText, thursdayCloseButton, thursdayClosedText, thursdayContent, thursdayErrorText, thursdayOpenButton, thursdayText, tuesdayCloseButton, tuesdayClosedText, tuesdayContent, tuesdayErrorText, tuesdayOpenButton, tuesdayText, wednesdayCloseButton, wednesdayClosedText, wednesdayContent, wednesdayErrorText, wednesdayOpenButton, wednesdayText);
    }
    // Only the first missing id is named; e.g. if by_appointment_check is absent, the message ends
    // in "id/by_appointment_check" even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
