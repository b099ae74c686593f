/*
 * Binds the view_tag layout: a ConstraintLayout root with an icon image, a Space spacer and a tag
 * text view. The inflate overloads inflate the layout and pass its root to bind. bind resolves the
 * three children in order and throws at the first one that is missing, otherwise returning a
 * binding holding the root and all three children.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewTagBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tagText;

  public ViewTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull Space spacer,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.icon = icon;
    this.spacer = spacer;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the icon, then the spacer, then the text. Even the Space, which has no visible
   * content, is required, so a layout without it fails here.
   */
  @NonNull
  public static ViewTagBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children were found, and throws
      // ClassCastException for another root type.
      return new ViewTagBinding((ConstraintLayout) rootView, icon, spacer, tagText);
    }
    // Example: if the icon is found but the spacer is not, id is R.id.spacer here, and that name
    // is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters. The explicit addView runs when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
