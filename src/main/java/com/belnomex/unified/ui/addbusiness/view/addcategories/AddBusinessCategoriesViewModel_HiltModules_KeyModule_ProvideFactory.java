/*
 * Exposes the class-name string from KeyModule to Dagger as a Factory of String, through one
 * shared factory that is built on first use.
 */
package com.belnomex.unified.ui.addbusiness.view.addcategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBusinessCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBusinessCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide ever returns null, so a null never reaches
    // the string set.
    return Preconditions.checkNotNullFromProvides(AddBusinessCategoriesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddBusinessCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBusinessCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
