/*
 * Binds the dialog layout holding two NumberPickers for the from and to hours, together with
 * headers, an apply control, a centre guideline and a divider. inflate builds the view tree and
 * passes the root to bind, which resolves the seven children by id in a fixed order and stores
 * them in public final fields with the ConstraintLayout root. The first lookup that returns null
 * stops bind with an exception naming that id, so no partly filled binding is ever returned. The
 * binding holds no state beyond these view references.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * A view binding class for the dialog layout used to pick the from and to hours for receiving leads
 */
public final class DesignatedHoursToReceiveLeadsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding sets no range or value on either picker; both keep whatever the layout gives
   * them.
   */
  @NonNull
  public final NumberPicker designatedHoursFromNumberPicker;

  @NonNull
  public final TextView designatedHoursReceiveLeadsBottomSheetApplyBtn;

  @NonNull
  public final TextView designatedHoursReceiveLeadsBottomSheetFromHeader;

  @NonNull
  public final TextView designatedHoursReceiveLeadsBottomSheetHeader;

  @NonNull
  public final NumberPicker designatedHoursToNumberPicker;

  /**
   * Though a guideline only positions other views, bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  /**
   * Typed as a plain View, so a view of any type under this id satisfies bind.
   */
  @NonNull
  public final View headerDividerLine;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private DesignatedHoursToReceiveLeadsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker designatedHoursFromNumberPicker,
      @NonNull TextView designatedHoursReceiveLeadsBottomSheetApplyBtn,
      @NonNull TextView designatedHoursReceiveLeadsBottomSheetFromHeader,
      @NonNull TextView designatedHoursReceiveLeadsBottomSheetHeader,
      @NonNull NumberPicker designatedHoursToNumberPicker, @NonNull Guideline guidelineCenterVertical,
      @NonNull View headerDividerLine) {
    this.rootView = rootView;
    this.designatedHoursFromNumberPicker = designatedHoursFromNumberPicker;
    this.designatedHoursReceiveLeadsBottomSheetApplyBtn = designatedHoursReceiveLeadsBottomSheetApplyBtn;
    this.designatedHoursReceiveLeadsBottomSheetFromHeader = designatedHoursReceiveLeadsBottomSheetFromHeader;
    this.designatedHoursReceiveLeadsBottomSheetHeader = designatedHoursReceiveLeadsBottomSheetHeader;
    this.designatedHoursToNumberPicker = designatedHoursToNumberPicker;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.headerDividerLine = headerDividerLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignatedHoursToReceiveLeadsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignatedHoursToReceiveLeadsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the parent only supplies layout params; the view is added by hand
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.designated_hours_to_receive_leads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignatedHoursToReceiveLeadsDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If the from picker and apply button resolve but the from header is missing, id holds
    // R.id.designatedHoursReceiveLeadsBottomSheetFromHeader when the break runs, and the four
    // later lookups are skipped.
    missingId: {
      id = R.id.designatedHoursFromNumberPicker;
      NumberPicker designatedHoursFromNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (designatedHoursFromNumberPicker == null) {
        break missingId;
      }

      id = R.id.designatedHoursReceiveLeadsBottomSheetApplyBtn;
      TextView designatedHoursReceiveLeadsBottomSheetApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (designatedHoursReceiveLeadsBottomSheetApplyBtn == null) {
        break missingId;
      }

      id = R.id.designatedHoursReceiveLeadsBottomSheetFromHeader;
      TextView designatedHoursReceiveLeadsBottomSheetFromHeader = ViewBindings.findChildViewById(rootView, id);
      if (designatedHoursReceiveLeadsBottomSheetFromHeader == null) {
        break missingId;
      }

      id = R.id.designatedHoursReceiveLeadsBottomSheetHeader;
      TextView designatedHoursReceiveLeadsBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (designatedHoursReceiveLeadsBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.designatedHoursToNumberPicker;
      NumberPicker designatedHoursToNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (designatedHoursToNumberPicker == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.headerDividerLine;
      View headerDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerDividerLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DesignatedHoursToReceiveLeadsDialogBinding((ConstraintLayout) rootView,
          designatedHoursFromNumberPicker, designatedHoursReceiveLeadsBottomSheetApplyBtn,
          designatedHoursReceiveLeadsBottomSheetFromHeader, designatedHoursReceiveLeadsBottomSheetHeader,
          designatedHoursToNumberPicker, guidelineCenterVertical, headerDividerLine);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
