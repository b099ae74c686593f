/*
 * Supplies AppDispatchers objects through a factory that needs no inputs. create always returns
 * the one shared factory held in InstanceHolder, while get and provideUtilityHelper build a new
 * AppDispatchers on every call.
 */
package com.norrino.pros.utility;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UtilityFactory implements Factory<AppDispatchers> {
  @Override
  public AppDispatchers get() {
    return provideUtilityHelper();
  }

  public static UtilityFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppDispatchers provideUtilityHelper() {
    return new AppDispatchers();
  }

  @Instrumented
  public static final class InstanceHolder {
    /**
     * Java sets up this field only when InstanceHolder is first touched, which happens when create
     * is first called.
     */
    static final UtilityFactory INSTANCE = new UtilityFactory();

    private InstanceHolder() {
    }
  }
}
