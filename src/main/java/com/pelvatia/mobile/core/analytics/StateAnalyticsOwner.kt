/*
 * Reports screen analytics by watching the store's state stream and comparing each state's
 * navigation with the previous one, through the root mapping and any extra mappings. The top key's
 * analytics hook fires onLoad only when navigation changed and the move counts as an arrival.
 */
package com.pelvatia.mobile.core.analytics

import com.pelvatia.mobile.core.flow.Dialog
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.navigation.Direction
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.mobile.core.navigation.Navigation
import com.pelvatia.mobile.rxredux.Store
import rx.Subscription

open class StateAnalyticsOwner<in S, in A>(
        private val analytics: ALAnalytics,
        store: Store<S, A>,
        rootNavMapping: (S) -> Navigation,
        vararg otherNavMappings: (S) -> Navigation
) {

    private var prevState: S? = null
    private val mappings = listOf(rootNavMapping, *otherNavMappings)
    /**
     * prevState is updated after handling, so each emission is compared with the one before; the
     * first emission only seeds it.
     */
    private val sub: Subscription = store.state().subscribe { currentState ->
        handleStateChanged(prevState, currentState)
        prevState = currentState
    }

    init {
        // Report the screen that is already showing when the owner is created
        rootNavMapping(store.currentState()).top.key
                .analytics
                ?.onLoad(analytics, store.currentState() as Any, store.currentState() as Any)
    }

    fun handleStateChanged(prevState: S?, currentState: S) {
        if (prevState == null) return
        mappings.forEach {
            val current = it(currentState)
            val previous = it(prevState)

            val forward = current.lastAction is NavigateTo || current.lastAction is GoBack
            val direction = current.top.direction
            val prevKey = previous.top.key
            val currentKey = current.top.key
            currentKey.analytics?.let { analytics ->

                if (previous != current) {
                    if (currentKey is Screen || currentKey is Dialog && currentKey.sendOnLoadAnalytics) {
                        // Skip an unchanged key unless same-key navigation is allowed and the last
                        // action was NavigateTo or GoBack.
                        if (!(prevKey == currentKey && (!current.allowNavigationToSameKey || !forward))) {
                            // Going backward from a dialog does not re-report the key beneath it.
                            if (!(prevKey is Dialog && direction == Direction.BACKWARD)) {
                                // this.analytics is the sender, since the lambda parameter shadows
                                // it with the key's hook.
                                analytics.onLoad(this.analytics, prevState, currentState as Any)
                            }
                        }
                    }
                }
            }

        }
    }

}
