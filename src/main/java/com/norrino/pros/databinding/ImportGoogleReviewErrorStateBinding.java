/*
 * Binds the import-Google-review error-state layout, R.layout.import_google_review_error_state, to
 * five typed child views plus its ConstraintLayout root. It can be inflated on its own.
 * GoogleReviewsListBinding.bind also binds it on the view found under error_view, and that view
 * must then be this layout's ConstraintLayout top for the root cast to succeed. bind either
 * returns a complete binding or throws for the first missing child.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ImportGoogleReviewErrorStateBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View; no subtype is cast, so any view type under the divider id is accepted.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final LinearLayout linearLayout2;

  @androidx.annotation.NonNull
  public final PrimaryButton primaryButton;

  @androidx.annotation.NonNull
  public final TextView subTitle;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * Called only from bind, with every reference already checked for presence.
   */
  private ImportGoogleReviewErrorStateBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull LinearLayout linearLayout2,
      @androidx.annotation.NonNull PrimaryButton primaryButton, @androidx.annotation.NonNull TextView subTitle,
      @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.linearLayout2 = linearLayout2;
    this.primaryButton = primaryButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImportGoogleReviewErrorStateBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ImportGoogleReviewErrorStateBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added by hand if requested, so bind always receives this layout's
    // own root.
    View root = inflater.inflate(R.layout.import_google_review_error_state, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ImportGoogleReviewErrorStateBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      // Untyped lookup: this step can fail only by absence, never by a cast.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.primary_button;
      PrimaryButton primaryButton = (PrimaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // Lookups search beneath rootView only, so when this is bound from the reviews list, these
      // sub_title and title views are the ones inside the included layout.
      id = R.id.sub_title;
      TextView subTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImportGoogleReviewErrorStateBinding((ConstraintLayout) rootView, divider,
          linearLayout2, primaryButton, subTitle, title);
    }
    // id holds the id that failed; for example, it is primary_button when the button is the first
    // child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
