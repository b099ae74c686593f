/*
 * Holds typed references to the views of the bottom_sheet_item_radio_group layout: a
 * ConstraintLayout root with a button, an edit text, a top divider and a radio group. Callers
 * either go through an inflate overload, which ends in bind, or call bind on a view they already
 * inflated. bind looks up every child by id and fails at the first one that is absent, so a
 * binding is only ever built with all four references set.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.input.AngiEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetRadioGroupBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton bottomSheetButton;

  @NonNull
  public final AngiEditText bottomSheetEditText;

  @NonNull
  public final View bottomSheetItemRadioButtonDividerTop;

  @NonNull
  public final RadioGroup bottomSheetRadioGroup;

  public BottomSheetRadioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton bottomSheetButton, @NonNull AngiEditText bottomSheetEditText,
      @NonNull View bottomSheetItemRadioButtonDividerTop, @NonNull RadioGroup bottomSheetRadioGroup) {
    this.rootView = rootView;
    this.bottomSheetButton = bottomSheetButton;
    this.bottomSheetEditText = bottomSheetEditText;
    this.bottomSheetItemRadioButtonDividerTop = bottomSheetItemRadioButtonDividerTop;
    this.bottomSheetRadioGroup = bottomSheetRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order: button, edit text, divider, radio group. The first
   * missing view ends the search, so the exception names that view even when later ones are also
   * absent. If every lookup succeeds but the root is not a ConstraintLayout, the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static BottomSheetRadioGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_button;
      PrimaryButton bottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_edit_text;
      AngiEditText bottomSheetEditText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetEditText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_radio_button_divider_top;
      View bottomSheetItemRadioButtonDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemRadioButtonDividerTop == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_radio_group;
      RadioGroup bottomSheetRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRadioGroup == null) {
        break missingId;
      }

      return new BottomSheetRadioGroupBinding((ConstraintLayout) rootView, bottomSheetButton,
          bottomSheetEditText, bottomSheetItemRadioButtonDividerTop, bottomSheetRadioGroup);
    }
    // id still holds the id set just before the failed lookup. For example, if the button is found
    // but the edit text is not, id is R.id.bottom_sheet_edit_text, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without attaching the view. Attaching is done below only when attachToParent is true, and in
    // that case parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_item_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
