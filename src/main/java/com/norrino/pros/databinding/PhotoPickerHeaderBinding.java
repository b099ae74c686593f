/*
 * Inflates the photo picker header layout and gives typed access to its four text views: title,
 * subtitle, steps and the upload link. Callers obtain a binding from an inflate overload or from
 * bind on an existing root. Bind resolves the four ids in a fixed order and throws on the first
 * one missing, so every public field is non-null once constructed.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PhotoPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView photoUploadLinkTv;

  @NonNull
  public final TextView steps;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private PhotoPickerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView photoUploadLinkTv, @NonNull TextView steps, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.photoUploadLinkTv = photoUploadLinkTv;
    this.steps = steps;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation, and adding the root to it is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.photo_picker_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerHeaderBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order of checks decides the message. With steps and title both missing, steps is reported,
      // because it is looked up first.
      id = R.id.photo_upload_link_tv;
      TextView photoUploadLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadLinkTv == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root. Another root type fails with ClassCastException
      // after all four lookups pass.
      return new PhotoPickerHeaderBinding((ConstraintLayout) rootView, photoUploadLinkTv, steps,
          subTitle, title);
    }
    // Builds the message from the id's full resource name, so a missing title shows a name ending
    // in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
