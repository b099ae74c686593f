/*
 * Binds the radio_selection_item layout, a LinearLayout holding a label and a radio button, to
 * final fields. inflate creates the tree and passes it to bind. bind casts the root, looks up the
 * two children by ID in order, and throws naming the first ID it cannot find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/** Typed handle to the views of radio_selection_item (a row of the radio selection dialog); item is the root. */
public final class RadioSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton radioButton;

  private RadioSelectionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView label, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.item = item;
    this.label = label;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout, not the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.radio_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done here, so only label and radio_button can trigger the missing-ID error; a
      // root that is not a LinearLayout fails with ClassCastException before any ID is set.
      LinearLayout item = (LinearLayout) rootView;

      // label is checked before radio_button, so if both are absent the exception names label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as item, so both fields refer to one
      // view.
      return new RadioSelectionItemBinding((LinearLayout) rootView, item, label, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
