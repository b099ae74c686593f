/*
 * Turns the too-few-reviews dialog layout into a typed binding. Both inflate overloads build the
 * view tree from the layout resource and pass its root to bind. bind looks up the four required
 * children by id and either returns a binding holding all of them or throws, naming the first one
 * it could not find. The binding keeps only these final view references, with the ConstraintLayout
 * root exposed through getRoot.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norrino.pros.R;

public final class DialogTooFewReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton requestReviewsButton;

  @NonNull
  public final TextView title;

  private DialogTooFewReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView message,
      @NonNull MaterialButton requestReviewsButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
    this.requestReviewsButton = requestReviewsButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooFewReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooFewReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout params, and the attach step is
    // done by hand below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.dialog_too_few_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooFewReviewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out on a null leaves it on the missing
    // view. For example, with no message view, the exception text ends in the resource name for
    // message, in the form package:id/message.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.requestReviewsButton;
      MaterialButton requestReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestReviewsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTooFewReviewsBinding((ConstraintLayout) rootView, closeButton, message,
          requestReviewsButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
