/*
 * Shows the push notification switches and keeps them in step with the store. The view injects its
 * dependencies and sends toggles and back taps to PushSettingsViewEventHandler. While attached, it
 * subscribes to pushSettingsScreenState and renders each value it gets. Detaching drops that
 * subscription.
 */
package com.pelvatia.sp.ui.pushsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenPushSettingsBinding
import com.pelvatia.sp.ui.account.contactpreferences.adapter.ContactPreferencesAdapter
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

/**
 * The push notification switches, one per contact preference of the associate.
 */
class PushSettingsView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    @Inject lateinit var eventHandler: PushSettingsViewEventHandler
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var analytics: ALAnalytics

    private val binding = ScreenPushSettingsBinding.inflate(LayoutInflater.from(context), this)
    private val compSub = CompositeSubscription()
    private val adapter: ContactPreferencesAdapter

    init {
        // Injection runs first, so eventHandler, store and analytics are set before any listener
        // or onAttachedToWindow reads them.
        DaggerService.getAppComponent(context).inject(this)
        binding.pushSettingsToolbarBackButton.setOnClickListener { eventHandler.toolbarBackTapped() }
        adapter = ContactPreferencesAdapter(context, PushSettingsScreen, { eventHandler.handleToggle(it) }, { })
        binding.pushSettingsContent.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(store.state()
            .compose(mapDistinctToMainThread { it.pushSettingsScreenState })
            .subscribe({ render(it) }, { e ->
                Timber.e(e, e.message)
                // After logging, the error is rethrown. A RuntimeException or Error goes out
                // unchanged, and any other throwable is wrapped in a RuntimeException.
                throw if (e is RuntimeException || e is Error) e else RuntimeException(e)
            }))
    }

    override fun onDetachedFromWindow() {
        // Clearing unsubscribes from the store, so a detached view stops rendering. The
        // CompositeSubscription stays usable for the next attach.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(state: PushSettingsScreenState) {
        // Progress shows only while LOADING and the list only while IDLE, so in any other state,
        // such as ERROR, both are hidden. The preferences are swapped into the adapter on every
        // render.
        binding.progress.visibility = (state.loadingState == LoadingState.LOADING).visibleIfTrue()
        binding.pushSettingsContent.visibility = (state.loadingState == LoadingState.IDLE).visibleIfTrue()
        adapter.swapContactPrefs(state.contactPreferences)
    }
}
