/*
 * Supplies DateFormatter objects for dependency injection. create wraps a Context provider in a
 * factory, and every get call pulls a Context from it and passes it to the static
 * provideDateUtility, which builds the formatter.
 */
package com.norrino.pros.utilities.dateutility;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DateUtilityFactory implements Factory<DateFormatter> {
  private final Provider<Context> contextProvider;

  private DateUtilityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DateFormatter get() {
    // The Context is fetched again on every call, and get never caches, so each call returns a
    // distinct DateFormatter.
    return provideDateUtility(contextProvider.get());
  }

  public static DateUtilityFactory create(Provider<Context> contextProvider) {
    return new DateUtilityFactory(contextProvider);
  }

  public static DateFormatter provideDateUtility(Context context) {
    return new DateFormatter(context);
  }
}
