/*
 * Binds the accordion_single_line_layout layout to typed fields. inflate inflates the layout and
 * hands the root to bind, which looks up each child by ID and builds the binding, or throws if one
 * is missing. The root is cast to LinearLayout without a check, and the fields are final, so a
 * binding stays tied to the one view tree it was made from.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnomex.ui.R;

public final class AccordionSingleLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private AccordionSingleLineLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView chevron, @NonNull ConstraintLayout container, @NonNull TextView content, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.container = container;
    this.content = content;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordionSingleLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordionSingleLineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so that bind gets the layout's own root, which is then
    // added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.accordion_single_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionSingleLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the check, so leaving this block by break leaves id
    // on the first missing view, in the order chevron, container, content, divider, title.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new AccordionSingleLineLayoutBinding((LinearLayout) rootView, chevron, container, content, divider, title);
    }
    // For example, if content is absent, id holds R.id.content and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
