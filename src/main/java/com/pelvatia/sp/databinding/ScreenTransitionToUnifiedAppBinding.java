/*
 * Binds the views of the screen_transition_to_unified_app layout into one object whose public
 * fields give typed access to each child. Unlike bindings that build a standalone root, inflate
 * adds the layout's views straight into the given parent and then binds against that parent, so
 * getRoot returns the caller's ViewGroup. bind looks up every required view by id and either
 * returns an instance with all view fields filled or throws.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for screen_transition_to_unified_app.xml.
 */
public final class ScreenTransitionToUnifiedAppBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; through inflate that is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final Button transitionToUnifiedAppButton;

  @NonNull
  public final Button transitionToUnifiedAppLearnMoreButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ScreenTransitionToUnifiedAppBinding(@NonNull View rootView, @NonNull ImageView closeBtn, @NonNull LinearLayout contentMain, @NonNull TextView headerText, @NonNull ProgressBar progressBar, @NonNull TextView textOne, @NonNull TextView textThree, @NonNull TextView textTwo, @NonNull Button transitionToUnifiedAppButton, @NonNull Button transitionToUnifiedAppLearnMoreButton) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.contentMain = contentMain;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.transitionToUnifiedAppButton = transitionToUnifiedAppButton;
    this.transitionToUnifiedAppLearnMoreButton = transitionToUnifiedAppLearnMoreButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenTransitionToUnifiedAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces the @NonNull contract at runtime. The two-argument
    // LayoutInflater.inflate attaches only when it has a parent, and bind(parent) uses it as the
    // search root, so a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.screen_transition_to_unified_app, parent);
    // Binds against parent rather than the value inflate returned, because the layout's views now
    // sit directly inside parent.
    return bind(parent);
  }

  @NonNull
  public static ScreenTransitionToUnifiedAppBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: each lookup stores its id in id before
    // searching, so a break leaves id naming the first absent view, which the code after the block
    // reports.
    missingId: {
      // Ids are checked in this fixed order; if both header_text and text_two were absent, only
      // header_text is named in the exception.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content_main;
      LinearLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.transition_to_unified_app_button;
      Button transitionToUnifiedAppButton = ViewBindings.findChildViewById(rootView, id);
      if (transitionToUnifiedAppButton == null) {
        break missingId;
      }

      id = R.id.transition_to_unified_app_learn_more_button;
      Button transitionToUnifiedAppLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (transitionToUnifiedAppLearnMoreButton == null) {
        break missingId;
      }

      return new ScreenTransitionToUnifiedAppBinding(rootView, closeBtn, contentMain, headerText, progressBar, textOne, textThree, textTwo, transitionToUnifiedAppButton, transitionToUnifiedAppLearnMoreButton);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
