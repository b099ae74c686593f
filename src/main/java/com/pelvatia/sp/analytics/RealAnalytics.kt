package com.pelvatia.sp.analytics

import android.content.Context

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.analytics.AnalyticsCall
import com.pelvatia.sp.di.ApplicationScope
import com.segment.analytics.Analytics
import com.norrino.sharedcomponents.UnifiedConnectionFramework

import dagger.Module
import dagger.Provides

/**
 * Implementation of segment analytics
 */
internal class RealAnalytics private constructor(
  context: Context, private val unifiedConnectionFramework: UnifiedConnectionFramework?
) : ALAnalytics {

  val analytics: Analytics

  init {
    // Without a framework, a fixed key is used.
    val segmentKey = unifiedConnectionFramework?.segmentKey() ?: "YOUR_SEGMENT_WRITE_KEY"
    analytics = Analytics.Builder(context, segmentKey)
      .build()
    // Segment allows only one singleton per process and throws if it is set twice; the
    // application-scoped provider keeps construction to once. The session store's anonymous id
    // (read for the first AppState, before this owner is built) may have made it already.
    runCatching { Analytics.setSingletonInstance(analytics) }
  }

  override fun send(call: AnalyticsCall) {
    when (call.type) {
      // Type 0 is sent as a screen view; any other type is tracked as an event named by call.name.
      0L -> {
        analytics.screen(null, call.name, call.properties.toSegmentProperties())
      }
      else -> {
        analytics.track(call.name, call.properties.toSegmentProperties())
      }
    }
  }

  override fun sendScreen(callInit: AnalyticsCall.Builder.() -> Unit) {
    send(AnalyticsCall.screen(callInit))
  }

  override fun sendEvent(callInit: AnalyticsCall.Builder.() -> Unit) {
    send(AnalyticsCall.event(callInit))
  }

  private fun com.pelvatia.mobile.core.analytics.Properties?.toSegmentProperties(): com.segment.analytics.Properties {
    return com.segment.analytics.Properties().apply {
      // Null properties yield an empty set. The session id is added last, so it overwrites any
      // caller-supplied "sessionId" key.
      this@toSegmentProperties?.map?.forEach { this.putValue(it.key, it.value) }
      unifiedConnectionFramework?.let {
        putValue(SESSION_KEY, it.sessionId())
      }
    }
  }

  @Module class AnalyticsModule {
    @ApplicationScope
    @Provides
    fun provideAnalyticsOwner(
      context: Context, unifiedConnectionFramework: UnifiedConnectionFramework?
    ): ALAnalytics {
      // The constructor is private, so this provider is the only way to build one.
      return RealAnalytics(context, unifiedConnectionFramework)
    }
  }

  companion object {
    private const val SESSION_KEY = "sessionId"
  }
}
