/*
 * Binds the pause-leads-reason screen: a ConstraintLayout root whose children include two
 * containers, a loading indicator, two text views and a toolbar section with a binding of its own.
 * inflate builds the tree and passes its root to bind, which resolves each child in order. The
 * toolbar view is then handed to CustomToolbarBinding.bind, so callers reach the toolbar's
 * children through the nested binding. A binding is returned only when every lookup succeeds.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PauseLeadsReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout answersContainer;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextView pauseLeadsWhyDescription;

  @NonNull
  public final TextView pauseLeadsWhyHeader;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached as fields
   * of this object.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private PauseLeadsReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout answersContainer, @NonNull ConstraintLayout childContainer,
      @NonNull LinearLayout loadingIndicator, @NonNull TextView pauseLeadsWhyDescription,
      @NonNull TextView pauseLeadsWhyHeader, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.answersContainer = answersContainer;
    this.childContainer = childContainer;
    this.loadingIndicator = loadingIndicator;
    this.pauseLeadsWhyDescription = pauseLeadsWhyDescription;
    this.pauseLeadsWhyHeader = pauseLeadsWhyHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PauseLeadsReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PauseLeadsReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so parent only supplies layout params. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pause_leads_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PauseLeadsReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both loading_indicator and toolbar
      // missing, id still holds loading_indicator at the break, so that name appears in the
      // exception.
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

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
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

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because only CustomToolbarBinding works with its
      // concrete type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist. Any failure inside the nested bind
      // comes from CustomToolbarBinding, not from the missing-view report below.
      CustomToolbarBinding toolbarBinding = CustomToolbarBinding.bind(toolbar);

      return new PauseLeadsReasonBinding((ConstraintLayout) rootView, answersContainer,
          childContainer, loadingIndicator, pauseLeadsWhyDescription, pauseLeadsWhyHeader,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
