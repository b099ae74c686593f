/*
 * Gives typed access to the action frame, the background view, the body text and the info icon
 * inside the insight box layout. inflate requires a non-null parent, inflates the layout into it
 * and then binds against that parent, so getRoot returns the caller's container. bind resolves the
 * four children one after another. It stops at the first missing one and reports that child's
 * resource name in a NullPointerException, so a binding that is returned always has all four
 * fields set.
 */
package com.belnomex.ui.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.foundation.R;

import java.util.Objects;

public final class ViewInsightBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout action;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView infoIcon;

  private ViewInsightBoxBinding(@NonNull View rootView, @NonNull FrameLayout action,
      @NonNull View backgroundView, @NonNull TextView body, @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.action = action;
    this.backgroundView = backgroundView;
    this.body = body;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views land inside parent, and the return value of inflate is ignored because bind is run
    // on parent itself.
    inflater.inflate(R.layout.view_insight_box, parent);
    return ViewInsightBoxBinding.bind(parent);
  }

  @NonNull
  public static ViewInsightBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // id is overwritten just before each lookup, so on a break it still holds the failing child's
    // ID; for example, with body and infoIcon both absent the block is left at body and only body
    // is reported.
    missingId: {
      id = R.id.action;
      FrameLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      return new ViewInsightBoxBinding(rootView, action, backgroundView, body, infoIcon);
    }
    // Converts the integer ID into its resource name so the exception message tells which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
