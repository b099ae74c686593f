/*
 * Binds the tour dialog frame: a LinearLayout root that also serves as the content container, with
 * triangle arrows found beneath it. inflate feeds the inflated root to bind. bind looks up only
 * the two arrows and reuses the root itself as the container.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.TriangleView;

public final class ViewTourDialogContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TriangleView tourDialogBottomArrow;

  @NonNull
  public final LinearLayout tourDialogContainer;

  @NonNull
  public final TriangleView tourDialogTopArrow;

  private ViewTourDialogContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TriangleView tourDialogBottomArrow,
      @NonNull LinearLayout tourDialogContainer, @NonNull TriangleView tourDialogTopArrow) {
    this.rootView = rootView;
    this.tourDialogBottomArrow = tourDialogBottomArrow;
    this.tourDialogContainer = tourDialogContainer;
    this.tourDialogTopArrow = tourDialogTopArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTourDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTourDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attachment to the addView call, with the parent used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.view_tour_dialog_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTourDialogContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // The break leaves id at the arrow that failed, checking bottom before top, for the message
    // after the block.
    missingId: {
      id = R.id.tourDialogBottomArrow;
      TriangleView tourDialogBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (tourDialogBottomArrow == null) {
        break missingId;
      }

      // The container is the root view itself, taken by a cast rather than searched for among
      // descendants, so tourDialogContainer and getRoot return the same object.
      LinearLayout tourDialogContainer = (LinearLayout) rootView;

      id = R.id.tourDialogTopArrow;
      TriangleView tourDialogTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (tourDialogTopArrow == null) {
        break missingId;
      }

      return new ViewTourDialogContainerBinding((LinearLayout) rootView, tourDialogBottomArrow,
          tourDialogContainer, tourDialogTopArrow);
    }
    // The resource name of the missing arrow's ID becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
