/*
 * Binds the card_rar layout: a CardView root holding two RelativeLayout containers and the text
 * view rarOpenReviews. Either inflate overload inflates the tree unattached, adds it to the parent
 * on request, and passes the root to bind. bind resolves the three IDs in order. It returns only
 * when all are present and otherwise throws, naming the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardRarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The lookup in bind assigns this to RelativeLayout. A different container type under
   * rar_rel_lay_button would throw ClassCastException there.
   */
  @NonNull
  public final RelativeLayout rarRelLayButton;

  @NonNull
  public final RelativeLayout rarRelLayOpenReview;

  @NonNull
  public final TextView rarOpenReviews;

  private CardRarBinding(@NonNull CardView rootView, @NonNull RelativeLayout rarRelLayButton, @NonNull RelativeLayout rarRelLayOpenReview, @NonNull TextView rarOpenReviews) {
    this.rootView = rootView;
    this.rarRelLayButton = rarRelLayButton;
    this.rarRelLayOpenReview = rarRelLayOpenReview;
    this.rarOpenReviews = rarOpenReviews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies layout parameters. The actual attach
    // happens below when requested.
    View root = inflater.inflate(R.layout.card_rar, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break the error names exactly the view that was not
    // found.
    missingId: {
      id = R.id.rar_rel_lay_button;
      RelativeLayout rarRelLayButton = ViewBindings.findChildViewById(rootView, id);
      if (rarRelLayButton == null) {
        break missingId;
      }

      id = R.id.rar_rel_lay_open_review;
      RelativeLayout rarRelLayOpenReview = ViewBindings.findChildViewById(rootView, id);
      if (rarRelLayOpenReview == null) {
        break missingId;
      }

      id = R.id.rar_open_reviews;
      TextView rarOpenReviews = ViewBindings.findChildViewById(rootView, id);
      if (rarOpenReviews == null) {
        break missingId;
      }

      // The cast requires a CardView root.
      return new CardRarBinding((CardView) rootView, rarRelLayButton, rarRelLayOpenReview, rarOpenReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
