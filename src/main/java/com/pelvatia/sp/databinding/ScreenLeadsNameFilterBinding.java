/*
 * Binds the screen_leads_name_filter layout, inflated straight into a caller-given parent, to
 * final fields: a toolbar view, a search input and its layout, an empty-state text and divider,
 * and a list. Since the views are added to parent, parent doubles as the root that bind searches
 * and getRoot returns. bind checks the six IDs in order and throws, naming the first one not
 * found.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView;

import java.util.Objects;

/**
 * Binding for screen_leads_name_filter: one field per view with an ID, set once by bind.
 */
public final class ScreenLeadsNameFilterBinding implements ViewBinding {
  /**
   * Typed View because it is the caller's parent, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SpToolbarView spToolbarView;

  @NonNull
  public final TextInputLayout searchLeadNameFilterInputLayout;

  @NonNull
  public final TextInputEditText searchLeadNameInput;

  @NonNull
  public final TextView leadNameFilterEmptyStateText;

  /**
   * A plain View: bind only requires that some view carries this ID.
   */
  @NonNull
  public final View leadNameFilterEmptyStateDivider;

  @NonNull
  public final RecyclerView leadNameFilterAutocompleteRv;

  private ScreenLeadsNameFilterBinding(@NonNull View rootView, @NonNull SpToolbarView spToolbarView, @NonNull TextInputLayout searchLeadNameFilterInputLayout, @NonNull TextInputEditText searchLeadNameInput, @NonNull TextView leadNameFilterEmptyStateText, @NonNull View leadNameFilterEmptyStateDivider, @NonNull RecyclerView leadNameFilterAutocompleteRv) {
    this.rootView = rootView;
    this.spToolbarView = spToolbarView;
    this.searchLeadNameFilterInputLayout = searchLeadNameFilterInputLayout;
    this.searchLeadNameInput = searchLeadNameInput;
    this.leadNameFilterEmptyStateText = leadNameFilterEmptyStateText;
    this.leadNameFilterEmptyStateDivider = leadNameFilterEmptyStateDivider;
    this.leadNameFilterAutocompleteRv = leadNameFilterAutocompleteRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload because the layout is always inflated into parent.
   */
  @NonNull
  public static ScreenLeadsNameFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's views end up inside
    // parent and the return value is not needed.
    inflater.inflate(R.layout.screen_leads_name_filter, parent);
    // bind gets parent, not the inflated view, so the lookups search everything parent holds.
    return bind(parent);
  }

  @NonNull
  public static ScreenLeadsNameFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sp_toolbar_view;
      SpToolbarView spToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (spToolbarView == null) {
        break missingId;
      }

      id = R.id.search_lead_name_filter_input_layout;
      TextInputLayout searchLeadNameFilterInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLeadNameFilterInputLayout == null) {
        break missingId;
      }

      id = R.id.search_lead_name_input;
      TextInputEditText searchLeadNameInput = ViewBindings.findChildViewById(rootView, id);
      if (searchLeadNameInput == null) {
        break missingId;
      }

      id = R.id.lead_name_filter_empty_state_text;
      TextView leadNameFilterEmptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (leadNameFilterEmptyStateText == null) {
        break missingId;
      }

      id = R.id.lead_name_filter_empty_state_divider;
      View leadNameFilterEmptyStateDivider = ViewBindings.findChildViewById(rootView, id);
      if (leadNameFilterEmptyStateDivider == null) {
        break missingId;
      }

      id = R.id.lead_name_filter_autocomplete_rv;
      RecyclerView leadNameFilterAutocompleteRv = ViewBindings.findChildViewById(rootView, id);
      if (leadNameFilterAutocompleteRv == null) {
        break missingId;
      }

      // No cast: the root passes through as the View it was given.
      return new ScreenLeadsNameFilterBinding(rootView, spToolbarView, searchLeadNameFilterInputLayout, searchLeadNameInput, leadNameFilterEmptyStateText, leadNameFilterEmptyStateDivider, leadNameFilterAutocompleteRv);
    }
    // For example, with the toolbar, input layout and input found but no
    // lead_name_filter_empty_state_text, id is that ID and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
