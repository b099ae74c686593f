/*
 * Binds a single status checkbox row, a ConstraintLayout root holding a bubble image, a CheckBox
 * and a title text. inflate builds the root without attaching it, adds it to a parent only when
 * asked, and then passes it to bind. bind finds the three children in a fixed order and throws a
 * NullPointerException carrying the name of the first that is missing. Otherwise it casts the root
 * to ConstraintLayout and returns the binding.
 */
package com.belnomex.ui.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.pro.R;

public final class ViewAngiProStatusCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView title;

  private ViewAngiProStatusCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bubble, @NonNull CheckBox checkbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.checkbox = checkbox;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAngiProStatusCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the row gets no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAngiProStatusCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the new row root is returned, not the parent; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.view_angi_pro_status_checkbox, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return ViewAngiProStatusCheckboxBinding.bind(root);
  }

  @NonNull
  public static ViewAngiProStatusCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // Lookup order is bubble, checkbox, title; if checkbox and title are both absent, the block is
    // left at checkbox and only checkbox is reported.
    missingId: {
      id = R.id.bubble;
      ImageView bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child is found, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ViewAngiProStatusCheckboxBinding((ConstraintLayout) rootView, bubble, checkbox,
          title);
    }
    // The failing ID is mapped to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
