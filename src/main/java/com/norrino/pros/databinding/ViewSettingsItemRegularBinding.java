/*
 * Binds the regular settings row: a LinearLayout root with a detail indicator, badge, icon, label
 * and loading spinner. inflate builds the view from the view_settings_item_regular layout,
 * attaches it only on request, and ends by calling bind. bind checks the five children in
 * declaration order and throws on the first absent one, so an instance exists only when all five
 * fields hold views.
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

import com.norrino.pros.R;

public final class ViewSettingsItemRegularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView settingsItemDetailIndicator;

  @NonNull
  public final TextView settingsItemRegularBadge;

  @NonNull
  public final ImageView settingsItemRegularIcon;

  @NonNull
  public final TextView settingsItemRegularLabel;

  @NonNull
  public final ProgressBar settingsItemRegularLoading;

  private ViewSettingsItemRegularBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView settingsItemDetailIndicator,
      @NonNull TextView settingsItemRegularBadge, @NonNull ImageView settingsItemRegularIcon,
      @NonNull TextView settingsItemRegularLabel,
      @NonNull ProgressBar settingsItemRegularLoading) {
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
  public static ViewSettingsItemRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout parameters without adding
    // the view. The addView below then attaches it when asked.
    View root = inflater.inflate(R.layout.view_settings_item_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsItemRegularBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // id is reassigned before each lookup, so when a break exits this block it still holds the ID
    // of the child just found missing. If the badge and icon are both absent, only the badge is
    // reported.
    missingId: {
      id = R.id.settingsItemDetailIndicator;
      AppCompatImageView settingsItemDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemDetailIndicator == null) {
        break missingId;
      }

      id = R.id.settingsItemRegularBadge;
      TextView settingsItemRegularBadge = ViewBindings.findChildViewById(rootView, id);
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

      // Casting to LinearLayout assumes the layout root is one; a different root type throws
      // ClassCastException here.
      return new ViewSettingsItemRegularBinding((LinearLayout) rootView,
          settingsItemDetailIndicator, settingsItemRegularBadge, settingsItemRegularIcon,
          settingsItemRegularLabel, settingsItemRegularLoading);
    }
    // Resolves the failing ID to its full resource name, so the exception text reads like Missing
    // required view with ID: package:id/settingsItemRegularLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
