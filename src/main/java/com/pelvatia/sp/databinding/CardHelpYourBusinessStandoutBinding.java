/*
 * Wraps the card_help_your_business_standout layout. The inflate overloads build the view tree and
 * hand its root to bind. bind looks up the one required button and returns an instance holding the
 * card root and that button. Callers place the card through getRoot and reach the button through
 * learnMoreButton.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardHelpYourBusinessStandoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button learnMoreButton;

  private CardHelpYourBusinessStandoutBinding(@NonNull CardView rootView, @NonNull Button learnMoreButton) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHelpYourBusinessStandoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHelpYourBusinessStandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // addView below does the attaching. Passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.card_help_your_business_standout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHelpYourBusinessStandoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.learn_more_button;
      Button learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      return new CardHelpYourBusinessStandoutBinding((CardView) rootView, learnMoreButton);
    }
    // Reached only through the break, with id still holding the resource that was not found, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
