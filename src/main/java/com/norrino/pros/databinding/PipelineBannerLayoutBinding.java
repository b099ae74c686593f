/*
 * Binds the pipeline_banner_layout: a FrameLayout root around an alert banner made of a container,
 * header and instruction text, an icon and a dismiss image. Callers inflate it or pass an existing
 * view to bind, which finds the five children by their snake_case ids and stores them in camelCase
 * final fields. Construction needs all five views; if one is missing, bind throws before any
 * object exists.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class PipelineBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout alertBanner;

  @NonNull
  public final TextView alertBannerHeader;

  @NonNull
  public final ImageView alertBannerIcon;

  @NonNull
  public final TextView alertBannerInstruction;

  @NonNull
  public final ImageView dismissBannerButton;

  private PipelineBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout alertBanner, @NonNull TextView alertBannerHeader,
      @NonNull ImageView alertBannerIcon, @NonNull TextView alertBannerInstruction,
      @NonNull ImageView dismissBannerButton) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.alertBannerHeader = alertBannerHeader;
    this.alertBannerIcon = alertBannerIcon;
    this.alertBannerInstruction = alertBannerInstruction;
    this.dismissBannerButton = dismissBannerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipelineBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipelineBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without adding the view; addView below does the
    // attaching, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.pipeline_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipelineBannerLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block is a single exit: each failed lookup breaks out with id set to the missing
    // view. For instance, a layout lacking the dismiss image passes the first four checks and
    // leaves id as R.id.dismiss_banner_button.
    missingId: {
      id = R.id.alert_banner;
      LinearLayout alertBanner = ViewBindings.findChildViewById(rootView, id);
      if (alertBanner == null) {
        break missingId;
      }

      id = R.id.alert_banner_header;
      TextView alertBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerHeader == null) {
        break missingId;
      }

      id = R.id.alert_banner_icon;
      ImageView alertBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerIcon == null) {
        break missingId;
      }

      id = R.id.alert_banner_instruction;
      TextView alertBannerInstruction = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerInstruction == null) {
        break missingId;
      }

      id = R.id.dismiss_banner_button;
      ImageView dismissBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissBannerButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires the view passed to bind
      // to be a FrameLayout.
      return new PipelineBannerLayoutBinding((FrameLayout) rootView, alertBanner, alertBannerHeader,
          alertBannerIcon, alertBannerInstruction, dismissBannerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces here at bind time, naming the view, rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
