/*
 * Holds the two TextViews of the list_item_lead_details_question layout under a LinearLayout root.
 * inflate creates the view tree, and bind resolves both children by id. Once a binding is returned
 * both public fields are non-null, because bind throws rather than returning a partial holder.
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
public final class ListItemLeadDetailsQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionAnswer;

  @NonNull
  public final TextView questionTitle;

  private ListItemLeadDetailsQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionAnswer, @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.questionAnswer = questionAnswer;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeadDetailsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeadDetailsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only sets layout parameters; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_lead_details_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeadDetailsQuestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Lookups run answer first, then title. If both are missing, only question_answer is
      // reported, because the first break ends the search.
      id = R.id.question_answer;
      TextView questionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswer == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      // By this point id has been reassigned to question_title, so the message names this view
      // rather than the answer.
      if (questionTitle == null) {
        break missingId;
      }

      return new ListItemLeadDetailsQuestionBinding((LinearLayout) rootView, questionAnswer,
          questionTitle);
    }
    // getResourceName gives the full package:type/entry name of whichever id was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
