/*
 * Registration screen that lists businesses matching the user's search and reports user taps to an
 * injected event handler. It inflates its layout and gets its fields from the Dagger component
 * when it is created. While attached to a window, it subscribes to the store's state and redraws
 * the progress indicator and the list on the main thread.
 */
package com.pelvatia.sp.feature.registration.ui.matches

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenRegistrationMatchingbusinessesBinding
import com.pelvatia.sp.feature.registration.domain.RegistrationRepository
import com.pelvatia.sp.feature.registration.domain.RegistrationState
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class RegistrationMatchesView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : LinearLayout(context, attr) {

    @Inject
    lateinit var eventHandler: RegistrationMatchesEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject lateinit var analytics: ALAnalytics

    private val binding: ScreenRegistrationMatchingbusinessesBinding
    val compSub = CompositeSubscription()

    init {
        binding = ScreenRegistrationMatchingbusinessesBinding.inflate(LayoutInflater.from(context), this)
        // Injection runs after inflation but before any tap can happen, so the listeners below
        // always see an initialized eventHandler.
        DaggerService.getAppComponent(context).inject(this)

        // Each list item is cast to MatchSearchResult, so any other adapter item type throws
        // ClassCastException when tapped.
        binding.matchingListView.setOnItemClickListener { parent, _, position, _ ->
            eventHandler.businessTapped(parent.adapter.getItem(position) as RegistrationRepository.MatchSearchResult)
        }

        binding.continueButton.setOnClickListener { eventHandler.continueTapped() }

        binding.registerBusinessToolbarBackButton.setOnClickListener { eventHandler.onToolbarBackTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        compSub.add(
            store.state()
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .map { appState -> appState.registrationState }
                .subscribe(
                    { aState -> render(aState) },
                    { aError -> onErrorLogAndRethrow(aError) }))
    }

    override fun onDetachedFromWindow() {
        // clear(), unlike unsubscribe(), leaves the composite usable, so the view can subscribe
        // again when it is reattached.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(state: RegistrationState) {
        binding.progress.visibility = state.isLoading.visibleIfTrue()
        // Each render builds a new adapter, and a null list is shown as empty.
        binding.matchingListView.adapter = RegistrationMatchesAdapter(
            context, ArrayList(state.matchingBusinesses ?: emptyList()))
    }

    /**
     * RuntimeException and Error are rethrown unchanged, while checked throwables are wrapped in a
     * RuntimeException.
     */
    private fun onErrorLogAndRethrow(e: Throwable) {
        Timber.e(e, e.message)
        when (e) {
            is RuntimeException -> throw e
            is Error -> throw e
            else -> throw RuntimeException(e)
        }
    }
}
