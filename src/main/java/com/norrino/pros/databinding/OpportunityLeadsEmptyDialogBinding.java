/*
 * Holds typed references to the close image, the LottieAnimationView, the PrimaryButton and the
 * title and subtitle text views in the opportunity_leads_empty_dialog layout. Both inflate
 * overloads end in bind. bind resolves the five children by id in a fixed order and either builds
 * the binding or throws with the first id that is absent. Once built, the fields are final and
 * non-null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OpportunityLeadsEmptyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LottieAnimationView emptyImage;

  @NonNull
  public final PrimaryButton gotItButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private OpportunityLeadsEmptyDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LottieAnimationView emptyImage, @NonNull PrimaryButton gotItButton, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.emptyImage = emptyImage;
    this.gotItButton = gotItButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityLeadsEmptyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityLeadsEmptyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout root rather than the parent. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.opportunity_leads_empty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OpportunityLeadsEmptyDialogBinding.bind(root);
  }

  @NonNull
  public static OpportunityLeadsEmptyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The lookup order close, empty_image, got_it_button, sub_title, title decides which id is
    // reported when several are absent. For example, if both got_it_button and title are missing,
    // the message names got_it_button, because the block is left at the first failure.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_image;
      LottieAnimationView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      PrimaryButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new OpportunityLeadsEmptyDialogBinding((LinearLayout) rootView, close, emptyImage,
          gotItButton, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
