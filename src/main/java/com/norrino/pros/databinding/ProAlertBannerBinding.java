/*
 * Binds the pro_alert_banner layout, keeping its RelativeLayout root and four named children as
 * final fields. inflate creates the view tree from the layout resource and passes it to bind. bind
 * searches for the header, instruction, close button and divider in that fixed order. The first
 * one not found stops the search, so only that id appears in the thrown error. alertBanner is not
 * searched for at all but is the root itself, so it and getRoot return the same view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ProAlertBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alertBanner;

  @NonNull
  public final TextView alertBannerHeader;

  @NonNull
  public final TextView alertBannerInstruction;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  private ProAlertBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alertBanner, @NonNull TextView alertBannerHeader,
      @NonNull TextView alertBannerInstruction, @NonNull ImageView closeButton,
      @NonNull View divider) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.alertBannerHeader = alertBannerHeader;
    this.alertBannerInstruction = alertBannerInstruction;
    this.closeButton = closeButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProAlertBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProAlertBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately below, rather than through the inflater, matters because an inflater
    // that attaches returns the parent, and bind must receive the banner's own root.
    View root = inflater.inflate(R.layout.pro_alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProAlertBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // No lookup is done for the banner; the root is the banner, so this cast and the rootView
      // cast in the constructor call refer to one object.
      RelativeLayout alertBanner = (RelativeLayout) rootView;

      // id is set before each lookup so that any break leaves it holding the id of the view just
      // searched for.
      id = R.id.alert_banner_header;
      TextView alertBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerHeader == null) {
        break missingId;
      }

      id = R.id.alert_banner_instruction;
      TextView alertBannerInstruction = ViewBindings.findChildViewById(rootView, id);
      if (alertBannerInstruction == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new ProAlertBannerBinding((RelativeLayout) rootView, alertBanner, alertBannerHeader,
          alertBannerInstruction, closeButton, divider);
    }
    // Reached only through a break. This converts the numeric id into its resource name so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
