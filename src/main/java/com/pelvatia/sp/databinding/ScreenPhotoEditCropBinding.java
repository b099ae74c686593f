/*
 * Binds the crop screen layout: a crop image view from the simplecropview library together with
 * its navigation, reset, crop and aspect-ratio buttons. inflate builds a detached ConstraintLayout
 * root, optionally adds it to the given parent, and passes that root to bind. bind resolves all
 * nine children by ID in a fixed order. It either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.isseiaoki.simplecropview.CropImageView;
import com.pelvatia.sp.R;

public final class ScreenPhotoEditCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button cropButton;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Button freeFormButton;

  @NonNull
  public final Button sixteenNineButton;

  @NonNull
  public final Button fourThreeButton;

  @NonNull
  public final Button threeFourButton;

  private ScreenPhotoEditCropBinding(@NonNull ConstraintLayout rootView, @NonNull Button resetButton, @NonNull Button cropButton, @NonNull ImageButton backArrow, @NonNull ImageView doneButton, @NonNull CropImageView cropImageView, @NonNull Button freeFormButton, @NonNull Button sixteenNineButton, @NonNull Button fourThreeButton, @NonNull Button threeFourButton) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.cropButton = cropButton;
    this.backArrow = backArrow;
    this.doneButton = doneButton;
    this.cropImageView = cropImageView;
    this.freeFormButton = freeFormButton;
    this.sixteenNineButton = sixteenNineButton;
    this.fourThreeButton = fourThreeButton;
    this.threeFourButton = threeFourButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPhotoEditCropBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the convenience overload for a detached root; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPhotoEditCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag, so bind always receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.screen_photo_edit_crop, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenPhotoEditCropBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so on failure it names the view that was not found.
    // When several views are absent, the earliest in this sequence is reported; for example,
    // reset_button is reported before crop_button.
    int id;
    missingId: {
      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.crop_button;
      Button cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.done_button;
      ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      // findChildViewById is generic, so if the view with this ID is not a CropImageView, the
      // assignment fails with ClassCastException rather than returning null.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.free_form_button;
      Button freeFormButton = ViewBindings.findChildViewById(rootView, id);
      if (freeFormButton == null) {
        break missingId;
      }

      id = R.id.sixteen_nine_button;
      Button sixteenNineButton = ViewBindings.findChildViewById(rootView, id);
      if (sixteenNineButton == null) {
        break missingId;
      }

      id = R.id.four_three_button;
      Button fourThreeButton = ViewBindings.findChildViewById(rootView, id);
      if (fourThreeButton == null) {
        break missingId;
      }

      id = R.id.three_four_button;
      Button threeFourButton = ViewBindings.findChildViewById(rootView, id);
      if (threeFourButton == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ScreenPhotoEditCropBinding((ConstraintLayout) rootView, resetButton, cropButton, backArrow, doneButton, cropImageView, freeFormButton, sixteenNineButton, fourThreeButton, threeFourButton);
    }
    // getResourceName yields a name such as com.pelvatia.sp:id/crop_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
