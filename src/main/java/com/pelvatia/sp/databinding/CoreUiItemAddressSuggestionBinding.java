/*
 * Wraps one inflated address suggestion row: a LinearLayout root with a first and a second line of
 * text. Each inflate call creates a new row and attaches it only when attachToParent is true. bind
 * checks that both text views exist before casting the root.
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

/** Typed handle to the views of core_ui_item_address_suggestion (a row of the library's address suggestions). */
public final class CoreUiItemAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView secondLine;

  private CoreUiItemAddressSuggestionBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLine,
      @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreUiItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreUiItemAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in the inflater call so that the row's own root, not the parent, is
    // returned and bound; attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.core_ui_item_address_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreUiItemAddressSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new CoreUiItemAddressSuggestionBinding((LinearLayout) rootView, firstLine, secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
