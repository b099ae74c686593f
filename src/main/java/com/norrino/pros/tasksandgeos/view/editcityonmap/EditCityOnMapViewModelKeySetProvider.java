/*
 * Supplies the enabled flag for EditCityOnMapViewModel's key-set entry: get boxes the value from
 * the enabled module, which is always true.
 */
package com.norrino.pros.tasksandgeos.view.editcityonmap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class EditCityOnMapViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  /**
   * Returns one shared instance; the holder class is initialized on first access, which the JVM
   * does lazily and only once.
   */
  public static EditCityOnMapViewModelKeySetProvider create() {
    return EditCityOnMapKeySetProviderHolder.INSTANCE;
  }

  public static boolean provideValue() {
    return EditCityOnMapModule.EditCityOnMapViewModelEnabledModule.provideEnabled();
  }

  public static final class EditCityOnMapKeySetProviderHolder {
    static final EditCityOnMapViewModelKeySetProvider INSTANCE = new EditCityOnMapViewModelKeySetProvider();

    private EditCityOnMapKeySetProviderHolder() {
    }
  }
}
