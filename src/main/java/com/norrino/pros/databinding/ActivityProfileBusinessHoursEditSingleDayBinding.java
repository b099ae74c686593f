/*
 * Wraps the single-day business-hours edit layout in a holder with one typed field per view.
 * inflate builds the view tree from R.layout.activity_profile_business_hours_edit_single_day and
 * hands it to bind. bind finds every required child by ID and passes them all to the private
 * constructor. The root must be a LinearLayout, and that same object is exposed both through
 * getRoot and as businessHoursMainContainer. Fields are final and set once, so a binding reflects
 * only the tree it was bound to and must be rebuilt if that tree is replaced.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrino.pros.R;

public final class ActivityProfileBusinessHoursEditSingleDayBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores the very object it was given, cast to LinearLayout, so
   * this is the same instance as businessHoursMainContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessHoursEditSingleDayCurrentHoursTextView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so any change made through this
   * field, such as padding or added children, acts on the root.
   */
  @NonNull
  public final LinearLayout businessHoursMainContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosedContainer;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosedLabelTextView;

  /**
   * The class attaches no listeners to this switch or to the time pickers, so any link between the
   * closed state and the pickers is set up by whoever holds the binding.
   */
  @NonNull
  public final SwitchMaterial profileBusinessHoursEditDayClosedSwitch;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosingTimeContainer;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosingTimeLabelTextView;

  /**
   * Each time has its own picker and value text view, and nothing here copies a picker's time into
   * its text view, so keeping the pair in sync is the caller's job.
   */
  @NonNull
  public final TimePicker profileBusinessHoursEditDayClosingTimePicker;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosingTimeTopRow;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosingTimeValueTextView;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayOpeningTimeContainer;

  @NonNull
  public final TextView profileBusinessHoursEditDayOpeningTimeLabelTextView;

  @NonNull
  public final TimePicker profileBusinessHoursEditDayOpeningTimePicker;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayOpeningTimeTopRow;

  @NonNull
  public final TextView profileBusinessHoursEditDayOpeningTimeValueTextView;

  /**
   * Private, so instances come only from bind. Parameters follow the alphabetical order of the
   * view IDs and must match the argument list at the end of bind exactly; many share a type, so a
   * swap would still compile and wire the wrong view.
   */
  private ActivityProfileBusinessHoursEditSingleDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessHoursEditSingleDayCurrentHoursTextView,
      @NonNull LinearLayout businessHoursMainContainer, @NonNull View divider1,
      @NonNull View divider2,
      @NonNull ConstraintLayout profileBusinessHoursEditDayClosedContainer,
      @NonNull TextView profileBusinessHoursEditDayClosedLabelTextView,
      @NonNull SwitchMaterial profileBusinessHoursEditDayClosedSwitch,
      @NonNull ConstraintLayout profileBusinessHoursEditDayClosingTimeContainer,
      @NonNull TextView profileBusinessHoursEditDayClosingTimeLabelTextView,
      @NonNull TimePicker profileBusinessHoursEditDayClosingTimePicker,
      @NonNull ConstraintLayout profileBusinessHoursEditDayClosingTimeTopRow,
      @NonNull TextView profileBusinessHoursEditDayClosingTimeValueTextView,
      @NonNull ConstraintLayout profileBusinessHoursEditDayOpeningTimeContainer,
      @NonNull TextView profileBusinessHoursEditDayOpeningTimeLabelTextView,
      @NonNull TimePicker profileBusinessHoursEditDayOpeningTimePicker,
      @NonNull ConstraintLayout profileBusinessHoursEditDayOpeningTimeTopRow,
      @NonNull TextView profileBusinessHoursEditDayOpeningTimeValueTextView) {
    this.rootView = rootView;
    this.businessHoursEditSingleDayCurrentHoursTextView = businessHoursEditSingleDayCurrentHoursTextView;
    this.businessHoursMainContainer = businessHoursMainContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.profileBusinessHoursEditDayClosedContainer = profileBusinessHoursEditDayClosedContainer;
    this.profileBusinessHoursEditDayClosedLabelTextView = profileBusinessHoursEditDayClosedLabelTextView;
    this.profileBusinessHoursEditDayClosedSwitch = profileBusinessHoursEditDayClosedSwitch;
    this.profileBusinessHoursEditDayClosingTimeContainer = profileBusinessHoursEditDayClosingTimeContainer;
    this.profileBusinessHoursEditDayClosingTimeLabelTextView = profileBusinessHoursEditDayClosingTimeLabelTextView;
    this.profileBusinessHoursEditDayClosingTimePicker = profileBusinessHoursEditDayClosingTimePicker;
    this.profileBusinessHoursEditDayClosingTimeTopRow = profileBusinessHoursEditDayClosingTimeTopRow;
    this.profileBusinessHoursEditDayClosingTimeValueTextView = profileBusinessHoursEditDayClosingTimeValueTextView;
    this.profileBusinessHoursEditDayOpeningTimeContainer = profileBusinessHoursEditDayOpeningTimeContainer;
    this.profileBusinessHoursEditDayOpeningTimeLabelTextView = profileBusinessHoursEditDayOpeningTimeLabelTextView;
    this.profileBusinessHoursEditDayOpeningTimePicker = profileBusinessHoursEditDayOpeningTimePicker;
    this.profileBusinessHoursEditDayOpeningTimeTopRow = profileBusinessHoursEditDayOpeningTimeTopRow;
    this.profileBusinessHoursEditDayOpeningTimeValueTextView = profileBusinessHoursEditDayOpeningTimeValueTextView;
  }

  /**
   * Returns the LinearLayout stored at construction, which for this layout is also
   * businessHoursMainContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivityProfileBusinessHoursEditSingleDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it; passing a parent
   * with false still lets the inflater build layout params for the root from that parent without
   * attaching it.
   */
  @NonNull
  public static ActivityProfileBusinessHoursEditSingleDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the call returns the layout's own
    // root rather than the parent, and bind searches under the right view.
    View root = inflater.inflate(R.layout.activity_profile_business_hours_edit_single_day, parent, false);
    // Attaching happens after inflation but before bind, so if bind throws, the inflated view has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast that follows the first lookup throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityProfileBusinessHoursEditSingleDayBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Labeled block used as a single exit: each lookup writes its ID into id before searching, so
    // a break leaves id holding the ID that was not found. Lookups run in alphabetical order of
    // ID; if both divider2 and the opening-time picker are missing, id ends as R.id.divider2 and
    // only that one is reported.
    missingId: {
      id = R.id.businessHoursEditSingleDayCurrentHoursTextView;
      TextView businessHoursEditSingleDayCurrentHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditSingleDayCurrentHoursTextView == null) {
        break missingId;
      }

      // Runs after the first check, so a root that is not a LinearLayout throws ClassCastException
      // only once the current-hours text view has been found; a root lacking that view reports it
      // as missing instead.
      LinearLayout businessHoursMainContainer = (LinearLayout) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosedContainer;
      ConstraintLayout profileBusinessHoursEditDayClosedContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosedContainer == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosedLabelTextView;
      TextView profileBusinessHoursEditDayClosedLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosedLabelTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosedSwitch;
      SwitchMaterial profileBusinessHoursEditDayClosedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosedSwitch == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimeContainer;
      ConstraintLayout profileBusinessHoursEditDayClosingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimeContainer == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimeLabelTextView;
      TextView profileBusinessHoursEditDayClosingTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimePicker;
      TimePicker profileBusinessHoursEditDayClosingTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimePicker == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimeTopRow;
      ConstraintLayout profileBusinessHoursEditDayClosingTimeTopRow = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimeTopRow == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayClosingTimeValueTextView;
      TextView profileBusinessHoursEditDayClosingTimeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayClosingTimeValueTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimeContainer;
      ConstraintLayout profileBusinessHoursEditDayOpeningTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimeContainer == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimeLabelTextView;
      TextView profileBusinessHoursEditDayOpeningTimeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimePicker;
      TimePicker profileBusinessHoursEditDayOpeningTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimePicker == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimeTopRow;
      ConstraintLayout profileBusinessHoursEditDayOpeningTimeTopRow = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimeTopRow == null) {
        break missingId;
      }

      id = R.id.profileBusinessHoursEditDayOpeningTimeValueTextView;
      TextView profileBusinessHoursEditDayOpeningTimeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDayOpeningTimeValueTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new ActivityProfileBusinessHoursEditSingleDayBinding((LinearLayout) rootView,
          businessHoursEditSingleDayCurrentHoursTextView, businessHoursMainContainer, divider1,
          divider2, profileBusinessHoursEditDayClosedContainer,
          profileBusinessHoursEditDayClosedLabelTextView, profileBusinessHoursEditDayClosedSwitch,
          profileBusinessHoursEditDayClosingTimeContainer,
          profileBusinessHoursEditDayClosingTimeLabelTextView,
          profileBusinessHoursEditDayClosingTimePicker,
          profileBusinessHoursEditDayClosingTimeTopRow,
          profileBusinessHoursEditDayClosingTimeValueTextView,
          profileBusinessHoursEditDayOpeningTimeContainer,
          profileBusinessHoursEditDayOpeningTimeLabelTextView,
          profileBusinessHoursEditDayOpeningTimePicker,
          profileBusinessHoursEditDayOpeningTimeTopRow,
          profileBusinessHoursEditDayOpeningTimeValueTextView);
    }
    // Turns the failing integer ID into its full resource name, so the message names the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it reaches the caller of bind or of either
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
