/*
 * Wraps the image layout, rooted at a ConstraintLayout, and exposes its delete ImageView and
 * ShapeableImageView as fields. The inflate overloads build the view tree and pass its root to
 * bind. bind checks the delete button first, then the image, so a missing view throws a
 * NullPointerException carrying that view's resource name.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MessagingImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImageButton;

  @NonNull
  public final ShapeableImageView image;

  private MessagingImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImageButton, @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.deleteImageButton = deleteImageButton;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value on the layout root, not parent, while parent still
    // supplies layout parameters. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.messaging_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing
    int id;
    // id is set before each lookup, so breaking out of this block leaves id on the missing view.
    // If both views are absent, only R.id.delete_image_button is reported, because the search
    // stops at the first failure.
    missingId: {
      id = R.id.delete_image_button;
      ImageView deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Fails with a ClassCastException unless the root view is a ConstraintLayout.
      return new MessagingImageBinding((ConstraintLayout) rootView, deleteImageButton, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
