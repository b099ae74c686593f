/*
 * Binds the row_item_ol_learn_more layout, giving typed access to its LinearLayout root and its
 * single learn-more button. inflate builds the tree and hands it to bind. bind finds the button by
 * id and either constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class RowItemOlLearnMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button olRowLearnMoreButton;

  private RowItemOlLearnMoreBinding(@NonNull LinearLayout rootView,
      @NonNull Button olRowLearnMoreButton) {
    this.rootView = rootView;
    this.olRowLearnMoreButton = olRowLearnMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemOlLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root and
    // supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemOlLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_item_ol_learn_more, parent, false);
    // Passing attachToParent as true requires a non-null parent. The root is added here rather
    // than by the inflater so that bind receives the row itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemOlLearnMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // With a single lookup, id needs setting only on the failure path before the break.
      Button olRowLearnMoreButton = ViewBindings.findChildViewById(rootView, R.id.olRowLearnMoreButton);
      if (olRowLearnMoreButton == null) {
        id = R.id.olRowLearnMoreButton;
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new RowItemOlLearnMoreBinding((LinearLayout) rootView, olRowLearnMoreButton);
    }
    // Turns the numeric id into its resource name, so a layout lacking the button fails loudly
    // with that name instead of yielding a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
