/*
 * Wraps a get-started card: a MaterialCardView root with a dismiss ImageView, two ImageViews named
 * dot1 and dot2, and three TextViews. inflate creates the card, optionally under a parent, and
 * passes it to bind. bind looks up all six children one after another and builds the binding only
 * when every one is present. It stops at the first missing view and throws a NullPointerException
 * naming that view's id. The six public fields are therefore all non-null on any instance that is
 * returned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norrino.pros.R;

public final class ListitemPayforallGetStartedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The three ImageView fields and the three TextView fields are each filled from a lookup by the
   * matching id in bind.
   */
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private ListitemPayforallGetStartedBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView dismissButton, @NonNull ImageView dot1, @NonNull ImageView dot2,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card comes back detached and without parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The explicit addView below is the only place the
    // card can join a parent, and it fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.listitem_payforall_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallGetStartedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is dismiss_button, dot1, dot2, text1, text2, text3, and id always holds the view
      // being checked. For example, if the first four lookups succeed but text2 is absent, the
      // break leaves id at R.id.text2 and the message names it, even if text3 is also absent.
      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Runs only after all six lookups succeeded. The cast requires the root to be a
      // MaterialCardView and throws ClassCastException otherwise.
      return new ListitemPayforallGetStartedBinding((MaterialCardView) rootView, dismissButton,
          dot1, dot2, text1, text2, text3);
    }
    // getResourceName makes the error readable by turning the numeric id into its resource name
    // before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
