/*
 * Provides typed fields for the profile details screen: a back button, seven section buttons, a
 * network error view, a progress bar and a container LinearLayout, all under a ConstraintLayout
 * root. The inflate overloads inflate detached, optionally attach to a parent, and call bind on
 * the root. bind resolves the eleven IDs in a fixed order and builds the binding. It throws a
 * NullPointerException with the first unresolved resource name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.NetworkErrorView;

public final class ScreenProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button toolbarBackButton;

  @NonNull
  public final Button businessDetailsButton;

  @NonNull
  public final Button businessHighlightsButton;

  @NonNull
  public final Button hoursButton;

  @NonNull
  public final Button servicesOfferedButton;

  @NonNull
  public final Button licensingButton;

  @NonNull
  public final Button generalInfoButton;

  @NonNull
  public final Button healthSafetyButton;

  /**
   * Unlike the performance screen's nested NetworkErrorBinding, this is the custom
   * NetworkErrorView found directly by ID, with no binding wrapped around it.
   */
  @NonNull
  public final NetworkErrorView networkErrorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  private ScreenProfileDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button toolbarBackButton, @NonNull Button businessDetailsButton, @NonNull Button businessHighlightsButton, @NonNull Button hoursButton, @NonNull Button servicesOfferedButton, @NonNull Button licensingButton, @NonNull Button generalInfoButton, @NonNull Button healthSafetyButton, @NonNull NetworkErrorView networkErrorLayout, @NonNull ProgressBar progressBar, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.toolbarBackButton = toolbarBackButton;
    this.businessDetailsButton = businessDetailsButton;
    this.businessHighlightsButton = businessHighlightsButton;
    this.hoursButton = hoursButton;
    this.servicesOfferedButton = servicesOfferedButton;
    this.licensingButton = licensingButton;
    this.generalInfoButton = generalInfoButton;
    this.healthSafetyButton = healthSafetyButton;
    this.networkErrorLayout = networkErrorLayout;
    this.progressBar = progressBar;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.screen_profile_details, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProfileDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. If several views are
    // missing, the earliest in this order wins; for example, hours_button is reported before
    // container.
    missingId: {
      id = R.id.toolbar_back_button;
      Button toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.business_details_button;
      Button businessDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (businessDetailsButton == null) {
        break missingId;
      }

      id = R.id.business_highlights_button;
      Button businessHighlightsButton = ViewBindings.findChildViewById(rootView, id);
      if (businessHighlightsButton == null) {
        break missingId;
      }

      id = R.id.hours_button;
      Button hoursButton = ViewBindings.findChildViewById(rootView, id);
      if (hoursButton == null) {
        break missingId;
      }

      id = R.id.services_offered_button;
      Button servicesOfferedButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfferedButton == null) {
        break missingId;
      }

      id = R.id.licensing_button;
      Button licensingButton = ViewBindings.findChildViewById(rootView, id);
      if (licensingButton == null) {
        break missingId;
      }

      id = R.id.general_info_button;
      Button generalInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoButton == null) {
        break missingId;
      }

      id = R.id.health_safety_button;
      Button healthSafetyButton = ViewBindings.findChildViewById(rootView, id);
      if (healthSafetyButton == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      // The generic lookup casts to NetworkErrorView, so a different view type under this ID fails
      // with ClassCastException rather than a null result.
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed; the root must be a ConstraintLayout
      // for this cast.
      return new ScreenProfileDetailsBinding((ConstraintLayout) rootView, toolbarBackButton, businessDetailsButton, businessHighlightsButton, hoursButton, servicesOfferedButton, licensingButton, generalInfoButton, healthSafetyButton, networkErrorLayout, progressBar, container);
    }
    // getResourceName turns the integer into a readable name such as
    // com.pelvatia.sp:id/progress_bar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
