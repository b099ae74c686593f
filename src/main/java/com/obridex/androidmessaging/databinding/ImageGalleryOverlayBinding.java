/*
 * Wraps the image_gallery_overlay layout. inflate loads the layout, and bind looks up the required
 * child views in a fixed order, stopping at the first one that is missing. The root
 * ConstraintLayout is exposed twice, as getRoot() and as fullscreenImageFrame, so both refer to
 * the same view. On success, every reference goes to the private constructor. On failure, a
 * NullPointerException names the missing id.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ImageGalleryOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doneBtn;

  /**
   * The same object as rootView; bind takes it from the root rather than looking it up as a child.
   */
  @NonNull
  public final ConstraintLayout fullscreenImageFrame;

  @NonNull
  public final LinearLayoutCompat imageGalleryBotBar;

  @NonNull
  public final AppCompatImageView imageGalleryShareButton;

  @NonNull
  public final ConstraintLayout imageGalleryTopBar;

  @NonNull
  public final CircularProgressIndicator imgSpinner;

  @NonNull
  public final TextView nOfNText;

  @NonNull
  public final ViewPager2 viewPager;

  private ImageGalleryOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doneBtn, @NonNull ConstraintLayout fullscreenImageFrame,
      @NonNull LinearLayoutCompat imageGalleryBotBar,
      @NonNull AppCompatImageView imageGalleryShareButton,
      @NonNull ConstraintLayout imageGalleryTopBar,
      @NonNull CircularProgressIndicator imgSpinner, @NonNull TextView nOfNText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.fullscreenImageFrame = fullscreenImageFrame;
    this.imageGalleryBotBar = imageGalleryBotBar;
    this.imageGalleryShareButton = imageGalleryShareButton;
    this.imageGalleryTopBar = imageGalleryTopBar;
    this.imgSpinner = imgSpinner;
    this.nOfNText = nOfNText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGalleryOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGalleryOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind, while a parent, when given, still supplies
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.image_gallery_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGalleryOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in this order: done_btn, bottom bar, share button, top bar, spinner,
    // n_of_n_text, viewPager. For example, if done_btn exists but the top bar does not, id holds
    // image_gallery_top_bar when the block breaks, and the spinner, text and pager are never
    // searched.
    missingId: {
      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      // The root doubles as the full-screen frame, so no lookup or null check applies here. The
      // cast requires a ConstraintLayout root.
      ConstraintLayout fullscreenImageFrame = (ConstraintLayout) rootView;

      id = R.id.image_gallery_bot_bar;
      LinearLayoutCompat imageGalleryBotBar = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryBotBar == null) {
        break missingId;
      }

      id = R.id.image_gallery_share_button;
      AppCompatImageView imageGalleryShareButton = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryShareButton == null) {
        break missingId;
      }

      id = R.id.image_gallery_top_bar;
      ConstraintLayout imageGalleryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryTopBar == null) {
        break missingId;
      }

      id = R.id.img_spinner;
      CircularProgressIndicator imgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinner == null) {
        break missingId;
      }

      id = R.id.n_of_n_text;
      TextView nOfNText = ViewBindings.findChildViewById(rootView, id);
      if (nOfNText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic lookup returns whatever view carries this id, so the assignment requires that
      // view to be a ViewPager2.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new ImageGalleryOverlayBinding((ConstraintLayout) rootView, doneBtn,
          fullscreenImageFrame, imageGalleryBotBar, imageGalleryShareButton, imageGalleryTopBar,
          imgSpinner, nOfNText, viewPager);
    }
    // getResourceName turns the last stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
