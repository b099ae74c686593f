/*
 * Creates ContactInfoOwner for Dagger from three dependencies: the app store, the activity result
 * owner and RaREmailScreenActionCreator. get resolves each provider and hands the three objects to
 * newInstance, which calls the ContactInfoOwner constructor. create wraps the providers without
 * resolving them.
 */
package com.pelvatia.sp.owner;

import com.pelvatia.mobile.core.activity.result.ActivityResultOwner;
import com.pelvatia.mobile.rxredux.Store;
import com.pelvatia.sp.data.redux.AppState;
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenActionCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInfoOwner_Factory implements Factory<ContactInfoOwner> {
  private final Provider<Store<AppState, Object>> storeProvider;

  private final Provider<ActivityResultOwner> resultsOwnerProvider;

  private final Provider<RaREmailScreenActionCreator> raREmailScreenActionCreatorProvider;

  public ContactInfoOwner_Factory(Provider<Store<AppState, Object>> storeProvider,
      Provider<ActivityResultOwner> resultsOwnerProvider,
      Provider<RaREmailScreenActionCreator> raREmailScreenActionCreatorProvider) {
    this.storeProvider = storeProvider;
    this.resultsOwnerProvider = resultsOwnerProvider;
    this.raREmailScreenActionCreatorProvider = raREmailScreenActionCreatorProvider;
  }

  @Override
  public ContactInfoOwner get() {
    // Providers are read in constructor order on every call: store, then result owner, then action
    // creator. The factory caches no ContactInfoOwner itself.
    return newInstance(storeProvider.get(), resultsOwnerProvider.get(), raREmailScreenActionCreatorProvider.get());
  }

  public static ContactInfoOwner_Factory create(Provider<Store<AppState, Object>> storeProvider,
      Provider<ActivityResultOwner> resultsOwnerProvider,
      Provider<RaREmailScreenActionCreator> raREmailScreenActionCreatorProvider) {
    // create only stores the providers; none of them is queried until get is called.
    return new ContactInfoOwner_Factory(storeProvider, resultsOwnerProvider, raREmailScreenActionCreatorProvider);
  }

  public static ContactInfoOwner newInstance(Store<AppState, Object> store,
      ActivityResultOwner resultsOwner, RaREmailScreenActionCreator raREmailScreenActionCreator) {
    return new ContactInfoOwner(store, resultsOwner, raREmailScreenActionCreator);
  }
}
