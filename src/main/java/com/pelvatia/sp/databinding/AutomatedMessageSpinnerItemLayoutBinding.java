/*
 * Holds typed references to the icon and text views of one spinner row layout, so code that fills
 * the row reads two final fields instead of searching the view tree. Both inflate overloads end in
 * bind. bind looks up each required child by ID under the given root and builds the holder through
 * the private constructor, or throws a NullPointerException naming the first ID it could not find.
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

public final class AutomatedMessageSpinnerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  private AutomatedMessageSpinnerItemLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static AutomatedMessageSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomatedMessageSpinnerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not the parent. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.automated_message_spinner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomatedMessageSpinnerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was
    // missing.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This ID comes from the platform R class rather than the app's, so a missing view is
      // reported as android:id/text1.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new AutomatedMessageSpinnerItemLayoutBinding((ConstraintLayout) rootView, icon,
          text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
