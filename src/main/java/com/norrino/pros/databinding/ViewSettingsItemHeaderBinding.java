/*
 * Wraps the view_settings_item_header layout, a ConstraintLayout root with an AngiTag badge and a
 * label text view, as typed fields. Either inflate overload builds the tree and calls bind, which
 * looks up both children by id and fails on the first absent one.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.tag.AngiTag;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewSettingsItemHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AngiTag headerBadge;

  @NonNull
  public final TextView headerLabel;

  private ViewSettingsItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AngiTag headerBadge, @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerBadge = headerBadge;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent gives layout params only. The manual add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_settings_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsItemHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // The badge is looked up first, so if both views are missing, only header_badge is named in
      // the error.
      id = R.id.header_badge;
      AngiTag headerBadge = ViewBindings.findChildViewById(rootView, id);
      if (headerBadge == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree passed in is not a ConstraintLayout.
      return new ViewSettingsItemHeaderBinding((ConstraintLayout) rootView, headerBadge,
          headerLabel);
    }
    // Converts the failed id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
