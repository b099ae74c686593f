/*
 * Entry point on the fragment component for field injection of EmailComposeFragment;
 * HiltEmailComposeFragment casts its component to this type and calls inject once when the
 * fragment attaches.
 */
package com.norrino.pros.leaddetails.views.emailcompose;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which Hilt injects the members of {@link EmailComposeFragment}.
 */
@Instrumented
@OriginatingElement(topLevelClass = EmailComposeFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface EmailComposeFragmentInjector {
    void inject(EmailComposeFragment emailComposeFragment);
}
