/*
 * Holds the admin-access layout's root and its one OK button, so screen code reaches the button
 * through a typed field instead of looking it up each time. Both inflate overloads end in bind,
 * which finds the button under the root, casts the root to LinearLayout and builds the instance.
 * If the button is absent, bind throws a NullPointerException naming the missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_angi_pay_admin_access: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPayAdminAccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button angiPayAdminAccessOkBtn;

  /**
   * Private, so every instance comes from bind with a button that was actually found.
   */
  private ScreenAngiPayAdminAccessBinding(@NonNull LinearLayout rootView, @NonNull Button angiPayAdminAccessOkBtn) {
    this.rootView = rootView;
    this.angiPayAdminAccessOkBtn = angiPayAdminAccessOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPayAdminAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAngiPayAdminAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root instead of the parent, while
    // the parent still supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.screen_angi_pay_admin_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAngiPayAdminAccessBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump straight to the error path, with id still
    // holding the ID that was not found, so the message ends with id/angi_pay_admin_access_ok_btn.
    missingId: {
      id = R.id.angi_pay_admin_access_ok_btn;
      Button angiPayAdminAccessOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPayAdminAccessOkBtn == null) {
        break missingId;
      }

      return new ScreenAngiPayAdminAccessBinding((LinearLayout) rootView, angiPayAdminAccessOkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
