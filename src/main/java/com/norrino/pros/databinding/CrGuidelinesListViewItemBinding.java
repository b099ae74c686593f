/*
 * Binds the guidelines list item layout, a LinearLayout holding one text view, to a typed field.
 * Both inflate overloads delegate to bind, which is the only caller of the private constructor.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CrGuidelinesListViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  private CrGuidelinesListViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrGuidelinesListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrGuidelinesListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attachment is done by hand below, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.cr_guidelines_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrGuidelinesListViewItemBinding bind(@NonNull View rootView) {
    int id = R.id.text1;
    TextView text1 = ViewBindings.findChildViewById(rootView, id);
    // With a single child there is no labeled block: a failed lookup reports R.id.text1 by its
    // resource name in a NullPointerException.
    if (text1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the view passed to bind has a different root type.
    return new CrGuidelinesListViewItemBinding((LinearLayout) rootView, text1);
  }
}
