/*
 * Binds the activity_payment_history layout, a LinearLayout root holding emptyTextView and
 * recyclerView, into an object with final references to them. inflate builds the tree and passes
 * its root to bind, which returns a complete binding or throws NullPointerException naming the
 * first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same LinearLayout object as rootView, so root and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTextView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent in place of the layout root. Attaching is
    // done by addView below, which throws NullPointerException if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // root is not looked up by id but taken from rootView by cast, so it can never be reported
      // missing; a root that is not a LinearLayout throws ClassCastException here, after both
      // child lookups passed.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityPaymentHistoryBinding((LinearLayout) rootView, emptyTextView, recyclerView,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
