/*
 * Gives typed access to a credential row with a LinearLayout root holding a title and a
 * description text. inflate builds the row and passes it to bind, which finds both texts before
 * the private constructor runs. The snake_case IDs credential_title and credential_description
 * surface here as camelCase fields.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * The sibling class ViewProfileCredentialsItemRowBinding uses the same two ID constants but
 * expects a ConstraintLayout root. Binding a view with the wrong class passes both lookups and
 * then fails at the cast.
 */
public final class ViewProfileCredentialItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView credentialDescription;

  @NonNull
  public final TextView credentialTitle;

  private ViewProfileCredentialItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView credentialDescription, @NonNull TextView credentialTitle) {
    this.rootView = rootView;
    this.credentialDescription = credentialDescription;
    this.credentialTitle = credentialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileCredentialItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static ViewProfileCredentialItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_credential_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileCredentialItemRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The description is looked up before the title. If both are absent, credential_description is
    // the ID named in the exception.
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

      // The cast runs after both lookups, so a non-LinearLayout root throws ClassCastException.
      return new ViewProfileCredentialItemRowBinding((LinearLayout) rootView, credentialDescription,
          credentialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
