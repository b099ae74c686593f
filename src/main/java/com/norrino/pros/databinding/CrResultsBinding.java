/*
 * Binds the cr_results layout, whose root is the custom CreditRequestResults view, to its account
 * notice text and flag, best-practice and threshold containers, and results header and text.
 * inflate always hands the new root to bind. bind looks up the six children by ID in a fixed order
 * and throws a NullPointerException naming the first missing one. Only after all six are found is
 * the root cast and the binding built.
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

import com.norrino.pros.R;
import com.norrino.pros.views.CreditRequestResults;

public final class CrResultsBinding implements ViewBinding {
  /**
   * Typed as CreditRequestResults, so getRoot gives callers that view without a cast.
   */
  @NonNull
  private final CreditRequestResults rootView;

  @NonNull
  public final TextView accountNotice;

  @NonNull
  public final ImageView accountNoticeFlag;

  @NonNull
  public final LinearLayout bestPracticeContainer;

  @NonNull
  public final TextView resultsHeader;

  @NonNull
  public final TextView resultsText;

  @NonNull
  public final LinearLayout thresholdContainer;

  private CrResultsBinding(@NonNull CreditRequestResults rootView, @NonNull TextView accountNotice,
      @NonNull ImageView accountNoticeFlag, @NonNull LinearLayout bestPracticeContainer,
      @NonNull TextView resultsHeader, @NonNull TextView resultsText,
      @NonNull LinearLayout thresholdContainer) {
    this.rootView = rootView;
    this.accountNotice = accountNotice;
    this.accountNoticeFlag = accountNoticeFlag;
    this.bestPracticeContainer = bestPracticeContainer;
    this.resultsHeader = resultsHeader;
    this.resultsText = resultsText;
    this.thresholdContainer = thresholdContainer;
  }

  @Override
  @NonNull
  public CreditRequestResults getRoot() {
    return rootView;
  }

  @NonNull
  public static CrResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true the parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.cr_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrResultsBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block with id still set to the failed ID, so one error
    // path serves all six checks.
    missingId: {
      id = R.id.account_notice;
      TextView accountNotice = ViewBindings.findChildViewById(rootView, id);
      if (accountNotice == null) {
        break missingId;
      }

      id = R.id.account_notice_flag;
      ImageView accountNoticeFlag = ViewBindings.findChildViewById(rootView, id);
      if (accountNoticeFlag == null) {
        break missingId;
      }

      id = R.id.best_practice_container;
      LinearLayout bestPracticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestPracticeContainer == null) {
        break missingId;
      }

      id = R.id.results_header;
      TextView resultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeader == null) {
        break missingId;
      }

      id = R.id.results_text;
      TextView resultsText = ViewBindings.findChildViewById(rootView, id);
      if (resultsText == null) {
        break missingId;
      }

      id = R.id.threshold_container;
      LinearLayout thresholdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thresholdContainer == null) {
        break missingId;
      }

      // The cast follows all lookups, so a root of another type surfaces as ClassCastException
      // only when every child is present.
      return new CrResultsBinding((CreditRequestResults) rootView, accountNotice, accountNoticeFlag,
          bestPracticeContainer, resultsHeader, resultsText, thresholdContainer);
    }
    // For example, if results_header and threshold_container are both absent, the message names
    // results_header, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
