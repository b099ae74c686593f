/*
 * Gives typed access to the back arrow, six filter rows each paired with a checkmark image, and
 * the save button of the dialog_lead_filter_status layout. inflate adds the layout's views to a
 * required parent and then binds against that parent, which becomes the root. bind checks fourteen
 * IDs in a fixed order: the back arrow first, then each row before its checkmark, then the save
 * button. It fails on the first one missing, and no field is reassigned after construction.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for dialog_lead_filter_status: one field per view with an ID, set once by bind.
 */
public final class DialogLeadFilterStatusBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate or the view given to bind. It is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backArrow;

  /**
   * Each filter row field is a LinearLayout paired with the ImageView declared after it, and bind
   * looks them up as that pair, row first and then checkmark.
   */
  @NonNull
  public final LinearLayout newFilterRow;

  @NonNull
  public final ImageView newFilterCheckmark;

  @NonNull
  public final LinearLayout notContactedFilterRow;

  @NonNull
  public final ImageView notContactedFilterCheckmark;

  @NonNull
  public final LinearLayout contactedFilterRow;

  @NonNull
  public final ImageView contactedFilterCheckmark;

  @NonNull
  public final LinearLayout schedFilterRow;

  @NonNull
  public final ImageView schedFilterCheckmark;

  @NonNull
  public final LinearLayout wonFilterRow;

  @NonNull
  public final ImageView wonFilterCheckmark;

  @NonNull
  public final LinearLayout lostFilterRow;

  @NonNull
  public final ImageView lostFilterCheckmark;

  /**
   * Checked last, so a missing save button is reported only when the thirteen views before it were
   * all found.
   */
  @NonNull
  public final Button saveFilterButton;

  /**
   * Private. bind is the only caller and passes fifteen arguments: the root followed by the
   * fourteen views in field order.
   */
  private DialogLeadFilterStatusBinding(@NonNull View rootView, @NonNull ImageView backArrow, @NonNull LinearLayout newFilterRow, @NonNull ImageView newFilterCheckmark, @NonNull LinearLayout notContactedFilterRow, @NonNull ImageView notContactedFilterCheckmark, @NonNull LinearLayout contactedFilterRow, @NonNull ImageView contactedFilterCheckmark, @NonNull LinearLayout schedFilterRow, @NonNull ImageView schedFilterCheckmark, @NonNull LinearLayout wonFilterRow, @NonNull ImageView wonFilterCheckmark, @NonNull LinearLayout lostFilterRow, @NonNull ImageView lostFilterCheckmark, @NonNull Button saveFilterButton) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.newFilterRow = newFilterRow;
    this.newFilterCheckmark = newFilterCheckmark;
    this.notContactedFilterRow = notContactedFilterRow;
    this.notContactedFilterCheckmark = notContactedFilterCheckmark;
    this.contactedFilterRow = contactedFilterRow;
    this.contactedFilterCheckmark = contactedFilterCheckmark;
    this.schedFilterRow = schedFilterRow;
    this.schedFilterCheckmark = schedFilterCheckmark;
    this.wonFilterRow = wonFilterRow;
    this.wonFilterCheckmark = wonFilterCheckmark;
    this.lostFilterRow = lostFilterRow;
    this.lostFilterCheckmark = lostFilterCheckmark;
    this.saveFilterButton = saveFilterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent, because this layout's views are placed into it and it serves as the binding
   * root.
   */
  @NonNull
  public static DialogLeadFilterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" before any inflation when parent is
    // null.
    Objects.requireNonNull(parent, "parent");
    // Attaches because parent is non-null. Calling this twice on one parent adds a second copy of
    // the views.
    inflater.inflate(R.layout.dialog_lead_filter_status, parent);
    // bind searches all of parent's children, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static DialogLeadFilterStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup the same exit: break skips the constructor and
    // falls through to the throw, with id still holding the failed ID.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Trace: if new_filter_row exists but new_filter_checkmark does not, the break at the
      // checkmark leaves id at R.id.new_filter_checkmark, and the exception message ends with
      // id/new_filter_checkmark.
      id = R.id.new_filter_row;
      LinearLayout newFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (newFilterRow == null) {
        break missingId;
      }

      id = R.id.new_filter_checkmark;
      ImageView newFilterCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (newFilterCheckmark == null) {
        break missingId;
      }

      id = R.id.not_contacted_filter_row;
      LinearLayout notContactedFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (notContactedFilterRow == null) {
        break missingId;
      }

      id = R.id.not_contacted_filter_checkmark;
      ImageView notContactedFilterCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (notContactedFilterCheckmark == null) {
        break missingId;
      }

      id = R.id.contacted_filter_row;
      LinearLayout contactedFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (contactedFilterRow == null) {
        break missingId;
      }

      id = R.id.contacted_filter_checkmark;
      ImageView contactedFilterCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (contactedFilterCheckmark == null) {
        break missingId;
      }

      id = R.id.sched_filter_row;
      LinearLayout schedFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (schedFilterRow == null) {
        break missingId;
      }

      id = R.id.sched_filter_checkmark;
      ImageView schedFilterCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (schedFilterCheckmark == null) {
        break missingId;
      }

      id = R.id.won_filter_row;
      LinearLayout wonFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (wonFilterRow == null) {
        break missingId;
      }

      id = R.id.won_filter_checkmark;
      ImageView wonFilterCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (wonFilterCheckmark == null) {
        break missingId;
      }

      id = R.id.lost_filter_row;
      LinearLayout lostFilterRow = ViewBindings.findChildViewById(rootView, id);
      if (lostFilterRow == null) {
        break missingId;
      }

      id = R.id.lost_filter_checkmark;
      ImageView lostFilterCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (lostFilterCheckmark == null) {
        break missingId;
      }

      id = R.id.save_filter_button;
      Button saveFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (saveFilterButton == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Two adjacent LinearLayout or
      // ImageView arguments swapped would still compile but bind the wrong views.
      return new DialogLeadFilterStatusBinding(rootView, backArrow, newFilterRow, newFilterCheckmark, notContactedFilterRow, notContactedFilterCheckmark, contactedFilterRow, contactedFilterCheckmark, schedFilterRow, schedFilterCheckmark, wonFilterRow, wonFilterCheckmark, lostFilterRow, lostFilterCheckmark, saveFilterButton);
    }
    // getResourceName resolves the numeric ID through rootView's resources into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
