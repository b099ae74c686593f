/*
 * Supplies the boolean key-set entry that marks PhotoPickerViewModel as an injectable view model,
 * delegating to PhotoPickerKeyModule.provideKey through one shared stateless instance.
 */
package com.norrino.pros.profile.projects.photopicker;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@Instrumented
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoPickerKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySetValue();
  }

  public static PhotoPickerKeySetProvider create() {
    // Returns the same instance on every call; it is created when InstanceHolder is first
    // initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySetValue() {
    return PhotoPickerViewModelModule.PhotoPickerKeyModule.provideKey();
  }

  @Instrumented
  public static final class InstanceHolder {
    static final PhotoPickerKeySetProvider INSTANCE = new PhotoPickerKeySetProvider();

    private InstanceHolder() {
    }
  }
}
