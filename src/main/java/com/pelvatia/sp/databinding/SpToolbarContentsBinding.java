/*
 * Binds the sp_toolbar_contents layout, a ConstraintLayout root containing a back image, two text
 * views and a nested ConstraintLayout. inflate builds the layout's own root, adds it to a parent
 * when asked, and hands it to bind. bind resolves each child by id and only then casts the root
 * and constructs the binding.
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

public final class SpToolbarContentsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type; the cast in bind is what guarantees
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spToolbarBack;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final ConstraintLayout dropdown;

  @NonNull
  public final TextView spName;

  private SpToolbarContentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView spToolbarBack, @NonNull TextView screenTitle, @NonNull ConstraintLayout dropdown, @NonNull TextView spName) {
    this.rootView = rootView;
    this.spToolbarBack = spToolbarBack;
    this.screenTitle = screenTitle;
    this.dropdown = dropdown;
    this.spName = spName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpToolbarContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpToolbarContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; attaching
    // is done separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sp_toolbar_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpToolbarContentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sp_toolbar_back;
      ImageView spToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (spToolbarBack == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // dropdown is a ConstraintLayout found by id under the root, separate from the root
      // ConstraintLayout that bind casts.
      id = R.id.dropdown;
      ConstraintLayout dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.sp_name;
      TextView spName = ViewBindings.findChildViewById(rootView, id);
      if (spName == null) {
        break missingId;
      }

      return new SpToolbarContentsBinding((ConstraintLayout) rootView, spToolbarBack, screenTitle, dropdown, spName);
    }
    // Reached only through a break, so id holds the failed lookup's id; for example, it is
    // R.id.sp_name when the first three views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
