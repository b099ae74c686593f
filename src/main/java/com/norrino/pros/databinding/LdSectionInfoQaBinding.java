/*
 * Holds typed references to the root LinearLayout of ld_section_info_qa and four children inside
 * it: two ImageViews and two TextViews, found once when bound. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. Callers then read the
 * public final fields, and no lookup is repeated.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LdSectionInfoQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerInfo;

  @NonNull
  public final TextView ldInfoSectionQaAnswer;

  @NonNull
  public final TextView ldInfoSectionQaQuestion;

  @NonNull
  public final ImageView questionInfo;

  private LdSectionInfoQaBinding(@NonNull LinearLayout rootView, @NonNull ImageView answerInfo,
      @NonNull TextView ldInfoSectionQaAnswer, @NonNull TextView ldInfoSectionQaQuestion,
      @NonNull ImageView questionInfo) {
    this.rootView = rootView;
    this.answerInfo = answerInfo;
    this.ldInfoSectionQaAnswer = ldInfoSectionQaAnswer;
    this.ldInfoSectionQaQuestion = ldInfoSectionQaQuestion;
    this.questionInfo = questionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionInfoQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionInfoQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs; with true, inflate
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.ld_section_info_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdSectionInfoQaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path while id still
    // holds the id that failed; for example, if answerInfo is found but ldInfoSectionQaAnswer is
    // not, id is R.id.ldInfoSectionQaAnswer when control leaves the block and questionInfo is
    // never searched.
    missingId: {
      id = R.id.answerInfo;
      ImageView answerInfo = ViewBindings.findChildViewById(rootView, id);
      if (answerInfo == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionQaAnswer;
      TextView ldInfoSectionQaAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionQaAnswer == null) {
        break missingId;
      }

      id = R.id.ldInfoSectionQaQuestion;
      TextView ldInfoSectionQaQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ldInfoSectionQaQuestion == null) {
        break missingId;
      }

      id = R.id.questionInfo;
      ImageView questionInfo = ViewBindings.findChildViewById(rootView, id);
      if (questionInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new LdSectionInfoQaBinding((LinearLayout) rootView, answerInfo, ldInfoSectionQaAnswer,
          ldInfoSectionQaQuestion, questionInfo);
    }
    // Reached only through break; getResourceName turns the numeric id into its full
    // package:type/name form so the message shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
