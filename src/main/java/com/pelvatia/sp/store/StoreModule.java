/*
 * Groups the session, fingerprint login and app review store modules, so one include of
 * StoreModule installs the bindings of all three.
 */
package com.pelvatia.sp.store;

import com.pelvatia.sp.store.appreview.AppReviewStoreModule;
import com.pelvatia.sp.store.session.FingerprintLoginStoreModule;
import com.pelvatia.sp.store.session.SessionStoreModule;

import dagger.Module;

@Module(includes = {
    SessionStoreModule.class,
    FingerprintLoginStoreModule.class,
    AppReviewStoreModule.class
})
public final class StoreModule {}
