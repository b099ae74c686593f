/*
 * Binds a bottom-sheet options layout with a LinearLayout root to six children: three action text
 * views, a close icon and two MaterialDivider lines. The inflate overloads and direct callers all
 * reach bind, which resolves the ids in the order the fields are declared. It throws a
 * NullPointerException naming the first absent id; otherwise the private constructor stores the
 * six views.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PhotoOptionsBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addPhotoDetails;

  @NonNull
  public final MaterialDivider addPhotoDetailsDivider;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView deletePhoto;

  @NonNull
  public final MaterialDivider setCoverDivider;

  @NonNull
  public final TextView setCoverView;

  private PhotoOptionsBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addPhotoDetails, @NonNull MaterialDivider addPhotoDetailsDivider,
      @NonNull ImageView closeIcon, @NonNull TextView deletePhoto,
      @NonNull MaterialDivider setCoverDivider, @NonNull TextView setCoverView) {
    this.rootView = rootView;
    this.addPhotoDetails = addPhotoDetails;
    this.addPhotoDetailsDivider = addPhotoDetailsDivider;
    this.closeIcon = closeIcon;
    this.deletePhoto = deletePhoto;
    this.setCoverDivider = setCoverDivider;
    this.setCoverView = setCoverView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoOptionsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoOptionsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The sheet layout is inflated detached, so the parent argument only shapes layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.photo_options_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoOptionsBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids use underscores while fields use camel case: R.id.add_photo_details fills
      // addPhotoDetails, and R.id.set_cover_view fills setCoverView.
      id = R.id.add_photo_details;
      TextView addPhotoDetails = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoDetails == null) {
        break missingId;
      }

      id = R.id.add_photo_details_divider;
      // Dividers are typed as MaterialDivider, so the view with this id must be that class or a
      // subclass. Otherwise the assignment from the generic lookup fails with ClassCastException.
      MaterialDivider addPhotoDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoDetailsDivider == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.delete_photo;
      TextView deletePhoto = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoto == null) {
        break missingId;
      }

      id = R.id.set_cover_divider;
      MaterialDivider setCoverDivider = ViewBindings.findChildViewById(rootView, id);
      if (setCoverDivider == null) {
        break missingId;
      }

      id = R.id.set_cover_view;
      TextView setCoverView = ViewBindings.findChildViewById(rootView, id);
      if (setCoverView == null) {
        break missingId;
      }

      // All six lookups have passed, and the root cast is the last check. It throws
      // ClassCastException for a root that is not a LinearLayout.
      return new PhotoOptionsBottomSheetDialogBinding((LinearLayout) rootView, addPhotoDetails,
          addPhotoDetailsDivider, closeIcon, deletePhoto, setCoverDivider, setCoverView);
    }
    // Example: a layout lacking both close_icon and delete_photo reports close_icon, because it is
    // looked up third and delete_photo fourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
