/*
 * Binds the radio selection dialog's title, list and two buttons under a LinearLayout root. The
 * one-argument inflate gives a detached root; the three-argument form inflates without attaching,
 * adds the root to parent only when attachToParent is true, then binds it. bind looks up four IDs
 * in order, casts the root and throws naming the first ID it cannot find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/** Typed handle to the views of dialog_radio_selection (the library's radio selection dialog). */
public final class DialogRadioSelectionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout through the cast in bind, so getRoot returns the LinearLayout directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  private DialogRadioSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull RecyclerView recyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_radio_selection, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run negative_button, positive_button, recyclerview, title; if recyclerview is
    // missing, both buttons are found, id holds recyclerview at the break, and title is skipped.
    missingId: {
      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRadioSelectionBinding((LinearLayout) rootView, negativeButton,
          positiveButton, recyclerview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
