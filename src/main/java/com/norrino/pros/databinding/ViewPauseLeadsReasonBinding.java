/*
 * Binds a layout with a LinearLayout root and four required children: an answers container, a
 * ConstraintLayout child container and two text views. Either inflate overload passes the new root
 * to bind. bind checks the children one at a time and either builds the immutable wrapper or
 * throws for the first one absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewPauseLeadsReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answersContainer;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final TextView pauseLeadsWhyDescription;

  @NonNull
  public final TextView pauseLeadsWhyHeader;

  private ViewPauseLeadsReasonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answersContainer, @NonNull ConstraintLayout childContainer,
      @NonNull TextView pauseLeadsWhyDescription, @NonNull TextView pauseLeadsWhyHeader) {
    this.rootView = rootView;
    this.answersContainer = answersContainer;
    this.childContainer = childContainer;
    this.pauseLeadsWhyDescription = pauseLeadsWhyDescription;
    this.pauseLeadsWhyHeader = pauseLeadsWhyHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPauseLeadsReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPauseLeadsReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false gives the root the parent's layout params
    // while still returning the root itself, so bind receives the right view.
    View root = inflater.inflate(R.layout.view_pause_leads_reason, parent, false);
    // When true, the parent must be non-null, since it receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPauseLeadsReasonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    // The check order is answers_container, child_container, pause_leads_why_description, then
    // pause_leads_why_header. If the last two are both missing, only pause_leads_why_description
    // is named.
    missingId: {
      id = R.id.answers_container;
      LinearLayout answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) {
        break missingId;
      }

      id = R.id.child_container;
      ConstraintLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.pause_leads_why_description;
      TextView pauseLeadsWhyDescription = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsWhyDescription == null) {
        break missingId;
      }

      id = R.id.pause_leads_why_header;
      TextView pauseLeadsWhyHeader = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsWhyHeader == null) {
        break missingId;
      }

      // Every child reference is non-null at this point. The root cast needs the layout's top
      // element to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ViewPauseLeadsReasonBinding((LinearLayout) rootView, answersContainer,
          childContainer, pauseLeadsWhyDescription, pauseLeadsWhyHeader);
    }
    // id keeps the last value assigned before the break, which is exactly the resource whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
