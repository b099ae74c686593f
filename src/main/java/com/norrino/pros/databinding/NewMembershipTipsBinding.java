/*
 * Holds typed references to the views of the fragment_new_membership_tips layout: a continue
 * button, three graphic TextViews, three title-and-text tip pairs, a heading and a login toolbar.
 * inflate builds the view tree and hands it to bind. bind looks up the twelve ids one after
 * another, wraps the toolbar's view in a LoginToolbarBinding, and only then builds the binding. A
 * missing id ends the search at once and is reported by name in a NullPointerException.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class NewMembershipTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView graphicOne;

  @NonNull
  public final TextView graphicThree;

  @NonNull
  public final TextView graphicTwo;

  /**
   * A nested binding rather than a bare view; the views inside it are reached through its own
   * fields.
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

  /**
   * Parameters are in alphabetical order, graphicThree before graphicTwo and tipThree before
   * tipTwo. The call in bind must match this order exactly, because swapping two TextView
   * arguments would still compile.
   */
  private NewMembershipTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton,
      @NonNull TextView graphicOne, @NonNull TextView graphicThree, @NonNull TextView graphicTwo,
      @NonNull LoginToolbarBinding loginToolbarLayout, @NonNull TextView tipOneText,
      @NonNull TextView tipOneTitle, @NonNull TextView tipThreeText, @NonNull TextView tipThreeTitle,
      @NonNull TextView tipTwoText, @NonNull TextView tipTwoTitle, @NonNull TextView title) {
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
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrower than the View that the ViewBinding
    // interface declares.
    return rootView;
  }

  @NonNull
  public static NewMembershipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMembershipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; attachToParent true with a null parent fails there with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_membership_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMembershipTipsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // Lookups run in the order the fields are declared, so when several ids are missing the
    // earliest one is reported: with graphic_three and title both absent, graphic_three is named.
    missingId: {
      id = R.id.continue_button;
      // The type is inferred from the variable; a view with this id that is not a Button throws
      // ClassCastException.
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
      View loginToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbarLayout == null) {
        break missingId;
      }
      // Bound as soon as its view is found, before the tip lookups that follow.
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

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here, and only after all twelve lookups succeeded.
      return new NewMembershipTipsBinding((ConstraintLayout) rootView, continueButton, graphicOne,
          graphicThree, graphicTwo, binding_loginToolbarLayout, tipOneText, tipOneTitle,
          tipThreeText, tipThreeTitle, tipTwoText, tipTwoTitle, title);
    }
    // id still holds the failed lookup; getResourceName gives a name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
