/*
 * Provides the release build's MediaInteractor by wiring the profile and office-home gateways, the
 * external media API and the store into RealMediaInteractor.
 */
package com.pelvatia.sp.interactor.media

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.api.ExternalMediaApi
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class ReleaseMediaInteractorModule {

    /**
     * Scoped to the application, so every injection within the component shares one
     * RealMediaInteractor.
     */
    @ApplicationScope
    @Provides
    internal fun provideMediaInteractor(
        providerProfileGatewayApi: RxServiceProviderProfileGatewayApi,
        officeHomeGatewayApi: RxOfficeHomeGatewayApi,
        externalMediaApi: ExternalMediaApi,
        store: Store<AppState, Any>
    ): MediaInteractor = RealMediaInteractor(providerProfileGatewayApi, officeHomeGatewayApi, externalMediaApi, store)
}
