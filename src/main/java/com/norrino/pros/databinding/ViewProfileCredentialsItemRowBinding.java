/*
 * Gives typed access to a credential row whose root is a ConstraintLayout holding a title and a
 * description text. inflate builds the row and hands it to bind, which looks up both texts before
 * the private constructor runs, so both fields are always non-null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * ViewProfileCredentialItemRowBinding uses the same credential_title and credential_description
 * IDs but a LinearLayout root. Which class can bind a given view is decided by its root type
 * alone.
 */
public final class ViewProfileCredentialsItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView credentialDescription;

  @NonNull
  public final TextView credentialTitle;

  private ViewProfileCredentialsItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView credentialDescription, @NonNull TextView credentialTitle) {
    this.rootView = rootView;
    this.credentialDescription = credentialDescription;
    this.credentialTitle = credentialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileCredentialsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView, before bind
   * runs.
   */
  @NonNull
  public static ViewProfileCredentialsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_credentials_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileCredentialsItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // On a failed lookup, control jumps to the throw with id holding the missing ID. The
    // description is checked first, so it is reported when both texts are absent.
    missingId: {
      id = R.id.credential_description;
      TextView credentialDescription = ViewBindings.findChildViewById(rootView, id);
      if (credentialDescription == null) {
        break missingId;
      }

      id = R.id.credential_title;
      TextView credentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (credentialTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both texts are found. A row inflated from the
      // LinearLayout credential layout would therefore fail here with ClassCastException.
      return new ViewProfileCredentialsItemRowBinding((ConstraintLayout) rootView,
          credentialDescription, credentialTitle);
    }
    // Example: with the title missing, the message ends with id/credential_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
