package com.pelvatia.mobile.alpush.internal

import com.pelvatia.mobile.alpush.v2.RealALPush
import dagger.Component
import javax.inject.Singleton

/**
 * The push library's own graph; RealALPush builds it and injects itself and the messaging service.
 */
@Singleton
@Component(modules = [ALPushModule::class])
internal interface ALPushComponent {
    fun inject(alPush: RealALPush)
    fun inject(service: ALPushMessagingService)
}
