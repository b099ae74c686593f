/*
 * Wraps the view_hexagon_step layout, a FrameLayout root holding a blue and a gray background
 * image, an icon image and a text view, and exposes each as a typed field. Either inflate overload
 * builds the tree and calls bind. bind looks up the four children by id, stops at the first absent
 * one, and otherwise passes them all to the private constructor.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewHexagonStepBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns the concrete layout without a cast by the caller.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hexagonBackgroundBlue;

  @NonNull
  public final ImageView hexagonBackgroundGray;

  @NonNull
  public final ImageView hexagonIcon;

  @NonNull
  public final TextView hexagonText;

  private ViewHexagonStepBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView hexagonBackgroundBlue,
      @NonNull ImageView hexagonBackgroundGray,
      @NonNull ImageView hexagonIcon, @NonNull TextView hexagonText) {
    this.rootView = rootView;
    this.hexagonBackgroundBlue = hexagonBackgroundBlue;
    this.hexagonBackgroundGray = hexagonBackgroundGray;
    this.hexagonIcon = hexagonIcon;
    this.hexagonText = hexagonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHexagonStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHexagonStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_hexagon_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHexagonStepBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // This order decides which id the error reports. With both backgrounds missing, id still
      // holds the blue one when the block is left.
      id = R.id.hexagonBackgroundBlue;
      ImageView hexagonBackgroundBlue = ViewBindings.findChildViewById(rootView, id);
      if (hexagonBackgroundBlue == null) {
        break missingId;
      }

      id = R.id.hexagonBackgroundGray;
      ImageView hexagonBackgroundGray = ViewBindings.findChildViewById(rootView, id);
      if (hexagonBackgroundGray == null) {
        break missingId;
      }

      id = R.id.hexagonIcon;
      ImageView hexagonIcon = ViewBindings.findChildViewById(rootView, id);
      if (hexagonIcon == null) {
        break missingId;
      }

      id = R.id.hexagonText;
      TextView hexagonText = ViewBindings.findChildViewById(rootView, id);
      if (hexagonText == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a FrameLayout, even when all four
      // children were found.
      return new ViewHexagonStepBinding((FrameLayout) rootView, hexagonBackgroundBlue,
          hexagonBackgroundGray, hexagonIcon, hexagonText);
    }
    // The resource name comes from whichever id the failed lookup last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
