/*
 * Entry point the fragment component implements; EditCityOnMapBaseFragment casts its component to
 * this interface and calls injectFragment once, on first attach.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditCityOnMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditCityOnMapFragmentInjector {
  void injectFragment(EditCityOnMapFragment fragment);
}
