/*
 * Binds the edit field with button layout: a LinearLayout root, the AngiTextInput under
 * editTextLayout and the MaterialButton under view_edit_field_send_button. Inflation always goes
 * through bind. bind checks the two child views in order and throws a NullPointerException naming
 * the first missing id, so every field of a returned binding is non-null. The container field and
 * the root refer to the same LinearLayout.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.input.AngiTextInput;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class EditFieldWithButtonBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AngiTextInput editTextLayout;

  @NonNull
  public final LinearLayout viewEditFieldContainer;

  @NonNull
  public final MaterialButton viewEditFieldSendButton;

  private EditFieldWithButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AngiTextInput editTextLayout,
      @NonNull LinearLayout viewEditFieldContainer,
      @NonNull MaterialButton viewEditFieldSendButton) {
    this.rootView = rootView;
    this.editTextLayout = editTextLayout;
    this.viewEditFieldContainer = viewEditFieldContainer;
    this.viewEditFieldSendButton = viewEditFieldSendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFieldWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFieldWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout params. The addView call does the attaching
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_angi_edit_field_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFieldWithButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.editTextLayout;
      AngiTextInput editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and cannot be missing.
      LinearLayout viewEditFieldContainer = (LinearLayout) rootView;

      // findChildViewById searches the root's descendants, so this fails if the button is not
      // inside the layout.
      id = R.id.view_edit_field_send_button;
      MaterialButton viewEditFieldSendButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEditFieldSendButton == null) {
        break missingId;
      }

      return new EditFieldWithButtonBinding((LinearLayout) rootView, editTextLayout,
          viewEditFieldContainer, viewEditFieldSendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
