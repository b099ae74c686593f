/*
 * Gives typed access to the single OK view of the dialog_bmt_advertise_success layout, whose root
 * must be a LinearLayout. Instances come from bind, called directly or through the inflate
 * overloads, which inflate the layout and pass its root along.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for dialog_bmt_advertise_success: one field per view with an ID, set once by bind.
 */
public final class DialogBmtAdvertiseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bmtAdvertiseSuccessDialogOkBtn;

  private DialogBmtAdvertiseSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView bmtAdvertiseSuccessDialogOkBtn) {
    this.rootView = rootView;
    this.bmtAdvertiseSuccessDialogOkBtn = bmtAdvertiseSuccessDialogOkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBmtAdvertiseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBmtAdvertiseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so bind receives the layout root. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bmt_advertise_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBmtAdvertiseSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bmt_advertise_success_dialog_ok_btn;
      // The field is typed TextView, so the layout may declare this view as a TextView or any
      // subclass; another view type fails with ClassCastException at this assignment.
      TextView bmtAdvertiseSuccessDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (bmtAdvertiseSuccessDialogOkBtn == null) {
        break missingId;
      }

      return new DialogBmtAdvertiseSuccessBinding((LinearLayout) rootView, bmtAdvertiseSuccessDialogOkBtn);
    }
    // Reached only through the break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
