/*
 * Binds the services-and-locations header row, rooted at a LinearLayout, to six typed children: a
 * divider View, a secondary-color button, a map ImageView, the LinearLayout that contains the map,
 * a header TextView and an insight box view. Both inflate overloads end in bind. bind returns an
 * instance only after every child has been found; otherwise it throws with the missing id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryColorButton;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServicesLocationsHeaderRowBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View field, so only base View calls apply to it without a cast.
   */
  @NonNull
  public final View divider2;

  /**
   * If the layout declares this id on another view type, the assignment from findChildViewById in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final SecondaryColorButton editButtonContainer;

  @NonNull
  public final ImageView mapImageView;

  @NonNull
  public final LinearLayout mapWithDividers;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final InsightBoxView viewOnlyCall;

  private ServicesLocationsHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull View divider2, @NonNull SecondaryColorButton editButtonContainer,
      @NonNull ImageView mapImageView, @NonNull LinearLayout mapWithDividers,
      @NonNull TextView tvHeader, @NonNull InsightBoxView viewOnlyCall) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.editButtonContainer = editButtonContainer;
    this.mapImageView = mapImageView;
    this.mapWithDividers = mapWithDividers;
    this.tvHeader = tvHeader;
    this.viewOnlyCall = viewOnlyCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesLocationsHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesLocationsHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the row root for bind. The
    // parent still supplies layout params, and addView attaches the root only when the caller
    // asked.
    View root = inflater.inflate(R.layout.services_locations_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesLocationsHeaderRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in constructor order. The first absent child ends the block, so later ids are
      // not checked.
      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_button_container;
      SecondaryColorButton editButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (editButtonContainer == null) {
        break missingId;
      }

      id = R.id.map_image_view;
      ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.map_with_dividers;
      LinearLayout mapWithDividers = ViewBindings.findChildViewById(rootView, id);
      if (mapWithDividers == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.viewOnlyCall;
      InsightBoxView viewOnlyCall = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlyCall == null) {
        break missingId;
      }

      // Every lookup passed; the root is cast to LinearLayout to match getRoot.
      return new ServicesLocationsHeaderRowBinding((LinearLayout) rootView, divider2,
          editButtonContainer, mapImageView, mapWithDividers, tvHeader, viewOnlyCall);
    }
    // Example: with divider_2 and edit_button_container present but map_image_view absent, id
    // still holds R.id.map_image_view here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
