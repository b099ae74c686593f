/*
 * Holds typed references to the views of the activity_statement_details layout, so callers need no
 * repeated id lookups. Callers get an instance from inflate, which inflates the layout and hands
 * its root to bind, or they call bind directly on a view already inflated from that layout. bind
 * resolves every field in one pass. It either returns a fully populated instance or throws, so a
 * constructed binding never holds a null view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityStatementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billingCycleSelectorContainer;

  @NonNull
  public final TextView billingCycleTextView;

  @NonNull
  public final TextView currentActivitySubheaderTextView;

  @NonNull
  public final ImageView dropDownArrow;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView emptyHeaderTextView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorHeaderTextView;

  @NonNull
  public final TextView errorInstructionTextView;

  /**
   * This is the same object as rootView. bind fills it by casting the root itself rather than
   * looking up a child id, so it needs no presence check.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView statementDetailsRecyclerView;

  private ActivityStatementDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billingCycleSelectorContainer, @NonNull TextView billingCycleTextView,
      @NonNull TextView currentActivitySubheaderTextView, @NonNull ImageView dropDownArrow,
      @NonNull LinearLayout emptyContainer, @NonNull TextView emptyHeaderTextView,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorHeaderTextView,
      @NonNull TextView errorInstructionTextView, @NonNull LinearLayout root,
      @NonNull RecyclerView statementDetailsRecyclerView) {
    this.rootView = rootView;
    this.billingCycleSelectorContainer = billingCycleSelectorContainer;
    this.billingCycleTextView = billingCycleTextView;
    this.currentActivitySubheaderTextView = currentActivitySubheaderTextView;
    this.dropDownArrow = dropDownArrow;
    this.emptyContainer = emptyContainer;
    this.emptyHeaderTextView = emptyHeaderTextView;
    this.errorContainer = errorContainer;
    this.errorHeaderTextView = errorHeaderTextView;
    this.errorInstructionTextView = errorInstructionTextView;
    this.root = root;
    this.statementDetailsRecyclerView = statementDetailsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the public root field, typed as LinearLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityStatementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards by hand, so bind receives this layout's own
    // root rather than the parent. Passing attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_statement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatementDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, and the error message can name it.
    int id;
    // Lookups run in layout order, and the first null result breaks out of the block. For example,
    // if only errorContainer is absent, the six lookups before it succeed, id is left as
    // R.id.errorContainer, and the remaining lookups never run.
    missingId: {
      id = R.id.billingCycleSelectorContainer;
      LinearLayout billingCycleSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingCycleSelectorContainer == null) {
        break missingId;
      }

      id = R.id.billingCycleTextView;
      TextView billingCycleTextView = ViewBindings.findChildViewById(rootView, id);
      if (billingCycleTextView == null) {
        break missingId;
      }

      id = R.id.currentActivitySubheaderTextView;
      TextView currentActivitySubheaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentActivitySubheaderTextView == null) {
        break missingId;
      }

      id = R.id.dropDownArrow;
      ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (dropDownArrow == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyHeaderTextView;
      TextView emptyHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeaderTextView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorHeaderTextView;
      TextView errorHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorHeaderTextView == null) {
        break missingId;
      }

      id = R.id.errorInstructionTextView;
      TextView errorInstructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorInstructionTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot trigger the missing-view path. A root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.statementDetailsRecyclerView;
      RecyclerView statementDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statementDetailsRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The first argument and root are the same
      // view, so both rootView and the public root field get it.
      return new ActivityStatementDetailsBinding((LinearLayout) rootView,
          billingCycleSelectorContainer, billingCycleTextView, currentActivitySubheaderTextView,
          dropDownArrow, emptyContainer, emptyHeaderTextView, errorContainer, errorHeaderTextView,
          errorInstructionTextView, root, statementDetailsRecyclerView);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name,
    // for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the absent view can be identified from the
    // exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
