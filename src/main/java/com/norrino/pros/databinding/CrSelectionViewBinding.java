/*
 * Binds the cr_selection_view layout, whose root is a CRSelectionView, to its list container,
 * spinner and question title. inflate always routes the new root through bind. bind looks up the
 * three children by ID in order and throws a NullPointerException naming the first missing one.
 * The root is also exposed a second time as selectionView.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.CRSelectionView;

public final class CrSelectionViewBinding implements ViewBinding {
  @NonNull
  private final CRSelectionView rootView;

  @NonNull
  public final LinearLayout creditRequestListContainer;

  @NonNull
  public final Spinner otherSpinner;

  @NonNull
  public final TextView questionTitle;

  /**
   * Set from the root itself, not a child lookup, so selectionView and getRoot() are the same
   * CRSelectionView.
   */
  @NonNull
  public final CRSelectionView selectionView;

  private CrSelectionViewBinding(@NonNull CRSelectionView rootView,
      @NonNull LinearLayout creditRequestListContainer, @NonNull Spinner otherSpinner,
      @NonNull TextView questionTitle, @NonNull CRSelectionView selectionView) {
    this.rootView = rootView;
    this.creditRequestListContainer = creditRequestListContainer;
    this.otherSpinner = otherSpinner;
    this.questionTitle = questionTitle;
    this.selectionView = selectionView;
  }

  @Override
  @NonNull
  public CRSelectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cr_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrSelectionViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding that ID, so the code after the block
    // reports which child was absent.
    missingId: {
      id = R.id.credit_request_list_container;
      LinearLayout creditRequestListContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditRequestListContainer == null) {
        break missingId;
      }

      id = R.id.other_spinner;
      Spinner otherSpinner = ViewBindings.findChildViewById(rootView, id);
      if (otherSpinner == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // Cast only after all three children are found, so a root of another type throws
      // ClassCastException rather than the missing-ID error.
      CRSelectionView selectionView = (CRSelectionView) rootView;

      return new CrSelectionViewBinding((CRSelectionView) rootView, creditRequestListContainer,
          otherSpinner, questionTitle, selectionView);
    }
    // If other_spinner and question_title are both missing, the message names other_spinner
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
