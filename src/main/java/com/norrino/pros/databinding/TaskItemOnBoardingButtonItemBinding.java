/*
 * Binds the onboarding button item layout. inflate builds
 * R.layout.task_item_on_boarding_button_item and passes the root to bind, which finds the text
 * view by ID and stores it together with the root. The container field and rootView hold the same
 * RelativeLayout.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class TaskItemOnBoardingButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final RelativeLayout container;

  private TaskItemOnBoardingButtonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonText, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemOnBoardingButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemOnBoardingButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_item_on_boarding_button_item, parent, false);
    // The binding always wraps the item root because attaching is done here. attachToParent true
    // with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemOnBoardingButtonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If button_text is missing, id still holds its value after the break, so the thrown message
      // names it.
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast and not looked up. A root of any
      // other type throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new TaskItemOnBoardingButtonItemBinding((RelativeLayout) rootView, buttonText,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
