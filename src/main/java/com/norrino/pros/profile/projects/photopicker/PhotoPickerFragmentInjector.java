/*
 * Declares the one method the fragment-scoped component exposes so that PhotoPickerFragmentBase
 * can inject a PhotoPickerFragment's fields.
 */
package com.norrino.pros.profile.projects.photopicker;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@Instrumented
@OriginatingElement(
    topLevelClass = PhotoPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PhotoPickerFragmentInjector {
  void injectPhotoPickerFragment(PhotoPickerFragment testInstance);
}
