/*
 * Holds typed references to the chevron image and the text child of the insight action layout, so
 * callers reach them without repeated lookups. inflate adds the layout's views directly into a
 * caller-supplied parent and hands that same parent to bind. bind looks up each child by ID and
 * builds the binding with the parent as its root, or throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.belnomex.ui.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.foundation.R;

import java.util.Objects;

public final class ViewInsightActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView text;

  private ViewInsightActionBinding(@NonNull View rootView, @NonNull ImageView chevron,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because a non-null parent is passed with no attach flag, the inflated views are attached to
    // it, so the parent (not a new view) is the root that bind searches and getRoot later returns.
    inflater.inflate(R.layout.view_insight_action, parent);
    return ViewInsightActionBinding.bind(parent);
  }

  @NonNull
  public static ViewInsightActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // The chevron is checked before the text, so if both are absent the message names the chevron.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewInsightActionBinding(rootView, chevron, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
