/*
 * Wraps the app_prop_list_group layout, a LinearLayout root holding an image button and a button,
 * so callers reach those views as typed fields instead of repeated id lookups. Both inflate
 * overloads build the view tree and hand it to bind, which finds each child by id, checks that it
 * exists and then calls the private constructor. bind can also be called on a tree inflated
 * elsewhere.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class AppPropListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton appPropAddButton;

  @NonNull
  public final Button appPropListTitle;

  private AppPropListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton appPropAddButton,
      @NonNull Button appPropListTitle) {
    this.rootView = rootView;
    this.appPropAddButton = appPropAddButton;
    this.appPropListTitle = appPropListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppPropListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPropListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. The view is
    // added by hand below, so a true flag with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.app_prop_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPropListGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.app_prop_add_button;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path.
      ImageButton appPropAddButton = ViewBindings.findChildViewById(rootView, id);
      if (appPropAddButton == null) {
        break missingId;
      }

      id = R.id.app_prop_list_title;
      Button appPropListTitle = ViewBindings.findChildViewById(rootView, id);
      if (appPropListTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even when
      // both children were found.
      return new AppPropListGroupBinding((LinearLayout) rootView, appPropAddButton,
          appPropListTitle);
    }
    // getResourceName turns the int id into its full resource name for the message, so the error
    // names the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
