/*
 * Wraps the lead_name_autocomplete_item row, a LinearLayout with one text view, so callers reach
 * that view without findViewById. inflate always goes through bind, and bind either returns an
 * instance with every field set or throws, never one holding a null.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for lead_name_autocomplete_item: one field per view with an ID, set once by bind.
 */
public final class LeadNameAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leadNameAutocompleteMemberName;

  private LeadNameAutocompleteItemBinding(@NonNull LinearLayout rootView, @NonNull TextView leadNameAutocompleteMemberName) {
    this.rootView = rootView;
    this.leadNameAutocompleteMemberName = leadNameAutocompleteMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadNameAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the row has no parent yet, so its root LayoutParams are not generated,
    // and the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadNameAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lead_name_autocomplete_item, parent, false);
    // attachToParent true with a null parent fails at this call, so a parent must be passed
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadNameAutocompleteItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the lookup is what lets the error path after the block name the missing
      // view.
      id = R.id.lead_name_autocomplete_member_name;
      TextView leadNameAutocompleteMemberName = ViewBindings.findChildViewById(rootView, id);
      if (leadNameAutocompleteMemberName == null) {
        break missingId;
      }

      return new LeadNameAutocompleteItemBinding((LinearLayout) rootView, leadNameAutocompleteMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name, ending in
    // id/lead_name_autocomplete_member_name, and is raised during bind instead of at a later use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
