/*
 * Declares the entry point through which the fragment component fills a ProInboxFragment's fields;
 * HiltInboxFragment casts its component to this type and calls injectFragment() once.
 */
package com.norrino.pros.messaging.v2.inbox.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = ProInboxFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ProInboxFragmentInjector {
  void injectFragment(ProInboxFragment fragment);
}
