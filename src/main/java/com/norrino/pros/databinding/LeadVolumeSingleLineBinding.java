/*
 * Holds typed references to the chevron image, the title and value text views, and the
 * ShimmerLayout around the value in the view_lead_volume_single_line layout. Both inflate
 * overloads end in bind. bind looks up each child by id once, then either returns a binding whose
 * fields are all non-null or throws with the first id it could not find. Callers read the public
 * fields rather than searching the tree again.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LeadVolumeSingleLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final ShimmerLayout valueShimmerLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each of these views for
   * null.
   */
  private LeadVolumeSingleLineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevronIv,
      @NonNull TextView title, @NonNull TextView value, @NonNull ShimmerLayout valueShimmerLayout) {
    this.rootView = rootView;
    this.chevronIv = chevronIv;
    this.title = title;
    this.value = value;
    this.valueShimmerLayout = valueShimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadVolumeSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates the root without layout params taken from the layout
    // file, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadVolumeSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, and
    // attaching is then done by hand. If attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_lead_volume_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LeadVolumeSingleLineBinding.bind(root);
  }

  @NonNull
  public static LeadVolumeSingleLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.chevron_iv;
      ImageView chevronIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_shimmer_layout;
      ShimmerLayout valueShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueShimmerLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LeadVolumeSingleLineBinding((ConstraintLayout) rootView, chevronIv, title, value,
          valueShimmerLayout);
    }
    // For example, if chevron_iv is found but title is not, id still holds R.id.title, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
