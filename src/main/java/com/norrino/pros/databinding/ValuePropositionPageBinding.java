/*
 * Binds a value proposition page made of a ConstraintLayout root holding a logo image, a header
 * text and a page image. bind requires all three children, checks them in field order and reports
 * the first absent ID. The inflate overloads only create the tree and pass it to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ValuePropositionPageBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView angiLogo;

  @androidx.annotation.NonNull
  public final TextView valuePropositionPageHeaderTextView;

  @androidx.annotation.NonNull
  public final ImageView valuePropositionPageImageView;

  private ValuePropositionPageBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView angiLogo,
      @androidx.annotation.NonNull TextView valuePropositionPageHeaderTextView,
      @androidx.annotation.NonNull ImageView valuePropositionPageImageView) {
    this.rootView = rootView;
    this.angiLogo = angiLogo;
    this.valuePropositionPageHeaderTextView = valuePropositionPageHeaderTextView;
    this.valuePropositionPageImageView = valuePropositionPageImageView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ValuePropositionPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ValuePropositionPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only lends layout params. The addView below attaches
    // the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.value_proposition_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ValuePropositionPageBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is written to id before its lookup, so a break reports the first missing view. For
      // example, if angiLogo is found but valuePropositionPageHeaderTextView is not, the page
      // image is never searched and the message names the header.
      id = R.id.angiLogo;
      ImageView angiLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (angiLogo == null) {
        break missingId;
      }

      id = R.id.valuePropositionPageHeaderTextView;
      // Cast to TextView, so a view of another class under this ID throws ClassCastException
      // instead of reaching the missing-ID path.
      TextView valuePropositionPageHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valuePropositionPageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.valuePropositionPageImageView;
      ImageView valuePropositionPageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (valuePropositionPageImageView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-ConstraintLayout root that
      // has all three children fails here with ClassCastException.
      return new ValuePropositionPageBinding((ConstraintLayout) rootView, angiLogo,
          valuePropositionPageHeaderTextView, valuePropositionPageImageView);
    }
    // Converts the stored numeric ID into its resource name for the exception message, which makes
    // the missing view identifiable without a lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
