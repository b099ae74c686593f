/*
 * Binds the view_opportunity_lead_instruction_dialog layout, whose root is a CardView, to an
 * object exposing its ten named child views as public final fields. A caller either inflates the
 * layout through one of the inflate overloads or passes an already inflated root to bind, and both
 * paths run the same checked lookups. bind either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewOpportunityLeadInstructionDialogBinding implements ViewBinding {
  /**
   * Declared as CardView so getRoot hands back the card itself; bind's cast enforces that the
   * layout's top element really is one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * These fields are never null, because the constructor is reached only after bind has found each
   * view.
   */
  @NonNull
  public final CheckBox checkboxDontShowMessageAgain;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView olInstructionsDialogHeading;

  @NonNull
  public final TextView olInstructionsDialogItem1;

  @NonNull
  public final TextView olInstructionsDialogItem2;

  @NonNull
  public final TextView olInstructionsDialogItem3;

  /**
   * Stores the already validated views without further checks; keeping it private forces every
   * instance through bind.
   */
  private ViewOpportunityLeadInstructionDialogBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkboxDontShowMessageAgain, @NonNull FrameLayout closeButton,
      @NonNull LinearLayout content, @NonNull LinearLayout footer, @NonNull RelativeLayout header,
      @NonNull Button okButton, @NonNull TextView olInstructionsDialogHeading,
      @NonNull TextView olInstructionsDialogItem1, @NonNull TextView olInstructionsDialogItem2,
      @NonNull TextView olInstructionsDialogItem3) {
    this.rootView = rootView;
    this.checkboxDontShowMessageAgain = checkboxDontShowMessageAgain;
    this.closeButton = closeButton;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.okButton = okButton;
    this.olInstructionsDialogHeading = olInstructionsDialogHeading;
    this.olInstructionsDialogItem1 = olInstructionsDialogItem1;
    this.olInstructionsDialogItem2 = olInstructionsDialogItem2;
    this.olInstructionsDialogItem3 = olInstructionsDialogItem3;
  }

  /**
   * Covariant override of the ViewBinding method, saving callers a cast to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOpportunityLeadInstructionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpportunityLeadInstructionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: asking the inflater to attach would make it return the parent,
    // not the card, and the later bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_opportunity_lead_instruction_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOpportunityLeadInstructionDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so that after a break it names exactly the view that was
    // absent.
    int id;
    missingId: {
      // Order matters for error reporting: if the checkbox is present but close_button is not, id
      // ends as R.id.close_button and later views are never searched.
      id = R.id.checkbox_dont_show_message_again;
      // Returns null when no descendant of rootView has this id; rootView itself is not matched.
      CheckBox checkboxDontShowMessageAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDontShowMessageAgain == null) {
        break missingId;
      }

      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.olInstructionsDialogHeading;
      TextView olInstructionsDialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (olInstructionsDialogHeading == null) {
        break missingId;
      }

      id = R.id.olInstructionsDialogItem1;
      TextView olInstructionsDialogItem1 = ViewBindings.findChildViewById(rootView, id);
      if (olInstructionsDialogItem1 == null) {
        break missingId;
      }

      id = R.id.olInstructionsDialogItem2;
      TextView olInstructionsDialogItem2 = ViewBindings.findChildViewById(rootView, id);
      if (olInstructionsDialogItem2 == null) {
        break missingId;
      }

      id = R.id.olInstructionsDialogItem3;
      TextView olInstructionsDialogItem3 = ViewBindings.findChildViewById(rootView, id);
      if (olInstructionsDialogItem3 == null) {
        break missingId;
      }

      // Runs only once all ten views are found; the CardView cast throws ClassCastException for
      // any other root type.
      return new ViewOpportunityLeadInstructionDialogBinding((CardView) rootView,
          checkboxDontShowMessageAgain, closeButton, content, footer, header, okButton,
          olInstructionsDialogHeading, olInstructionsDialogItem1, olInstructionsDialogItem2,
          olInstructionsDialogItem3);
    }
    // The message carries the full resource name of the first missing view, for example
    // "com.norrino.pros:id/ok_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
