/*
 * Wraps the views of the custom_toolbar layout in typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id, casts the root to ConstraintLayout and calls the
 * private constructor. A binding object therefore exists only when every child was found;
 * otherwise bind throws a NullPointerException naming the first missing id. Other bindings can
 * reuse bind on an included toolbar view.
 */
package com.norrino.pros.databinding;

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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView backChevron;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final TextView title;

  private CustomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton,
      @NonNull ImageView backChevron, @NonNull ImageView closeBtn, @NonNull View divider,
      @NonNull ImageView menuBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.backChevron = backChevron;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.menuBtn = menuBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the inflater cannot apply a parent's layout
    // parameters to the root, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent, when given, only supplies fitting layout
    // parameters, and the explicit addView below does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the id of the first missing one is reported.
    int id;
    // Each failed check breaks out of this labeled block with id still set to the id that failed,
    // so the code after the block knows which view to report.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.back_chevron;
      ImageView backChevron = ViewBindings.findChildViewById(rootView, id);
      if (backChevron == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CustomToolbarBinding((ConstraintLayout) rootView, actionButton, backChevron,
          closeBtn, divider, menuBtn, title);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; for
    // example, when the title view is absent, the name ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
