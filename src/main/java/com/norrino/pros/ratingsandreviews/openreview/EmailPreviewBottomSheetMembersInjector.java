/*
 * Fills the two injected fields of an EmailPreviewBottomSheet: a placeholder highlighter stored as
 * styleUtil, and an analytics interface. injectMembers resolves each provider and hands the result
 * to a static setter that assigns the field directly, so both fields must be reachable from this
 * package. The setters can also be called alone to set a single field.
 */
package com.norrino.pros.ratingsandreviews.openreview;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
public final class EmailPreviewBottomSheetMembersInjector implements MembersInjector<EmailPreviewBottomSheet> {
  private final Provider<PlaceholderHighlighter> styleUtilProvider;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  private EmailPreviewBottomSheetMembersInjector(
      Provider<PlaceholderHighlighter> styleUtilProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.styleUtilProvider = styleUtilProvider;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public void injectMembers(EmailPreviewBottomSheet instance) {
    // styleUtil is set before analyticsInterface. Both providers are resolved again on every call,
    // so injecting the same sheet twice replaces both fields.
    injectStyleUtil(instance, styleUtilProvider.get());
    injectAnalyticsInterface(instance, analyticsInterfaceProvider.get());
  }

  /**
   * The constructor is private, so callers reach the injector only through this method, typed as
   * the MembersInjector interface.
   */
  public static MembersInjector<EmailPreviewBottomSheet> create(
      Provider<PlaceholderHighlighter> styleUtilProvider,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new EmailPreviewBottomSheetMembersInjector(styleUtilProvider, analyticsInterfaceProvider);
  }

  @InjectedFieldSignature("com.norrino.pros.ratingsandreviews.openreview.EmailPreviewBottomSheet.analyticsInterface")
  public static void injectAnalyticsInterface(EmailPreviewBottomSheet instance,
      AnalyticsInterface analyticsInterface) {
    // This is a plain assignment with no checks, so a null argument leaves the field null.
    instance.analyticsInterface = analyticsInterface;
  }

  @InjectedFieldSignature("com.norrino.pros.ratingsandreviews.openreview.EmailPreviewBottomSheet.styleUtil")
  public static void injectStyleUtil(EmailPreviewBottomSheet instance,
      PlaceholderHighlighter styleUtil) {
    instance.styleUtil = styleUtil;
  }
}
