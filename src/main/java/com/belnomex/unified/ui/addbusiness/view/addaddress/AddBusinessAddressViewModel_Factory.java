/*
 * Supplies AddBusinessAddressViewModel objects to Dagger through the Factory interface: create
 * returns one shared factory that the holder class builds on first use, and each get call builds a
 * new view model.
 */
package com.belnomex.unified.ui.addbusiness.view.addaddress;

import dagger.internal.Factory;

public final class AddBusinessAddressViewModel_Factory implements Factory<AddBusinessAddressViewModel> {
  @Override
  public AddBusinessAddressViewModel get() {
    return newInstance();
  }

  public static AddBusinessAddressViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddBusinessAddressViewModel newInstance() {
    return new AddBusinessAddressViewModel();
  }

  private static final class InstanceHolder {
    private static final AddBusinessAddressViewModel_Factory INSTANCE = new AddBusinessAddressViewModel_Factory();
  }
}
