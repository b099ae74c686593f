package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.officehome.vo.AdvertiseWithUsResponse
import com.pelvatia.mobile.core.component.cacheable.Optional

import io.reactivex.SingleSource

class AdvertiseWithUsRequest(private val creator: HomeScreenActionCreator,
                             private val spId: Long) :
    (Optional<String?>) -> SingleSource<out AdvertiseWithUsResponse> {
    /**
     * The cid held in the Optional is passed to the gateway; a missing one is sent empty, as the leads
     * screen sends it.
     */
    override fun invoke(maybeCid: Optional<String?>): SingleSource<out AdvertiseWithUsResponse> {
        return creator.officeHomeGatewayApi.advertiseWithUs(spId,
            maybeCid.t.orEmpty())
    }
}
