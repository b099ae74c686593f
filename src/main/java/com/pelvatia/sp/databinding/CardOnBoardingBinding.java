/*
 * Wraps the card_on_boarding layout, whose CardView root holds one RecyclerView exposed as
 * onBoardingTaskRv. Both inflate overloads end in bind. bind requires that RecyclerView to be
 * present and otherwise throws, naming its ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardOnBoardingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only the view is exposed. Its adapter and layout manager are not set anywhere in this class.
   */
  @NonNull
  public final RecyclerView onBoardingTaskRv;

  private CardOnBoardingBinding(@NonNull CardView rootView, @NonNull RecyclerView onBoardingTaskRv) {
    this.rootView = rootView;
    this.onBoardingTaskRv = onBoardingTaskRv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root reaches bind whether or not it was attached, so a failed lookup throws only after
    // an attach has already happened.
    return bind(root);
  }

  @NonNull
  public static CardOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit, so a failure here always reports
    // on_boarding_task_rv.
    missingId: {
      id = R.id.on_boarding_task_rv;
      RecyclerView onBoardingTaskRv = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTaskRv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView and throws ClassCastException if it is
      // not.
      return new CardOnBoardingBinding((CardView) rootView, onBoardingTaskRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
