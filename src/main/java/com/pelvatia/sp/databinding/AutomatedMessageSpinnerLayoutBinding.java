/*
 * Gives typed access to a second spinner layout with the same two children, an icon and a text
 * view, rooted at a ConstraintLayout. Either inflate overload produces the views and passes the
 * root to bind, which resolves both IDs in order and fails with a NullPointerException on the
 * first one absent.
 */
package com.pelvatia.sp.databinding;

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

import com.pelvatia.sp.R;

public final class AutomatedMessageSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  private AutomatedMessageSpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView text1) {
    this.rootView = rootView;
    this.icon = icon;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomatedMessageSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomatedMessageSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it while attach stays
    // false. The add happens only below, so with a null parent, attachToParent must be false.
    View root = inflater.inflate(R.layout.automated_message_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomatedMessageSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the throw; reaching the
    // return means both views were found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after both children were already found.
      return new AutomatedMessageSpinnerLayoutBinding((ConstraintLayout) rootView, icon, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
