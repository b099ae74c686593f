/*
 * Supplies AddBusinessCategoriesViewModel objects to Dagger through the Factory interface: create
 * returns one shared factory that the holder class builds on first use, and each get call builds a
 * new view model.
 */
package com.belnomex.unified.ui.addbusiness.view.addcategories;

import dagger.internal.Factory;

public final class AddBusinessCategoriesViewModel_Factory implements Factory<AddBusinessCategoriesViewModel> {
  @Override
  public AddBusinessCategoriesViewModel get() {
    return newInstance();
  }

  public static AddBusinessCategoriesViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddBusinessCategoriesViewModel newInstance() {
    return new AddBusinessCategoriesViewModel();
  }

  private static final class InstanceHolder {
    private static final AddBusinessCategoriesViewModel_Factory INSTANCE = new AddBusinessCategoriesViewModel_Factory();
  }
}
