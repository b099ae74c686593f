/*
 * Typed holder for the pro toggle layout: a title text and a switch under a ConstraintLayout root.
 * inflate builds the view tree and passes it to bind, which finds title first, then toggle_switch.
 * bind throws a NullPointerException naming the first id that is absent, so every returned binding
 * holds both views.
 */
package com.belnomex.ui.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnomex.ui.pro.R;

public final class ViewAngiProToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat toggleSwitch;

  private ViewAngiProToggleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.title = title;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAngiProToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAngiProToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the parent only supplies layout params and the call returns the inflated root
    // itself. That root is then attached by addView when asked and passed to bind.
    View root = inflater.inflate(R.layout.view_angi_pro_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAngiProToggleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so after a break, id holds the missing
    // view's id. If both views are missing, the message names title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_switch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      return new ViewAngiProToggleBinding((ConstraintLayout) rootView, title, toggleSwitch);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
