/*
 * Wraps its card layout, exposing the root card and one close image. inflate builds the view tree
 * and passes it to bind, which finds the close image under the root. bind throws if the image is
 * absent, so a returned binding always holds both views.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardIntroducingAngiPayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView introducingAngiPayCloseButton;

  private CardIntroducingAngiPayBinding(@NonNull CardView rootView, @NonNull ImageView introducingAngiPayCloseButton) {
    this.rootView = rootView;
    this.introducingAngiPayCloseButton = introducingAngiPayCloseButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardIntroducingAngiPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardIntroducingAngiPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_introducing_angi_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardIntroducingAngiPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close image is the single required child. If it is absent, control goes to the throw
      // below with id still set to its resource.
      id = R.id.introducing_angi_pay_close_button;
      ImageView introducingAngiPayCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (introducingAngiPayCloseButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView, which getRoot then returns without
      // further checks.
      return new CardIntroducingAngiPayBinding((CardView) rootView, introducingAngiPayCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
