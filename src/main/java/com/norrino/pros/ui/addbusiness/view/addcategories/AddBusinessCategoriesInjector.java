/*
 * Hilt entry point in the fragment component; the base categories fragment casts its component to
 * this interface and calls inject to fill AddBusinessCategoriesFragment's fields.
 */
package com.norrino.pros.ui.addbusiness.view.addcategories;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = AddBusinessCategoriesFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface AddBusinessCategoriesInjector {
    void inject(AddBusinessCategoriesFragment fragment);
}
