/*
 * Binds rar_chip_layout, a LinearLayout root with two text views, category_chip and
 * category_remove, to final fields. Both inflate overloads end in bind, which looks the two up in
 * that order and builds the instance only if both exist; otherwise it throws naming the first one
 * missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class RarChipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryChip;

  @NonNull
  public final TextView categoryRemove;

  private RarChipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryChip, @NonNull TextView categoryRemove) {
    this.rootView = rootView;
    this.categoryChip = categoryChip;
    this.categoryRemove = categoryRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RarChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the root and give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RarChipLayoutBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the chip's own root, not the parent,
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.rar_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RarChipLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_chip;
      TextView categoryChip = ViewBindings.findChildViewById(rootView, id);
      if (categoryChip == null) {
        break missingId;
      }

      // Reached only when category_chip was found; if category_remove is absent, id now holds its
      // ID for the error message.
      id = R.id.category_remove;
      TextView categoryRemove = ViewBindings.findChildViewById(rootView, id);
      if (categoryRemove == null) {
        break missingId;
      }

      return new RarChipLayoutBinding((LinearLayout) rootView, categoryChip, categoryRemove);
    }
    // Converts the numeric ID to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
