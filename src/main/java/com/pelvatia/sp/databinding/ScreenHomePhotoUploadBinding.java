/*
 * Binds the four views of the home photo-upload layout, two buttons and two text views, to typed
 * fields. inflate attaches the layout to a given parent and binds from that parent, which then
 * becomes the root. bind looks the views up in a fixed order and throws a NullPointerException
 * naming the first absent ID. Instances come only from these two factories.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenHomePhotoUploadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button homePhotoUploadAllowAccess;

  @NonNull
  public final TextView homePhotoUploadCaptureText;

  @NonNull
  public final Button homePhotoUploadRemindLater;

  @NonNull
  public final TextView photoUploadDialogBodyText;

  private ScreenHomePhotoUploadBinding(@NonNull View rootView,
      @NonNull Button homePhotoUploadAllowAccess, @NonNull TextView homePhotoUploadCaptureText,
      @NonNull Button homePhotoUploadRemindLater, @NonNull TextView photoUploadDialogBodyText) {
    this.rootView = rootView;
    this.homePhotoUploadAllowAccess = homePhotoUploadAllowAccess;
    this.homePhotoUploadCaptureText = homePhotoUploadCaptureText;
    this.homePhotoUploadRemindLater = homePhotoUploadRemindLater;
    this.photoUploadDialogBodyText = photoUploadDialogBodyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails first with the message "parent". The layout is then attached to parent,
   * and parent itself is what bind receives and getRoot later returns.
   */
  @NonNull
  public static ScreenHomePhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_home_photo_upload, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenHomePhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first absent view, and the exception names that view's ID, for example
    // "com.pelvatia.sp:id/home_photo_upload_remind_later". A view with a matching ID but the
    // wrong type throws ClassCastException instead.
    missingId: {
      id = R.id.home_photo_upload_allow_access;
      Button homePhotoUploadAllowAccess = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoUploadAllowAccess == null) {
        break missingId;
      }

      id = R.id.home_photo_upload_capture_text;
      TextView homePhotoUploadCaptureText = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoUploadCaptureText == null) {
        break missingId;
      }

      id = R.id.home_photo_upload_remind_later;
      Button homePhotoUploadRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoUploadRemindLater == null) {
        break missingId;
      }

      id = R.id.photo_upload_dialog_body_text;
      TextView photoUploadDialogBodyText = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadDialogBodyText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. Buttons and TextViews alternate in this
      // argument list, so swapping two like-typed arguments would compile but mix up the fields.
      return new ScreenHomePhotoUploadBinding(rootView, homePhotoUploadAllowAccess,
          homePhotoUploadCaptureText, homePhotoUploadRemindLater, photoUploadDialogBodyText);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
