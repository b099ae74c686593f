/*
 * Binds the first-time welcome screen: a RelativeLayout root holding a continue button, a title,
 * three tip title and text pairs, three graphic text views and an included toolbar layout. inflate
 * creates the tree from first_time_user_welcome_screen and passes it to bind, which walks twelve
 * ids in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * The toolbar is the only child wrapped in its own binding rather than kept as a bare view, so its
 * inner views are reached through loginToolbarLayout.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class FirstTimeUserWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView graphicOne;

  @NonNull
  public final TextView graphicThree;

  @NonNull
  public final TextView graphicTwo;

  /**
   * Holds a nested binding for the included toolbar, not a view; it is built from the view found
   * under login_toolbar_layout.
   */
  @NonNull
  public final LoginToolbarBinding loginToolbarLayout;

  @NonNull
  public final TextView tipOneText;

  @NonNull
  public final TextView tipOneTitle;

  @NonNull
  public final TextView tipThreeText;

  @NonNull
  public final TextView tipThreeTitle;

  @NonNull
  public final TextView tipTwoText;

  @NonNull
  public final TextView tipTwoTitle;

  @NonNull
  public final TextView title;

  private FirstTimeUserWelcomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull TextView graphicOne, @NonNull TextView graphicThree,
      @NonNull TextView graphicTwo, @NonNull LoginToolbarBinding loginToolbarLayout,
      @NonNull TextView tipOneText, @NonNull TextView tipOneTitle, @NonNull TextView tipThreeText,
      @NonNull TextView tipThreeTitle, @NonNull TextView tipTwoText,
      @NonNull TextView tipTwoTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.graphicOne = graphicOne;
    this.graphicThree = graphicThree;
    this.graphicTwo = graphicTwo;
    this.loginToolbarLayout = loginToolbarLayout;
    this.tipOneText = tipOneText;
    this.tipOneTitle = tipOneTitle;
    this.tipThreeText = tipThreeText;
    this.tipThreeTitle = tipThreeTitle;
    this.tipTwoText = tipTwoText;
    this.tipTwoTitle = tipTwoTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTimeUserWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeUserWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; the explicit addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.first_time_user_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeUserWelcomeScreenBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      // The ids are tried in the listed order and id always holds the one being checked, so if
      // both graphic_two and title are missing, the error names graphic_two.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.graphic_one;
      TextView graphicOne = ViewBindings.findChildViewById(rootView, id);
      if (graphicOne == null) {
        break missingId;
      }

      id = R.id.graphic_three;
      TextView graphicThree = ViewBindings.findChildViewById(rootView, id);
      if (graphicThree == null) {
        break missingId;
      }

      id = R.id.graphic_two;
      TextView graphicTwo = ViewBindings.findChildViewById(rootView, id);
      if (graphicTwo == null) {
        break missingId;
      }

      id = R.id.login_toolbar_layout;
      // Found as a plain View and handed whole to LoginToolbarBinding.bind below.
      View loginToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbarLayout == null) {
        break missingId;
      }
      // This nested bind sits outside the null checks of this block and has no try around it, so
      // anything it throws goes straight to the caller instead of through the missingId message.
      LoginToolbarBinding binding_loginToolbarLayout = LoginToolbarBinding.bind(loginToolbarLayout);

      id = R.id.tip_one_text;
      TextView tipOneText = ViewBindings.findChildViewById(rootView, id);
      if (tipOneText == null) {
        break missingId;
      }

      id = R.id.tip_one_title;
      TextView tipOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipOneTitle == null) {
        break missingId;
      }

      id = R.id.tip_three_text;
      TextView tipThreeText = ViewBindings.findChildViewById(rootView, id);
      if (tipThreeText == null) {
        break missingId;
      }

      id = R.id.tip_three_title;
      TextView tipThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipThreeTitle == null) {
        break missingId;
      }

      id = R.id.tip_two_text;
      TextView tipTwoText = ViewBindings.findChildViewById(rootView, id);
      if (tipTwoText == null) {
        break missingId;
      }

      id = R.id.tip_two_title;
      TextView tipTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTwoTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // the root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FirstTimeUserWelcomeScreenBinding((RelativeLayout) rootView, continueButton,
          graphicOne, graphicThree, graphicTwo, binding_loginToolbarLayout, tipOneText, tipOneTitle,
          tipThreeText, tipThreeTitle, tipTwoText, tipTwoTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
