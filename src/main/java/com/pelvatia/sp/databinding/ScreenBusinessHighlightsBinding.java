/*
 * Collects the six ID'd views of the business-highlights screen into final fields: back button,
 * list container, submit and dismiss controls, error text and progress indicator. Callers either
 * inflate the layout into an existing parent, which then serves as root, or call bind on a view
 * tree that is already built. bind checks the IDs in declaration order and stops at the first
 * missing one. A view removed from the layout therefore surfaces as an exception at bind time
 * rather than later.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

/**
 * Binding for screen_business_highlights: one field per view with an ID, set once by bind.
 */
public final class ScreenBusinessHighlightsBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate, this is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView businessHighlightsToolbarBackButton;

  @NonNull
  public final LinearLayout businessHighlightsList;

  @NonNull
  public final Button businessHighlightsSubmitButton;

  @NonNull
  public final TextView businessHighlightsDismissButton;

  @NonNull
  public final TextView businessHighlightsErrorText;

  /**
   * The lookup casts to MaterialProgressView. A view of another type under this ID fails with a
   * ClassCastException at the assignment, not with the missing-view error below.
   */
  @NonNull
  public final MaterialProgressView progress;

  private ScreenBusinessHighlightsBinding(@NonNull View rootView, @NonNull ImageView businessHighlightsToolbarBackButton, @NonNull LinearLayout businessHighlightsList, @NonNull Button businessHighlightsSubmitButton, @NonNull TextView businessHighlightsDismissButton, @NonNull TextView businessHighlightsErrorText, @NonNull MaterialProgressView progress) {
    this.rootView = rootView;
    this.businessHighlightsToolbarBackButton = businessHighlightsToolbarBackButton;
    this.businessHighlightsList = businessHighlightsList;
    this.businessHighlightsSubmitButton = businessHighlightsSubmitButton;
    this.businessHighlightsDismissButton = businessHighlightsDismissButton;
    this.businessHighlightsErrorText = businessHighlightsErrorText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBusinessHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Objects.requireNonNull throws a NullPointerException with the message parent, so a null
    // parent fails here rather than after inflation has produced a detached view.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent because a non-null root is passed; the returned view
    // is ignored.
    inflater.inflate(R.layout.screen_business_highlights, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenBusinessHighlightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first ID checked. If the back button is missing, the exception names
      // business_highlights_toolbar_back_button and no later view is looked up.
      id = R.id.business_highlights_toolbar_back_button;
      ImageView businessHighlightsToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (businessHighlightsToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.business_highlights_list;
      LinearLayout businessHighlightsList = ViewBindings.findChildViewById(rootView, id);
      if (businessHighlightsList == null) {
        break missingId;
      }

      id = R.id.business_highlights_submit_button;
      Button businessHighlightsSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (businessHighlightsSubmitButton == null) {
        break missingId;
      }

      id = R.id.business_highlights_dismiss_button;
      TextView businessHighlightsDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (businessHighlightsDismissButton == null) {
        break missingId;
      }

      id = R.id.business_highlights_error_text;
      TextView businessHighlightsErrorText = ViewBindings.findChildViewById(rootView, id);
      if (businessHighlightsErrorText == null) {
        break missingId;
      }

      // Other layouts in this package also use R.id.progress; here it must resolve to a
      // MaterialProgressView inside this root.
      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null, which is what makes the @NonNull on
      // every field hold.
      return new ScreenBusinessHighlightsBinding(rootView, businessHighlightsToolbarBackButton, businessHighlightsList, businessHighlightsSubmitButton, businessHighlightsDismissButton, businessHighlightsErrorText, progress);
    }
    // id still holds the ID whose lookup failed; for example, it is R.id.progress if only the
    // progress view was removed from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
