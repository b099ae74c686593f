/*
 * Binds the first-responder layout, a ConstraintLayout root holding a Barrier, two ImageViews and
 * a TextView, to typed fields. Both inflate overloads end in bind, which finds each child by ID
 * and throws a NullPointerException naming the first one absent. The containerView field is not
 * looked up: it is the root itself, so it and getRoot() return the same object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FirstResponderBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper placed by the edges of the views it references and is
   * not drawn; it is still bound and checked like any other child.
   */
  @androidx.annotation.NonNull
  public final Barrier barrierLeft;

  /**
   * Same instance as rootView, assigned from it in bind rather than found by ID.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout containerView;

  @androidx.annotation.NonNull
  public final ImageView customize;

  @androidx.annotation.NonNull
  public final ImageView info;

  @androidx.annotation.NonNull
  public final TextView message;

  private FirstResponderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull Barrier barrierLeft,
      @androidx.annotation.NonNull ConstraintLayout containerView,
      @androidx.annotation.NonNull ImageView customize, @androidx.annotation.NonNull ImageView info,
      @androidx.annotation.NonNull TextView message) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.containerView = containerView;
    this.customize = customize;
    this.info = info;
    this.message = message;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FirstResponderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent to resolve its layout params against.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FirstResponderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout itself, which addView then
    // attaches on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.first_responder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FirstResponderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    // Each lookup sets id first, so a break leaves behind the ID of the view that was not found.
    missingId: {
      id = R.id.barrierLeft;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException after barrierLeft is found and before customize
      // is looked up.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.customize;
      ImageView customize = ViewBindings.findChildViewById(rootView, id);
      if (customize == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new FirstResponderBinding((ConstraintLayout) rootView, barrierLeft, containerView,
          customize, info, message);
    }
    // Runs only after a break; for example, if info and message are both missing, the break at
    // info fires first and the message names info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
