/*
 * Binds the dialog_angi_fullscreen_image_overlay layout, whose FrameLayout root holds one image
 * view. inflate builds the tree and calls bind, which looks up the image by id. bind returns a
 * holder in which rootView and container are the same FrameLayout object, so changes made through
 * either field affect the same view.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogAngiFullscreenImageOverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final FrameLayout container;

  public DialogAngiFullscreenImageOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fullscreenImage, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.fullscreenImage = fullscreenImage;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAngiFullscreenImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAngiFullscreenImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; it is added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_angi_fullscreen_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAngiFullscreenImageOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fullscreen_image;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      // The root itself doubles as the container view.
      FrameLayout container = (FrameLayout) rootView;

      // The rootView cast and the container cast both require the layout root to be a FrameLayout;
      // otherwise ClassCastException follows a successful image lookup.
      return new DialogAngiFullscreenImageOverlayBinding((FrameLayout) rootView, fullscreenImage,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
