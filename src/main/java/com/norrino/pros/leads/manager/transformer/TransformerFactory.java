/*
 * Dagger factory for LeadSearchContextTransformer, built the same way as PipelineViewFactory. get
 * calls newInstance, which calls the no-argument constructor, and create returns the shared
 * factory from InstanceHolder. Nothing is cached here, so every get call makes a new transformer.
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
public final class TransformerFactory implements Factory<LeadSearchContextTransformer> {
  @Override
  public LeadSearchContextTransformer get() {
    return newInstance();
  }

  public static TransformerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeadSearchContextTransformer newInstance() {
    return new LeadSearchContextTransformer();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final TransformerFactory INSTANCE = new TransformerFactory();

    private InstanceHolder() {}
  }
}
