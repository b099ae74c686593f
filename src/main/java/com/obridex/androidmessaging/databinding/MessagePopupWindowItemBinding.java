/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups; bind only rejects
 * null and casts.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MessagePopupWindowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MessagePopupWindowItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the TextView root; attachToParent true then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.message_popup_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePopupWindowItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView rather than
    // failing later. A non-null root of another class fails with ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessagePopupWindowItemBinding((TextView) rootView);
  }
}
