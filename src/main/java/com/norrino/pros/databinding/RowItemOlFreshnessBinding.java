/*
 * Wraps the row_item_ol_freshness layout, a card holding an icon and three text views. inflate
 * inflates the card detached, adds it to the parent only when asked, and passes it to bind. bind
 * finds each child by id in a fixed order. It then either builds the holder or throws naming the
 * first absent id. getRoot hands back the CardView itself.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RowItemOlFreshnessBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot's covariant return gives callers the card without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView olRowFreshnessBoldText;

  @NonNull
  public final ImageView olRowFreshnessIcon;

  @NonNull
  public final TextView olRowFreshnessNormalText;

  @NonNull
  public final TextView submittedText;

  private RowItemOlFreshnessBinding(@NonNull CardView rootView,
      @NonNull TextView olRowFreshnessBoldText, @NonNull ImageView olRowFreshnessIcon,
      @NonNull TextView olRowFreshnessNormalText, @NonNull TextView submittedText) {
    this.rootView = rootView;
    this.olRowFreshnessBoldText = olRowFreshnessBoldText;
    this.olRowFreshnessIcon = olRowFreshnessIcon;
    this.olRowFreshnessNormalText = olRowFreshnessNormalText;
    this.submittedText = submittedText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemOlFreshnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate: with no parent, the root's layout_ attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemOlFreshnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the card, not the parent, comes back; a manual addView follows
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_item_ol_freshness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemOlFreshnessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup to fail decides the message; e.g. with both olRowFreshnessIcon and
      // submittedText missing, only olRowFreshnessIcon is reported because the break happens at
      // the icon check.
      id = R.id.olRowFreshnessBoldText;
      TextView olRowFreshnessBoldText = ViewBindings.findChildViewById(rootView, id);
      if (olRowFreshnessBoldText == null) {
        break missingId;
      }

      id = R.id.olRowFreshnessIcon;
      ImageView olRowFreshnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (olRowFreshnessIcon == null) {
        break missingId;
      }

      id = R.id.olRowFreshnessNormalText;
      TextView olRowFreshnessNormalText = ViewBindings.findChildViewById(rootView, id);
      if (olRowFreshnessNormalText == null) {
        break missingId;
      }

      id = R.id.submittedText;
      TextView submittedText = ViewBindings.findChildViewById(rootView, id);
      if (submittedText == null) {
        break missingId;
      }

      // The cast happens after all four children are found, so a root that is not a CardView
      // throws ClassCastException rather than the missing-view error.
      return new RowItemOlFreshnessBinding((CardView) rootView, olRowFreshnessBoldText,
          olRowFreshnessIcon, olRowFreshnessNormalText, submittedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
