/*
 * Adapts DefaultLogOutPresenter_Factory to the DefaultLogOutPresenter.Factory interface, so
 * callers pass only the two flags while the wrapped factory resolves the other dependencies.
 */
package com.norrino.pros.logout.mvp;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DefaultLogOutPresenter_Factory_Impl implements DefaultLogOutPresenter.Factory {
  private final DefaultLogOutPresenter_Factory delegateFactory;

  DefaultLogOutPresenter_Factory_Impl(DefaultLogOutPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultLogOutPresenter create(boolean unauthorized, boolean invalidSp) {
    return delegateFactory.get(unauthorized, invalidSp);
  }

  /**
   * Wraps one adapter in a Dagger InstanceFactory, so every get on the returned Provider yields
   * that same adapter.
   */
  public static Provider<DefaultLogOutPresenter.Factory> create(
      DefaultLogOutPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new DefaultLogOutPresenter_Factory_Impl(delegateFactory));
  }
}
