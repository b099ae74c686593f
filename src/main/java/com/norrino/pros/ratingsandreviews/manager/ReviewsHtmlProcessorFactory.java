/*
 * Supplies ReviewMapper instances to Dagger. The factory holds a provider of an HTML converter,
 * and each get() call pulls a converter from it and passes it to newInstance, which builds the
 * mapper. Nothing is cached here, so every get() builds a new mapper.
 */
package com.norrino.pros.ratingsandreviews.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.HtmlConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewsHtmlProcessorFactory implements Factory<ReviewMapper> {
  private final Provider<HtmlConverter<? extends CharSequence>> htmlParserProvider;

  private ReviewsHtmlProcessorFactory(
      Provider<HtmlConverter<? extends CharSequence>> htmlParserProvider) {
    this.htmlParserProvider = htmlParserProvider;
  }

  @Override
  public ReviewMapper get() {
    // The converter is resolved at call time, not when the factory is created.
    return newInstance(htmlParserProvider.get());
  }

  public static ReviewsHtmlProcessorFactory create(
      Provider<HtmlConverter<? extends CharSequence>> htmlParserProvider) {
    return new ReviewsHtmlProcessorFactory(htmlParserProvider);
  }

  /**
   * Lets a caller that already holds a converter build a mapper without going through a provider.
   */
  public static ReviewMapper newInstance(HtmlConverter<? extends CharSequence> htmlParser) {
    return new ReviewMapper(htmlParser);
  }
}
