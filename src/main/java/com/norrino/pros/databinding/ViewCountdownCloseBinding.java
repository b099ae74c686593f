/*
 * Binds the two child views of the view_countdown_close layout, a circular progress indicator and
 * an ImageView, to typed fields. inflate places the layout's views straight into a given parent
 * and then binds that parent, so the parent itself becomes the root. bind alone checks an existing
 * hierarchy and fails with the missing view's resource name.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.norrino.pros.R;

public final class ViewCountdownCloseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircularProgressIndicator countdownCloseIndicator;

  @NonNull
  public final ImageView countdownCloseX;

  private ViewCountdownCloseBinding(@NonNull View rootView,
      @NonNull CircularProgressIndicator countdownCloseIndicator,
      @NonNull ImageView countdownCloseX) {
    this.rootView = rootView;
    this.countdownCloseIndicator = countdownCloseIndicator;
    this.countdownCloseX = countdownCloseX;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, or the view given to bind, not a view created from the
    // layout.
    return rootView;
  }

  @NonNull
  public static ViewCountdownCloseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added directly to it, so null is
    // rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the new views to parent, so bind
    // can then find them as its children.
    inflater.inflate(R.layout.view_countdown_close, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCountdownCloseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.countdownCloseIndicator;
      CircularProgressIndicator countdownCloseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (countdownCloseIndicator == null) {
        break missingId;
      }

      id = R.id.countdownCloseX;
      ImageView countdownCloseX = ViewBindings.findChildViewById(rootView, id);
      if (countdownCloseX == null) {
        break missingId;
      }

      return new ViewCountdownCloseBinding(rootView, countdownCloseIndicator, countdownCloseX);
    }
    // Reached only by a break, so id still holds the first ID not found, for example
    // countdownCloseX when the indicator was found but the X was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
