/*
 * Dagger factory that builds PipelineLeadTransformer objects. get delegates to newInstance, which
 * calls the no-argument constructor, and create returns the one factory held by InstanceHolder.
 * The factory does not cache, so every get call returns a new transformer.
 */
package com.norrino.pros.leads.manager.transformer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PipelineViewFactory implements Factory<PipelineLeadTransformer> {
  @Override
  public PipelineLeadTransformer get() {
    return newInstance();
  }

  public static PipelineViewFactory create() {
    // Each call returns the same factory object, which the JVM creates the first time
    // InstanceHolder is loaded.
    return InstanceHolder.INSTANCE;
  }

  public static PipelineLeadTransformer newInstance() {
    return new PipelineLeadTransformer();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final PipelineViewFactory INSTANCE = new PipelineViewFactory();

    private InstanceHolder() {}
  }
}
