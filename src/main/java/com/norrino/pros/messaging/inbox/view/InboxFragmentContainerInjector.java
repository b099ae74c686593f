/*
 * Declares the entry point that the fragment component exposes for injecting fields into an
 * InboxFragmentContainer. InjectableFragment reaches it by casting its generated component and
 * calls it at most once per instance.
 */
package com.norrino.pros.messaging.inbox.view;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(topLevelClass = InboxFragmentContainer.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface InboxFragmentContainerInjector {
    void injectFragment(InboxFragmentContainer fragment);
}
