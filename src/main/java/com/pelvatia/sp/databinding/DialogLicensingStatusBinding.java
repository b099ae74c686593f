/*
 * Gives typed access to the licensing-status dialog, whose layout has its own ConstraintLayout
 * root holding four cards, each with a content row, a radio button and a status text, plus a close
 * button. The one-argument inflate delegates to the three-argument form with no parent. That form
 * inflates without attaching, adds the root to the parent only when asked, and calls bind on the
 * new root. bind finds all 17 required views in order, then casts the root, and throws naming the
 * first ID it could not find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Fields are final and set only in the private constructor, so a binding holds the views found by
 * the single bind call that built it; the four radio buttons are plain fields and nothing in this
 * class links their checked states.
 */
public final class DialogLicensingStatusBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives; getRoot returns it with
   * that type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout licensedNotContent;

  @NonNull
  public final RadioButton licensedNotCheck;

  @NonNull
  public final TextView licensedNotStatusText;

  @NonNull
  public final LinearLayout licensedContent;

  @NonNull
  public final RadioButton licensedCheck;

  @NonNull
  public final TextView licensedStatusText;

  @NonNull
  public final LinearLayout licensedNotApplicableContent;

  @NonNull
  public final RadioButton licensedNotApplicableCheck;

  @NonNull
  public final TextView licensedNotApplicableStatusText;

  @NonNull
  public final LinearLayout licensedInProgressContent;

  @NonNull
  public final RadioButton licensedInProgressCheck;

  @NonNull
  public final TextView licensedInProgressStatusText;

  @NonNull
  public final Button licensingStatusDialogCloseBtn;

  @NonNull
  public final ConstraintLayout licensingStatusNotLicensedCard;

  @NonNull
  public final ConstraintLayout licensingStatusLicensedCard;

  @NonNull
  public final ConstraintLayout licensingStatusNotApplicableCard;

  @NonNull
  public final ConstraintLayout licensingStatusInProgressCard;

  /**
   * Private: instances come only from bind, which passes views already checked to be non-null.
   */
  private DialogLicensingStatusBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout licensedNotContent, @NonNull RadioButton licensedNotCheck, @NonNull TextView licensedNotStatusText, @NonNull LinearLayout licensedContent, @NonNull RadioButton licensedCheck, @NonNull TextView licensedStatusText, @NonNull LinearLayout licensedNotApplicableContent, @NonNull RadioButton licensedNotApplicableCheck, @NonNull TextView licensedNotApplicableStatusText, @NonNull LinearLayout licensedInProgressContent, @NonNull RadioButton licensedInProgressCheck, @NonNull TextView licensedInProgressStatusText, @NonNull Button licensingStatusDialogCloseBtn, @NonNull ConstraintLayout licensingStatusNotLicensedCard, @NonNull ConstraintLayout licensingStatusLicensedCard, @NonNull ConstraintLayout licensingStatusNotApplicableCard, @NonNull ConstraintLayout licensingStatusInProgressCard) {
    this.rootView = rootView;
    this.licensedNotContent = licensedNotContent;
    this.licensedNotCheck = licensedNotCheck;
    this.licensedNotStatusText = licensedNotStatusText;
    this.licensedContent = licensedContent;
    this.licensedCheck = licensedCheck;
    this.licensedStatusText = licensedStatusText;
    this.licensedNotApplicableContent = licensedNotApplicableContent;
    this.licensedNotApplicableCheck = licensedNotApplicableCheck;
    this.licensedNotApplicableStatusText = licensedNotApplicableStatusText;
    this.licensedInProgressContent = licensedInProgressContent;
    this.licensedInProgressCheck = licensedInProgressCheck;
    this.licensedInProgressStatusText = licensedInProgressStatusText;
    this.licensingStatusDialogCloseBtn = licensingStatusDialogCloseBtn;
    this.licensingStatusNotLicensedCard = licensingStatusNotLicensedCard;
    this.licensingStatusLicensedCard = licensingStatusLicensedCard;
    this.licensingStatusNotApplicableCard = licensingStatusNotApplicableCard;
    this.licensingStatusInProgressCard = licensingStatusInProgressCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLicensingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater has nothing to build layout params from, and attachToParent is
    // false, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLicensingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted: parent is used only to
    // build the root's layout params, and the add is done separately below so the returned view is
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_licensing_status, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes addView throw
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not parent, so getRoot returns the dialog's own
    // ConstraintLayout whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static DialogLicensingStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run group by group in field order: the not-licensed trio, the licensed trio, the
    // not-applicable trio, the in-progress trio, the close button, then the four cards. If
    // licensed_check is absent, the first four views are found, id still holds licensed_check at
    // the break, and the other twelve are never searched.
    missingId: {
      id = R.id.licensed_not_content;
      LinearLayout licensedNotContent = ViewBindings.findChildViewById(rootView, id);
      if (licensedNotContent == null) {
        break missingId;
      }

      id = R.id.licensed_not_check;
      RadioButton licensedNotCheck = ViewBindings.findChildViewById(rootView, id);
      if (licensedNotCheck == null) {
        break missingId;
      }

      id = R.id.licensed_not_status_text;
      TextView licensedNotStatusText = ViewBindings.findChildViewById(rootView, id);
      if (licensedNotStatusText == null) {
        break missingId;
      }

      id = R.id.licensed_content;
      LinearLayout licensedContent = ViewBindings.findChildViewById(rootView, id);
      if (licensedContent == null) {
        break missingId;
      }

      id = R.id.licensed_check;
      RadioButton licensedCheck = ViewBindings.findChildViewById(rootView, id);
      if (licensedCheck == null) {
        break missingId;
      }

      id = R.id.licensed_status_text;
      TextView licensedStatusText = ViewBindings.findChildViewById(rootView, id);
      if (licensedStatusText == null) {
        break missingId;
      }

      id = R.id.licensed_not_applicable_content;
      LinearLayout licensedNotApplicableContent = ViewBindings.findChildViewById(rootView, id);
      if (licensedNotApplicableContent == null) {
        break missingId;
      }

      id = R.id.licensed_not_applicable_check;
      RadioButton licensedNotApplicableCheck = ViewBindings.findChildViewById(rootView, id);
      if (licensedNotApplicableCheck == null) {
        break missingId;
      }

      id = R.id.licensed_not_applicable_status_text;
      TextView licensedNotApplicableStatusText = ViewBindings.findChildViewById(rootView, id);
      if (licensedNotApplicableStatusText == null) {
        break missingId;
      }

      id = R.id.licensed_in_progress_content;
      LinearLayout licensedInProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (licensedInProgressContent == null) {
        break missingId;
      }

      id = R.id.licensed_in_progress_check;
      RadioButton licensedInProgressCheck = ViewBindings.findChildViewById(rootView, id);
      if (licensedInProgressCheck == null) {
        break missingId;
      }

      id = R.id.licensed_in_progress_status_text;
      TextView licensedInProgressStatusText = ViewBindings.findChildViewById(rootView, id);
      if (licensedInProgressStatusText == null) {
        break missingId;
      }

      id = R.id.licensing_status_dialog_close_btn;
      Button licensingStatusDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (licensingStatusDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.licensing_status_not_licensed_card;
      ConstraintLayout licensingStatusNotLicensedCard = ViewBindings.findChildViewById(rootView, id);
      if (licensingStatusNotLicensedCard == null) {
        break missingId;
      }

      id = R.id.licensing_status_licensed_card;
      ConstraintLayout licensingStatusLicensedCard = ViewBindings.findChildViewById(rootView, id);
      if (licensingStatusLicensedCard == null) {
        break missingId;
      }

      id = R.id.licensing_status_not_applicable_card;
      ConstraintLayout licensingStatusNotApplicableCard = ViewBindings.findChildViewById(rootView, id);
      if (licensingStatusNotApplicableCard == null) {
        break missingId;
      }

      id = R.id.licensing_status_in_progress_card;
      ConstraintLayout licensingStatusInProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (licensingStatusInProgressCard == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds, so a root of another type still passes
      // all the ID checks and then fails here with ClassCastException rather than the missing-view
      // exception.
      return new DialogLicensingStatusBinding((ConstraintLayout) rootView, licensedNotContent, licensedNotCheck, licensedNotStatusText, licensedContent, licensedCheck, licensedStatusText, licensedNotApplicableContent, licensedNotApplicableCheck, licensedNotApplicableStatusText, licensedInProgressContent, licensedInProgressCheck, licensedInProgressStatusText, licensingStatusDialogCloseBtn, licensingStatusNotLicensedCard, licensingStatusLicensedCard, licensingStatusNotApplicableCard, licensingStatusInProgressCard);
    }
    // Reached only through a break; getResourceName turns the stored int into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
