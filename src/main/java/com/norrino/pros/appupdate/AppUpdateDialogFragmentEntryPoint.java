/*
 * Declares the injection hook that Hilt installs into the fragment component for
 * AppUpdateDialogFragment.
 */
package com.norrino.pros.appupdate;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
        topLevelClass = AppUpdateDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AppUpdateDialogFragmentEntryPoint {
    /**
     * Called once per fragment from HiltAppUpdateDialogFragment.injectIfNecessary, which casts the
     * fragment's component to this interface.
     */
    void inject(AppUpdateDialogFragment fragment);
}
