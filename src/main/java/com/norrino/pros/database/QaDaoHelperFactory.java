/*
 * A Dagger factory for QuestionJsonMapper, which needs no dependencies.
 */
package com.norrino.pros.database;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class QaDaoHelperFactory implements Factory<QuestionJsonMapper> {
  @Override
  public QuestionJsonMapper get() {
    // Unlike create, this builds a new mapper on each call.
    return newInstance();
  }

  public static QaDaoHelperFactory create() {
    // Every call returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static QuestionJsonMapper newInstance() {
    return new QuestionJsonMapper();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * The JVM creates this once, when InstanceHolder is first loaded, which makes the shared
     * factory lazy.
     */
    static final QaDaoHelperFactory INSTANCE = new QaDaoHelperFactory();

    private InstanceHolder() {}
  }
}
