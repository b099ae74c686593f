/*
 * Binds the leads-status settings row: a ConstraintLayout root holding three text views and two
 * image views, each fetched once and exposed as a final field. The one-argument inflate delegates
 * to the three-argument form with no parent. That form inflates the layout, optionally adds it to
 * the parent, then passes the root to bind. bind is the only path that builds an instance, and it
 * either returns a binding with every child present or throws.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewSettingsItemLeadsStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsLeadsCurrentStatus;

  @NonNull
  public final AppCompatImageView settingsLeadsStatusChevron;

  @NonNull
  public final AppCompatImageView settingsLeadsStatusIcon;

  @NonNull
  public final TextView settingsLeadsStatusMoreInfo;

  @NonNull
  public final TextView settingsLeadsStatusText;

  private ViewSettingsItemLeadsStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsLeadsCurrentStatus,
      @NonNull AppCompatImageView settingsLeadsStatusChevron,
      @NonNull AppCompatImageView settingsLeadsStatusIcon,
      @NonNull TextView settingsLeadsStatusMoreInfo, @NonNull TextView settingsLeadsStatusText) {
    this.rootView = rootView;
    this.settingsLeadsCurrentStatus = settingsLeadsCurrentStatus;
    this.settingsLeadsStatusChevron = settingsLeadsStatusChevron;
    this.settingsLeadsStatusIcon = settingsLeadsStatusIcon;
    this.settingsLeadsStatusMoreInfo = settingsLeadsStatusMoreInfo;
    this.settingsLeadsStatusText = settingsLeadsStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemLeadsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsItemLeadsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so a given parent only provides layout parameters.
    // The addView below does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_settings_item_leads_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsItemLeadsStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block names exactly the first child not found. For example, a missing chevron
    // leaves id as R.id.settingsLeadsStatusChevron.
    missingId: {
      id = R.id.settingsLeadsCurrentStatus;
      TextView settingsLeadsCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeadsCurrentStatus == null) {
        break missingId;
      }

      id = R.id.settingsLeadsStatusChevron;
      AppCompatImageView settingsLeadsStatusChevron = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeadsStatusChevron == null) {
        break missingId;
      }

      id = R.id.settingsLeadsStatusIcon;
      AppCompatImageView settingsLeadsStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeadsStatusIcon == null) {
        break missingId;
      }

      id = R.id.settingsLeadsStatusMoreInfo;
      TextView settingsLeadsStatusMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeadsStatusMoreInfo == null) {
        break missingId;
      }

      id = R.id.settingsLeadsStatusText;
      TextView settingsLeadsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeadsStatusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewSettingsItemLeadsStatusBinding((ConstraintLayout) rootView,
          settingsLeadsCurrentStatus, settingsLeadsStatusChevron, settingsLeadsStatusIcon,
          settingsLeadsStatusMoreInfo, settingsLeadsStatusText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, giving a readable
    // message such as one ending in id/settingsLeadsStatusChevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
