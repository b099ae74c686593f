/*
 * Binds the empty_state layout, a LinearLayout with an icon, a heading, a subheading and a
 * PrimaryButton. inflate passes the fresh root to bind, which resolves each child by ID and builds
 * the binding, or throws with the name of the first ID not found. A binding keeps these references
 * for as long as it lives.
 */
package com.belnomex.ui.databinding;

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
import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryAndServiceIcon;

  /**
   * Typed as the app's PrimaryButton, so the view with this ID must be that class or a subclass.
   */
  @NonNull
  public final PrimaryButton ctaButton;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView subheading;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryAndServiceIcon, @NonNull PrimaryButton ctaButton, @NonNull TextView heading, @NonNull TextView subheading) {
    this.rootView = rootView;
    this.categoryAndServiceIcon = categoryAndServiceIcon;
    this.ctaButton = ctaButton;
    this.heading = heading;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the defaults its own layout gives it and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups share one exit: a break skips the constructor and goes to the error with id
    // set to the missing view.
    missingId: {
      id = R.id.category_and_service_icon;
      ImageView categoryAndServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryAndServiceIcon == null) {
        break missingId;
      }

      id = R.id.cta_button;
      PrimaryButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      // All four views were found; the root is cast to LinearLayout without a check.
      return new EmptyStateBinding((LinearLayout) rootView, categoryAndServiceIcon, ctaButton, heading, subheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that no longer matches this class fail at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
