/*
 * Wraps a layout whose only view is an HaEditText root, so getRoot and noteBodyEt return the same
 * object and bind needs no id lookup.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;
import com.norrino.pros.views.HaEditText;

public final class ActivityAddEditNoteBinding implements ViewBinding {
  @NonNull
  private final HaEditText rootView;

  @NonNull
  public final HaEditText noteBodyEt;

  private ActivityAddEditNoteBinding(@NonNull HaEditText rootView, @NonNull HaEditText noteBodyEt) {
    this.rootView = rootView;
    this.noteBodyEt = noteBodyEt;
  }

  @Override
  @NonNull
  public HaEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the HaEditText root that bind casts.
    View root = inflater.inflate(R.layout.activity_add_edit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditNoteBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would yield a binding
    // whose NonNull fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The note field is the root itself, not a child; any other view type throws
    // ClassCastException.
    HaEditText noteBodyEt = (HaEditText) rootView;

    return new ActivityAddEditNoteBinding((HaEditText) rootView, noteBodyEt);
  }
}
