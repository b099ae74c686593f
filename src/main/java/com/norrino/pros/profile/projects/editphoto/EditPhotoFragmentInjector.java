/*
 * Declares the one method the fragment-scoped component exposes so that EditPhotoFragmentBase can
 * inject an EditPhotoFragment's fields.
 */
package com.norrino.pros.profile.projects.editphoto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = EditPhotoFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EditPhotoFragmentInjector {
  void injectEditPhotoFragment(EditPhotoFragment testInstance);
}
