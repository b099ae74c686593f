/*
 * Supplies the Boolean that marks the edit-category view model as present in Hilt's view model key
 * set, as a factory qualified with HiltViewModelMap.KeySet. get boxes the result of provideKeySet,
 * which forwards to the map-key module's provideEnabled and so always yields true; getInstance
 * returns one shared instance.
 */
package com.norrino.pros.tasksandgeos.view.editcategory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@Instrumented
public final class ServicesOfferedEditCategoryKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ServicesOfferedEditCategoryKeySetProvider getInstance() {
    return ServicesOfferedEditCategoryKeySetProvider.ServicesOfferedEditCategoryInstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return ServicesOfferedEditCategoryViewModelModule.ServicesOfferedEditCategoryMapKeyModule.provideEnabled();
  }

  @Instrumented
  public static final class ServicesOfferedEditCategoryInstanceHolder {
    /**
     * Built when the holder class is first initialized, which the JVM does once, on the first
     * getInstance call.
     */
    static final ServicesOfferedEditCategoryKeySetProvider INSTANCE = new ServicesOfferedEditCategoryKeySetProvider();

    private ServicesOfferedEditCategoryInstanceHolder() {
    }
  }
}
