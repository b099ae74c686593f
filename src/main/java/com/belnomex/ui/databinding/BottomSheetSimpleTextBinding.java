/*
 * Wraps the bottom_sheet_item_simple_text layout: a ConstraintLayout root holding a text view, a
 * right-hand arrow image and a divider. The inflate overloads create the view tree and hand its
 * root to bind. bind resolves the three children by id, stops at the first one it cannot find, and
 * otherwise returns an object that holds the root and the three children.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetSimpleTextBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetItemSimpleText;

  @NonNull
  public final ImageView bottomSheetItemSimpleTextCarrotRight;

  @NonNull
  public final View bottomSheetItemSimpleTextDivider;

  public BottomSheetSimpleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetItemSimpleText,
      @NonNull ImageView bottomSheetItemSimpleTextCarrotRight,
      @NonNull View bottomSheetItemSimpleTextDivider) {
    this.rootView = rootView;
    this.bottomSheetItemSimpleText = bottomSheetItemSimpleText;
    this.bottomSheetItemSimpleTextCarrotRight = bottomSheetItemSimpleTextCarrotRight;
    this.bottomSheetItemSimpleTextDivider = bottomSheetItemSimpleTextDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches for the text, then the arrow image, then the divider. Only the first absent id is
   * reported. A root of any type other than ConstraintLayout passes the lookups and then fails at
   * the cast with ClassCastException.
   */
  @NonNull
  public static BottomSheetSimpleTextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_item_simple_text;
      TextView bottomSheetItemSimpleText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemSimpleText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_simple_text_carrot_right;
      ImageView bottomSheetItemSimpleTextCarrotRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemSimpleTextCarrotRight == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_simple_text_divider;
      View bottomSheetItemSimpleTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemSimpleTextDivider == null) {
        break missingId;
      }

      return new BottomSheetSimpleTextBinding((ConstraintLayout) rootView, bottomSheetItemSimpleText,
          bottomSheetItemSimpleTextCarrotRight, bottomSheetItemSimpleTextDivider);
    }
    // Example: if the text and arrow are present but the divider is not, id is
    // R.id.bottom_sheet_item_simple_text_divider at this point, and its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is added to it separately when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_item_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
