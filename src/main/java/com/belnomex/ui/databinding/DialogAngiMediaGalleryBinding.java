/*
 * Binds the dialog_angi_media_gallery layout: a ConstraintLayout root holding top and bottom bars,
 * a ViewPager2, a counter TextView, a share button, a done button and a custom circular progress
 * indicator. inflate builds the tree and passes it to bind, which resolves each child by id. bind
 * returns the holder only when every child is found. The container field is the root itself, not a
 * looked-up child. Any missing child aborts binding with a NullPointerException naming its id.
 */
package com.belnomex.ui.databinding;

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

import com.belnomex.ui.R;
import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogAngiMediaGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout imageGalleryTopBar;

  @NonNull
  public final LinearLayoutCompat mediaGalleryBotBar;

  @NonNull
  public final AppCompatImageView mediaGalleryShareButton;

  @NonNull
  public final ViewPager2 mediaViewPager;

  @NonNull
  public final TextView nOfNText;

  @NonNull
  public final AngiCircularProgressIndicator progressIndicator;

  /**
   * Assigns the given references without checks; bind passes the same object for rootView and
   * container.
   */
  public DialogAngiMediaGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doneButton, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout imageGalleryTopBar,
      @NonNull LinearLayoutCompat mediaGalleryBotBar,
      @NonNull AppCompatImageView mediaGalleryShareButton, @NonNull ViewPager2 mediaViewPager,
      @NonNull TextView nOfNText, @NonNull AngiCircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.container = container;
    this.imageGalleryTopBar = imageGalleryTopBar;
    this.mediaGalleryBotBar = mediaGalleryBotBar;
    this.mediaGalleryShareButton = mediaGalleryShareButton;
    this.mediaViewPager = mediaViewPager;
    this.nOfNText = nOfNText;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAngiMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and inflated without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAngiMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent after inflation, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_angi_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAngiMediaGalleryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The done button is checked first, so it is the id reported when none of the expected
      // children exist, for example when a tree from another layout is passed to bind.
      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The root itself doubles as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Taking the container needs no lookup and cannot fail, so id still holds done_button until
      // it is set here.
      id = R.id.image_gallery_top_bar;
      ConstraintLayout imageGalleryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (imageGalleryTopBar == null) {
        break missingId;
      }

      id = R.id.media_gallery_bot_bar;
      LinearLayoutCompat mediaGalleryBotBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaGalleryBotBar == null) {
        break missingId;
      }

      id = R.id.media_gallery_share_button;
      AppCompatImageView mediaGalleryShareButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaGalleryShareButton == null) {
        break missingId;
      }

      id = R.id.media_view_pager;
      ViewPager2 mediaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPager == null) {
        break missingId;
      }

      id = R.id.n_of_n_text;
      TextView nOfNText = ViewBindings.findChildViewById(rootView, id);
      if (nOfNText == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The lookup result is assigned to the project's indicator class, so a view with this id of
      // another class fails with ClassCastException rather than this method's
      // NullPointerException.
      AngiCircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new DialogAngiMediaGalleryBinding((ConstraintLayout) rootView, doneButton, container,
          imageGalleryTopBar, mediaGalleryBotBar, mediaGalleryShareButton, mediaViewPager, nOfNText,
          progressIndicator);
    }
    // Example: with media_view_pager missing, the lookups before it succeed, id is
    // R.id.media_view_pager, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
