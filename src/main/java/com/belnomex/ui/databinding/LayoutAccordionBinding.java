/*
 * Binds the layout_accordion layout: a LinearLayout root with a title container, a title TextView,
 * a divider view and a RecyclerView. inflate creates the tree and bind resolves the four children
 * by id in a fixed order. bind returns the holder only when all are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutAccordionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView accordionRecyclerView;

  @NonNull
  public final TextView accordionTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Keeps the given references as they are; nothing here checks that they belong to the same tree.
   */
  public LayoutAccordionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accordionRecyclerView, @NonNull TextView accordionTitle,
      @NonNull View divider, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.accordionRecyclerView = accordionRecyclerView;
    this.accordionTitle = accordionTitle;
    this.divider = divider;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_accordion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccordionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The RecyclerView is looked up first, so its id is the one named when it and later views
      // are all missing.
      id = R.id.accordion_recycler_view;
      RecyclerView accordionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accordionRecyclerView == null) {
        break missingId;
      }

      id = R.id.accordion_title;
      TextView accordionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accordionTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This id uses the camelCase name titleContainer, unlike the snake_case ids above, so the
      // layout must declare it with exactly that spelling.
      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new LayoutAccordionBinding((LinearLayout) rootView, accordionRecyclerView,
          accordionTitle, divider, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
