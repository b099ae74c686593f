/*
 * Binds the pipeline_loading_layout, a ConstraintLayout holding a message TextView, a ProgressBar
 * and a retry Button. inflate builds the tree and passes its root to bind. bind looks the three
 * children up in order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id it missed.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PipelineLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView localMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  private PipelineLoadingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView localMessage,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.localMessage = localMessage;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipelineLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the absent one. For example, with
    // localMessage and progressBar present but retry_button absent, the message names
    // retry_button.
    missingId: {
      id = R.id.localMessage;
      TextView localMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      // The cast expects a Button or a subclass; any other view type under retry_button throws
      // ClassCastException instead.
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new PipelineLoadingLayoutBinding((ConstraintLayout) rootView, localMessage, progressBar,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PipelineLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipelineLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false, so parent only shapes the layout params. The caller's
    // attachToParent flag decides the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pipeline_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
