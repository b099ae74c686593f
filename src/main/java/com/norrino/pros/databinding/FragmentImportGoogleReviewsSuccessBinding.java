/*
 * Binds the import-success screen layout, rooted in a ConstraintLayout, to a holder of six
 * required children. They are a button row, two buttons, an image, a title, and an included
 * toolbar wrapped in its own holder. Both inflate methods end in bind. bind checks the ids in a
 * fixed order and either builds the holder or throws a NullPointerException carrying the resource
 * name of the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryColorButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentImportGoogleReviewsSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final SecondaryColorButton closeButton;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final TextView titleText;

  /**
   * A nested holder for the included toolbar layout, not a view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final PrimaryButton viewInProfileButton;

  /**
   * Private; only bind calls it, and only once every child has been found.
   */
  private FragmentImportGoogleReviewsSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull SecondaryColorButton closeButton,
      @NonNull ImageView successIv, @NonNull TextView titleText, @NonNull CustomToolbarBinding toolbar,
      @NonNull PrimaryButton viewInProfileButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.successIv = successIv;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.viewInProfileButton = viewInProfileButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportGoogleReviewsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportGoogleReviewsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so parent contributes only layout params; any attaching is done by
    // the following addView.
    View root = inflater.inflate(R.layout.fragment_import_google_reviews_success, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportGoogleReviewsSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before every lookup, it names the failing view whenever the block is left
    // early.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      SecondaryColorButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.success_iv;
      ImageView successIv = ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and then wrapped by CustomToolbarBinding.bind. If that call
      // throws, the method exits before view_in_profile_button is checked.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.view_in_profile_button;
      PrimaryButton viewInProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (viewInProfileButton == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with a
      // ClassCastException.
      return new FragmentImportGoogleReviewsSuccessBinding((ConstraintLayout) rootView,
          buttonContainer, closeButton, successIv, titleText, binding_toolbar, viewInProfileButton);
    }
    // If only view_in_profile_button is missing, the five earlier steps, including the toolbar
    // bind, succeed. id then equals R.id.view_in_profile_button, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
