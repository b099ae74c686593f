/*
 * Wraps the insight box component layout, exposing the box's base container and its three child
 * widgets as typed fields. inflate builds the layout and hands the root to bind. bind finds the
 * three child views by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ComponentInsightBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout insightBoxBase;

  @NonNull
  public final TextView insightBoxCTA;

  @NonNull
  public final AppCompatImageView insightBoxIcon;

  @NonNull
  public final TextView insightBoxMessage;

  private ComponentInsightBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout insightBoxBase, @NonNull TextView insightBoxCTA,
      @NonNull AppCompatImageView insightBoxIcon, @NonNull TextView insightBoxMessage) {
    this.rootView = rootView;
    this.insightBoxBase = insightBoxBase;
    this.insightBoxCTA = insightBoxCTA;
    this.insightBoxIcon = insightBoxIcon;
    this.insightBoxMessage = insightBoxMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInsightBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInsightBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. If attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.component_insight_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInsightBoxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      // The root serves as the base container. This cast throws ClassCastException before any
      // child lookup if the layout's root is not a ConstraintLayout.
      ConstraintLayout insightBoxBase = (ConstraintLayout) rootView;

      id = R.id.insightBoxCTA;
      TextView insightBoxCTA = ViewBindings.findChildViewById(rootView, id);
      if (insightBoxCTA == null) {
        break missingId;
      }

      id = R.id.insightBoxIcon;
      AppCompatImageView insightBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (insightBoxIcon == null) {
        break missingId;
      }

      id = R.id.insightBoxMessage;
      TextView insightBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (insightBoxMessage == null) {
        break missingId;
      }

      return new ComponentInsightBoxBinding((ConstraintLayout) rootView, insightBoxBase,
          insightBoxCTA, insightBoxIcon, insightBoxMessage);
    }
    // This is reached only when a break leaves the block. id still holds the ID whose lookup
    // returned null, and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
