/*
 * Binds the comment add/edit screen from fragment_review_add_edit_comment: a FrameLayout root with
 * a text-input component, a loading indicator, a save button and an included toolbar. bind
 * resolves these four in order and wraps the toolbar view in a nested CustomToolbarBinding. It
 * builds the binding only when all four are found; otherwise a NullPointerException reports the
 * first missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.inputtext.InputTextFieldComponent;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ReviewAddEditCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InputTextFieldComponent editText;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final PrimaryButton save;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private ReviewAddEditCommentBinding(@NonNull FrameLayout rootView,
      @NonNull InputTextFieldComponent editText, @NonNull LinearLayout loadingIndicator,
      @NonNull PrimaryButton save, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.loadingIndicator = loadingIndicator;
    this.save = save;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewAddEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewAddEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, parent must be non-null
    // because addView is called on it, and the returned root stays this layout.
    View root = inflater.inflate(R.layout.fragment_review_add_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewAddEditCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      InputTextFieldComponent editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.save;
      PrimaryButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Searched last, so a missing toolbar is reported only after editText, loading_indicator and
      // save were found. The nested bind below runs only once this view is non-null.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ReviewAddEditCommentBinding((FrameLayout) rootView, editText, loadingIndicator,
          save, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
