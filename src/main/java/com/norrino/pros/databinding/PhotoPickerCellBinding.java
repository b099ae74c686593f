/*
 * Wraps the photo_picker_cell layout, which holds an error section, a loading spinner, an options
 * icon, a tag, the photo and a shimmer section under a LinearLayout root. inflate creates the view
 * detached, optionally adds it to the parent, then calls bind. bind resolves each child by id in
 * field order. Two of the children are included layouts. For each of these, bind finds the
 * container view and wraps it in its own binding straight away, so the cell exposes nested
 * bindings for those sections instead of raw views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.tag.AngiTag;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PhotoPickerCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the error_layout include; views inside it are reached through this binding.
   */
  @NonNull
  public final PhotoPickerErrorBinding errorLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final AngiTag photoText;

  @NonNull
  public final ImageView projectPhoto;

  /**
   * Nested binding for the shimmer include, built the same way as errorLayout.
   */
  @NonNull
  public final PhotoPickerShimmerBinding shimmer;

  private PhotoPickerCellBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoPickerErrorBinding errorLayout, @NonNull TextView errorMessage,
      @NonNull ProgressBar loadingSpinner, @NonNull ImageView moreOptions,
      @NonNull AngiTag photoText, @NonNull ImageView projectPhoto,
      @NonNull PhotoPickerShimmerBinding shimmer) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.loadingSpinner = loadingSpinner;
    this.moreOptions = moreOptions;
    this.photoText = photoText;
    this.projectPhoto = projectPhoto;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPickerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate with the parent only supplying layout params; attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.photo_picker_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_layout;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs right away, before the remaining lookups, so a view missing inside
      // the error layout throws from PhotoPickerErrorBinding.bind even if later ids here are also
      // missing.
      PhotoPickerErrorBinding binding_errorLayout = PhotoPickerErrorBinding.bind(errorLayout);

      // A miss from here on breaks with its own id; e.g. with loading_spinner absent, id holds
      // R.id.loading_spinner when the break reaches the resource-name lookup.
      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.photo_text;
      AngiTag photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      id = R.id.project_photo;
      ImageView projectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (projectPhoto == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      PhotoPickerShimmerBinding binding_shimmer = PhotoPickerShimmerBinding.bind(shimmer);

      // Argument order must match the constructor's parameters: moreOptions and projectPhoto are
      // both ImageView, so swapping them still compiles.
      return new PhotoPickerCellBinding((LinearLayout) rootView, binding_errorLayout, errorMessage,
          loadingSpinner, moreOptions, photoText, projectPhoto, binding_shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
