/*
 * Binds a ConstraintLayout-rooted cell layout to a holder of final fields. The cell has a radio
 * button, a shimmer wrapper, and title and subtitle text views. Passing a parent with
 * attachToParent false gives the root layout params from that parent without adding it to the
 * parent. bind requires all four ids, checked in the order radio_button, shimmerTextview,
 * subtitle, title. Otherwise it throws a NullPointerException naming the first one absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiRadioButton;
import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class GenericTitleSubtitleRadioCellViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AngiRadioButton radioButton;

  @NonNull
  public final ShimmerLayout shimmerTextview;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private GenericTitleSubtitleRadioCellViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AngiRadioButton radioButton, @NonNull ShimmerLayout shimmerTextview,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.shimmerTextview = shimmerTextview;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericTitleSubtitleRadioCellViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericTitleSubtitleRadioCellViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; with false, parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.generic_title_subtitle_radio_cell_viewholder, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericTitleSubtitleRadioCellViewholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after an early break it still holds the id that failed.
    missingId: {
      id = R.id.radio_button;
      AngiRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.shimmerTextview;
      ShimmerLayout shimmerTextview = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTextview == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new GenericTitleSubtitleRadioCellViewholderBinding((ConstraintLayout) rootView,
          radioButton, shimmerTextview, subtitle, title);
    }
    // If both subtitle and title are absent, the break happens at subtitle, so only subtitle is
    // named and title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
