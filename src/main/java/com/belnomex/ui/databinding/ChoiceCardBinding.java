/*
 * Binds the view_choice_card layout, whose file name differs from the class name, to its title,
 * its description and two toggle views. inflate hands the root to bind, which looks up the four
 * children by ID and fails on the first one that is absent.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnomex.ui.R;

public final class ChoiceCardBinding implements ViewBinding {
  /**
   * Cast from the bound root, so the root of view_choice_card must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Both toggles are typed as plain View, so bind accepts any view class for these IDs.
   */
  @NonNull
  public final View toggle;

  @NonNull
  public final View toggle2;

  private ChoiceCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description, @NonNull TextView title, @NonNull View toggle, @NonNull View toggle2) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.toggle = toggle;
    this.toggle2 = toggle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the layout's own root reaches bind; attaching happens
    // next, and only if it was asked for.
    View root = inflater.inflate(R.layout.view_choice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order description, title, toggle, toggle2; id is updated before each one,
    // so a break leaves it on the failing ID.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      View toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggle2;
      View toggle2 = ViewBindings.findChildViewById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      return new ChoiceCardBinding((ConstraintLayout) rootView, description, title, toggle, toggle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without toggle2 passes three lookups and throws with the resource name
    // of toggle2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
