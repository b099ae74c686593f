/*
 * Binds the note-editing screen from fragment_note: a ConstraintLayout root with a divider, a
 * loading indicator, an editable text field, a save button and an included toolbar. bind resolves
 * these views in a fixed order and wraps the toolbar's view in its own CustomToolbarBinding. If
 * any view is missing, it throws naming the first missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class NoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final EditText noteContent;

  @NonNull
  public final PrimaryButton saveButton;

  /**
   * Nested binding for the toolbar sub-tree, so the toolbar's children are reached through this
   * field rather than directly.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private NoteBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull LinearLayout loadingIndicator, @NonNull EditText noteContent,
      @NonNull PrimaryButton saveButton, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.loadingIndicator = loadingIndicator;
    this.noteContent = noteContent;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other inflate overloads, parent supplies layout params only. With attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.noteContent;
      EditText noteContent = ViewBindings.findChildViewById(rootView, id);
      if (noteContent == null) {
        break missingId;
      }

      id = R.id.saveButton;
      PrimaryButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar is an included layout. Its typed children
      // come from the nested bind call below, which runs only after this null check passes.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new NoteBinding((ConstraintLayout) rootView, divider, loadingIndicator, noteContent,
          saveButton, binding_toolbar);
    }
    // Reached only via break, with id naming the lookup that returned null, for example the
    // saveButton ID when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
