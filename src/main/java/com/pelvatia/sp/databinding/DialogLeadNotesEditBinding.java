/*
 * Gives typed access to five views of the notes-edit dialog after they are inflated into a
 * caller-supplied parent. inflate adds the layout's views to that parent and then calls bind on
 * the parent, so the binding's root is the parent itself rather than a view from the layout. bind
 * looks up each required ID in a fixed order and either builds the binding or throws naming the
 * first ID it could not find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

/**
 * Binding for dialog_lead_notes_edit: one field per view with an ID, set once by bind.
 */
public final class DialogLeadNotesEditBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextView notesLimitCount;

  @NonNull
  public final Button updateNotesBtn;

  @NonNull
  public final MaterialProgressView progress;

  private DialogLeadNotesEditBinding(@NonNull View rootView, @NonNull ImageView closeBtn, @NonNull EditText notesEditText, @NonNull TextView notesLimitCount, @NonNull Button updateNotesBtn, @NonNull MaterialProgressView progress) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.notesEditText = notesEditText;
    this.notesLimitCount = notesLimitCount;
    this.updateNotesBtn = updateNotesBtn;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeadNotesEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the views go straight into parent and bind then searches it; a null
    // parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dialog_lead_notes_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogLeadNotesEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the missing
    // view. If close_btn is found but notes_edit_text is not, the block exits there and the
    // remaining three IDs are never looked up.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notes_limit_count;
      TextView notesLimitCount = ViewBindings.findChildViewById(rootView, id);
      if (notesLimitCount == null) {
        break missingId;
      }

      id = R.id.update_notes_btn;
      Button updateNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateNotesBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new DialogLeadNotesEditBinding(rootView, closeBtn, notesEditText, notesLimitCount, updateNotesBtn, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
