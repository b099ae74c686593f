/*
 * Binds the page for editing one day's business hours, giving typed access to its header,
 * dividers, closed switch, opening and closing time sections and save button. inflate creates the
 * page from its layout and passes the root to bind. bind resolves all eighteen child views by ID,
 * one after another, and constructs the binding only when every lookup succeeds. The first absent
 * ID stops the search and is reported through a NullPointerException, so later IDs are not checked
 * once one is missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ProfileBusinessHoursEditDayHoursBinding implements ViewBinding {
  /**
   * The page's outermost container, returned by getRoot. It is the view passed to bind, not a
   * looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView businessHoursEditHoursEditDayHeaderTextView;

  /**
   * The dividers are held as plain View, so any widget type under these IDs is accepted and no
   * cast can fail for them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Container of the closed row. Its label and switch are separate fields, each resolved by its
   * own ID rather than through this container.
   */
  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosedContainer;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosedLabelTextView;

  @NonNull
  public final SwitchMaterial profileBusinessHoursEditDayClosedSwitch;

  /**
   * The closing time section is a container, a top row, label and value texts, and a picker. Each
   * part is looked up on its own from the page root, so how they are nested in the layout does not
   * matter to bind as long as every ID appears somewhere under the root.
   */
  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosingTimeContainer;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosingTimeLabelTextView;

  @NonNull
  public final TimePicker profileBusinessHoursEditDayClosingTimePicker;

  @NonNull
  public final ConstraintLayout profileBusinessHoursEditDayClosingTimeTopRow;

  @NonNull
  public final TextView profileBusinessHoursEditDayClosingTimeValueTextView;

  /**
   * The opening time section mirrors the closing one field for field. bind checks it after the
   * closing section, so a layout missing IDs in both sections reports a closing time ID first.
   */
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
   * Checked last in bind, so its absence is reported only when all seventeen earlier views were
   * found.
   */
  @NonNull
  public final Button profileBusinessHoursEditDaySaveButton;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ProfileBusinessHoursEditDayHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView businessHoursEditHoursEditDayHeaderTextView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3,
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
      @NonNull TextView profileBusinessHoursEditDayOpeningTimeValueTextView,
      @NonNull Button profileBusinessHoursEditDaySaveButton) {
    // Fields are final and assigned once here, so a binding keeps pointing at the same views for
    // its whole life, even if the view tree changes later.
    this.rootView = rootView;
    this.businessHoursEditHoursEditDayHeaderTextView = businessHoursEditHoursEditDayHeaderTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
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
    this.profileBusinessHoursEditDaySaveButton = profileBusinessHoursEditDaySaveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBusinessHoursEditDayHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the page root gets no layout parameters from a container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBusinessHoursEditDayHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so that inflate returns the page root itself. When
    // attachToParent is true, the root is added to parent by hand, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_profile_business_hours_edit_day_hours_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups apply whether the root was just inflated or came from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ProfileBusinessHoursEditDayHoursBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // In this labeled block, every failed lookup breaks out with id still set to the failing ID,
    // while full success returns from inside it. The code after the block therefore runs only on
    // failure.
    missingId: {
      // Lookups run in the order the fields are declared. For a layout lacking only divider2,
      // divider1 passes, the error names divider2, and nothing after it is checked.
      id = R.id.businessHoursEditHoursEditDayHeaderTextView;
      TextView businessHoursEditHoursEditDayHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursEditHoursEditDayHeaderTextView == null) {
        break missingId;
      }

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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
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
      // The lookup is assigned to a SwitchMaterial local. A different widget type under this ID fails
      // with ClassCastException rather than the missing-view error.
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
      // Both pickers are plain TimePicker lookups; bind only locates them and sets no time or
      // listener.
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

      // The opening section is checked only after all five closing views have passed.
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

      id = R.id.profileBusinessHoursEditDaySaveButton;
      // This is the last lookup; passing it is what makes the constructor call below reachable.
      Button profileBusinessHoursEditDaySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessHoursEditDaySaveButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type fails with ClassCastException rather than with the missing-view error.
      return new ProfileBusinessHoursEditDayHoursBinding((ConstraintLayout) rootView,
          businessHoursEditHoursEditDayHeaderTextView, divider1, divider2, divider3,
          profileBusinessHoursEditDayClosedContainer, profileBusinessHoursEditDayClosedLabelTextView,
          profileBusinessHoursEditDayClosedSwitch, profileBusinessHoursEditDayClosingTimeContainer,
          profileBusinessHoursEditDayClosingTimeLabelTextView, profileBusinessHoursEditDayClosingTimePicker,
          profileBusinessHoursEditDayClosingTimeTopRow, profileBusinessHoursEditDayClosingTimeValueTextView,
          profileBusinessHoursEditDayOpeningTimeContainer, profileBusinessHoursEditDayOpeningTimeLabelTextView,
          profileBusinessHoursEditDayOpeningTimePicker, profileBusinessHoursEditDayOpeningTimeTopRow,
          profileBusinessHoursEditDayOpeningTimeValueTextView, profileBusinessHoursEditDaySaveButton);
    }
    // id holds the ID that stopped the search, and getResourceName renders it as a full package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so callers learn which view the layout lacks,
    // and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
