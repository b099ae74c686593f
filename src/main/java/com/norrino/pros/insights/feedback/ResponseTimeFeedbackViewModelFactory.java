/*
 * Builds ResponseTimeFeedbackViewModel objects from three providers kept since create. Each get()
 * requests the analytics value, the y0 value and the InsightDisplayRule, then passes them to
 * newInstance in that order. newInstance can also be called directly with ready values.
 */
package com.norrino.pros.insights.feedback;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.insights.InsightDisplayRule;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.Provider;
import dagger.internal.v;
import dagger.internal.w;

@e
@v
@w
@Instrumented
public final class ResponseTimeFeedbackViewModelFactory implements h<ResponseTimeFeedbackViewModel> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  /**
   * The y0 value is fetched anew on each get(), so each view model receives whatever this provider
   * returns at that moment.
   */
  private final Provider<y0> savedStateHandleProvider;

  private final Provider<InsightDisplayRule> insightDisplayRuleProvider;

  private ResponseTimeFeedbackViewModelFactory(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<y0> savedStateHandleProvider,
      Provider<InsightDisplayRule> insightDisplayRuleProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.insightDisplayRuleProvider = insightDisplayRuleProvider;
  }

  @Override
  public ResponseTimeFeedbackViewModel get() {
    // Order must match newInstance and the constructor: analytics, saved state, rule. Every call
    // builds a new view model.
    return newInstance(analyticsInterfaceProvider.get(), savedStateHandleProvider.get(), insightDisplayRuleProvider.get());
  }

  public static ResponseTimeFeedbackViewModelFactory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider,
      Provider<y0> savedStateHandleProvider,
      Provider<InsightDisplayRule> insightDisplayRuleProvider) {
    // Each call wraps the given providers in a fresh factory without calling them.
    return new ResponseTimeFeedbackViewModelFactory(analyticsInterfaceProvider, savedStateHandleProvider, insightDisplayRuleProvider);
  }

  public static ResponseTimeFeedbackViewModel newInstance(
      AnalyticsInterface analyticsInterfaceProvider,
      y0 savedStateHandle,
      InsightDisplayRule insightDisplayRule) {
    return new ResponseTimeFeedbackViewModel(analyticsInterfaceProvider, savedStateHandle, insightDisplayRule);
  }
}
