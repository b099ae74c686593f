/*
 * Gives typed access to the ld_section_history layout: a FrameLayout root holding a TextView and a
 * LinearLayout. bind finds both children by id and throws if either is absent, and both inflate
 * overloads delegate to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LdSectionHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ldHistorySectionEmpty;

  @NonNull
  public final LinearLayout ldHistorySectionItemContainer;

  private LdSectionHistoryBinding(@NonNull FrameLayout rootView, @NonNull TextView ldHistorySectionEmpty,
      @NonNull LinearLayout ldHistorySectionItemContainer) {
    this.rootView = rootView;
    this.ldHistorySectionEmpty = ldHistorySectionEmpty;
    this.ldHistorySectionItemContainer = ldHistorySectionItemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionHistoryBinding bind(@NonNull View rootView) {
    // Lookups run in order; if ldHistorySectionItemContainer is absent, the TextView was already
    // found and id equals R.id.ldHistorySectionItemContainer, so the exception names that
    // resource.
    int id;
    missingId: {
      id = R.id.ldHistorySectionEmpty;
      TextView ldHistorySectionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ldHistorySectionEmpty == null) {
        break missingId;
      }

      id = R.id.ldHistorySectionItemContainer;
      LinearLayout ldHistorySectionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ldHistorySectionItemContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a FrameLayout.
      return new LdSectionHistoryBinding((FrameLayout) rootView, ldHistorySectionEmpty,
          ldHistorySectionItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LdSectionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false returns the inflated root for bind; parent only supplies layout params here and must
    // be non-null when attachToParent is true, since it receives the view below.
    View root = inflater.inflate(R.layout.ld_section_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
