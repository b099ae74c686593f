/*
 * Supplies new AddBusinessRepositoryImpl objects to Dagger through the Factory interface: create
 * hands out one shared factory that the holder class builds on first use, and each get call builds
 * a fresh repository through newInstance.
 */
package com.belnomex.unified.ui.addbusiness.repository;

import dagger.internal.Factory;

public final class AddBusinessRepositoryImpl_Factory implements Factory<AddBusinessRepositoryImpl> {
  @Override
  public AddBusinessRepositoryImpl get() {
    return newInstance();
  }

  public static AddBusinessRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddBusinessRepositoryImpl newInstance() {
    return new AddBusinessRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final AddBusinessRepositoryImpl_Factory INSTANCE = new AddBusinessRepositoryImpl_Factory();
  }
}
