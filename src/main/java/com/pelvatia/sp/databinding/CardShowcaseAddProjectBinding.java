/*
 * Wraps the card_showcase_add_project layout, whose LinearLayout root holds a single Button. Both
 * inflate overloads end in bind. bind requires that button and throws, naming
 * project_showcase_add_button, if it is missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class CardShowcaseAddProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the button is exposed. Click handling is not set in this class.
   */
  @NonNull
  public final Button projectShowcaseAddButton;

  private CardShowcaseAddProjectBinding(@NonNull LinearLayout rootView, @NonNull Button projectShowcaseAddButton) {
    this.rootView = rootView;
    this.projectShowcaseAddButton = projectShowcaseAddButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShowcaseAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShowcaseAddProjectBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, with the flag below deciding the attach, so the root returned through bind
    // is the LinearLayout.
    View root = inflater.inflate(R.layout.card_showcase_add_project, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShowcaseAddProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view under this ID that is not a Button throws ClassCastException at this assignment.
      id = R.id.project_showcase_add_button;
      Button projectShowcaseAddButton = ViewBindings.findChildViewById(rootView, id);
      if (projectShowcaseAddButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new CardShowcaseAddProjectBinding((LinearLayout) rootView, projectShowcaseAddButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
