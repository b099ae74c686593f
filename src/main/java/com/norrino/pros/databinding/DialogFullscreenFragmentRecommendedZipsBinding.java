/*
 * Binds the recommended-zips dialog layout, whose root is a CoordinatorLayout, to a holder with
 * one final field per required child view. Both inflate methods create the view tree and end in
 * bind, and bind can also be handed a root that is already inflated. bind looks up all twelve
 * required children by id in a fixed order and builds the holder only when every one is found.
 * Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.TertiaryButton;
import com.mapbox.maps.MapView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class DialogFullscreenFragmentRecommendedZipsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PrimaryButton recZipsAddZip;

  @NonNull
  public final LinearLayout recZipsButtonContainer;

  @NonNull
  public final TertiaryButton recZipsDismiss;

  @NonNull
  public final MapView recZipsMapView;

  @NonNull
  public final LinearLayout recZipsMapViewContainer;

  @NonNull
  public final RecyclerView recZipsRecyclerview;

  @NonNull
  public final TextView recZipsSubtitle;

  @NonNull
  public final ImageView recZipsSubtitleIcon;

  @NonNull
  public final View recZipsSwipeBar;

  @NonNull
  public final TextView recZipsTitle;

  @NonNull
  public final ImageView recZipsX;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor does no checks of its own and just stores the arguments.
   */
  private DialogFullscreenFragmentRecommendedZipsBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progress,
      @NonNull PrimaryButton recZipsAddZip,
      @NonNull LinearLayout recZipsButtonContainer,
      @NonNull TertiaryButton recZipsDismiss,
      @NonNull MapView recZipsMapView,
      @NonNull LinearLayout recZipsMapViewContainer,
      @NonNull RecyclerView recZipsRecyclerview,
      @NonNull TextView recZipsSubtitle,
      @NonNull ImageView recZipsSubtitleIcon,
      @NonNull View recZipsSwipeBar,
      @NonNull TextView recZipsTitle,
      @NonNull ImageView recZipsX
  ) {
    this.rootView = rootView;
    this.progress = progress;
    this.recZipsAddZip = recZipsAddZip;
    this.recZipsButtonContainer = recZipsButtonContainer;
    this.recZipsDismiss = recZipsDismiss;
    this.recZipsMapView = recZipsMapView;
    this.recZipsMapViewContainer = recZipsMapViewContainer;
    this.recZipsRecyclerview = recZipsRecyclerview;
    this.recZipsSubtitle = recZipsSubtitle;
    this.recZipsSubtitleIcon = recZipsSubtitleIcon;
    this.recZipsSwipeBar = recZipsSwipeBar;
    this.recZipsTitle = recZipsTitle;
    this.recZipsX = recZipsX;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenFragmentRecommendedZipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenFragmentRecommendedZipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false, so parent is used only to build layout params for the
    // root. Attaching, when asked for, happens in the next step through addView.
    View root = inflater.inflate(R.layout.dialog_fullscreen_fragment_recommended_zips, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenFragmentRecommendedZipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the view
    // that was not found. The views after it are never looked up.
    missingId: {
      id = R.id.progress;
      // findChildViewById searches the views under rootView, not rootView itself, and gives null
      // when none of them has this id.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rec_zips_add_zip;
      PrimaryButton recZipsAddZip = ViewBindings.findChildViewById(rootView, id);
      if (recZipsAddZip == null) {
        break missingId;
      }

      id = R.id.rec_zips_button_container;
      LinearLayout recZipsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (recZipsButtonContainer == null) {
        break missingId;
      }

      id = R.id.rec_zips_dismiss;
      TertiaryButton recZipsDismiss = ViewBindings.findChildViewById(rootView, id);
      if (recZipsDismiss == null) {
        break missingId;
      }

      id = R.id.rec_zips_map_view;
      MapView recZipsMapView = ViewBindings.findChildViewById(rootView, id);
      if (recZipsMapView == null) {
        break missingId;
      }

      id = R.id.rec_zips_map_view_container;
      LinearLayout recZipsMapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (recZipsMapViewContainer == null) {
        break missingId;
      }

      id = R.id.rec_zips_recyclerview;
      RecyclerView recZipsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recZipsRecyclerview == null) {
        break missingId;
      }

      id = R.id.rec_zips_subtitle;
      TextView recZipsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (recZipsSubtitle == null) {
        break missingId;
      }

      id = R.id.rec_zips_subtitle_icon;
      ImageView recZipsSubtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (recZipsSubtitleIcon == null) {
        break missingId;
      }

      id = R.id.rec_zips_swipe_bar;
      View recZipsSwipeBar = ViewBindings.findChildViewById(rootView, id);
      if (recZipsSwipeBar == null) {
        break missingId;
      }

      id = R.id.rec_zips_title;
      TextView recZipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recZipsTitle == null) {
        break missingId;
      }

      id = R.id.rec_zips_x;
      ImageView recZipsX = ViewBindings.findChildViewById(rootView, id);
      if (recZipsX == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast assumes the root is a
      // CoordinatorLayout, so a root of any other type passed to bind fails here with a
      // ClassCastException.
      return new DialogFullscreenFragmentRecommendedZipsBinding((CoordinatorLayout) rootView, progress,
          recZipsAddZip, recZipsButtonContainer, recZipsDismiss, recZipsMapView,
          recZipsMapViewContainer, recZipsRecyclerview, recZipsSubtitle, recZipsSubtitleIcon,
          recZipsSwipeBar, recZipsTitle, recZipsX);
    }
    // Worked case: if rec_zips_map_view is absent, the four lookups before it succeed and id
    // equals R.id.rec_zips_map_view when the block is left. getResourceName turns that id into a
    // full name of the form package:id/rec_zips_map_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate methods declare it. The message
    // joins the fixed prefix with the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
