/*
 * Gives typed access to one regular settings row: a LinearLayout root holding a detail indicator
 * image, a badge of type AngiTag, an icon, a label and a progress bar. Each inflate overload
 * inflates the row layout and hands the root to bind. bind looks up the five children in order and
 * builds the binding once all are found; otherwise it throws, naming the first missing id. Every
 * public field is final and set once from the same root, so a binding always refers to the views
 * of a single inflated row.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.tag.AngiTag;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SettingsItemRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView settingsItemDetailIndicator;

  @NonNull
  public final AngiTag settingsItemRegularBadge;

  @NonNull
  public final ImageView settingsItemRegularIcon;

  @NonNull
  public final TextView settingsItemRegularLabel;

  @NonNull
  public final ProgressBar settingsItemRegularLoading;

  private SettingsItemRegularBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView settingsItemDetailIndicator,
      @NonNull AngiTag settingsItemRegularBadge, @NonNull ImageView settingsItemRegularIcon,
      @NonNull TextView settingsItemRegularLabel, @NonNull ProgressBar settingsItemRegularLoading) {
    this.rootView = rootView;
    this.settingsItemDetailIndicator = settingsItemDetailIndicator;
    this.settingsItemRegularBadge = settingsItemRegularBadge;
    this.settingsItemRegularIcon = settingsItemRegularIcon;
    this.settingsItemRegularLabel = settingsItemRegularLabel;
    this.settingsItemRegularLoading = settingsItemRegularLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemRegularBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the row root's layout_ attributes are not applied as layout params.
    // The overload below supplies them when given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached. When attachToParent is true it is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_settings_item_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemRegularBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view when a lookup fails.
    int id;
    // Because ids are checked in this order, a row layout lacking both settingsItemRegularBadge
    // and settingsItemRegularLoading reports settingsItemRegularBadge.
    missingId: {
      id = R.id.settingsItemDetailIndicator;
      AppCompatImageView settingsItemDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemDetailIndicator == null) {
        break missingId;
      }

      id = R.id.settingsItemRegularBadge;
      // The generic lookup is cast to the declared type on assignment. A view with this id but of
      // another type throws ClassCastException here.
      AngiTag settingsItemRegularBadge = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemRegularBadge == null) {
        break missingId;
      }

      id = R.id.settingsItemRegularIcon;
      ImageView settingsItemRegularIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemRegularIcon == null) {
        break missingId;
      }

      id = R.id.settingsItemRegularLabel;
      TextView settingsItemRegularLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemRegularLabel == null) {
        break missingId;
      }

      id = R.id.settingsItemRegularLoading;
      ProgressBar settingsItemRegularLoading = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemRegularLoading == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new SettingsItemRegularBinding((LinearLayout) rootView, settingsItemDetailIndicator,
          settingsItemRegularBadge, settingsItemRegularIcon, settingsItemRegularLabel,
          settingsItemRegularLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
