/*
 * Shows the profile details menu, where the section buttons, the back button and the network-error
 * retry button each forward to the injected event handler. While the view is attached to a window,
 * it subscribes to the store's state, maps each state to a view model of three visibilities
 * (spinner, content and error) and renders it. Detaching drops the subscription.
 */
package com.pelvatia.sp.feature.profileediting.ui.profiledetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenProfileDetailsBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ProfileDetailsView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * Holds the store subscription made in onAttachedToWindow, so that onDetachedFromWindow can
     * cancel it.
     */
    val compSub = CompositeSubscription()
    private val binding = ScreenProfileDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var eventHandler: ProfileDetailsViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    init {
        // Fills the three lateinit fields. Every click listener and onAttachedToWindow read them,
        // and reading one before injection would throw.
        DaggerService.getAppComponent(context).inject(this)

        binding.toolbarBackButton.setOnClickListener { eventHandler.toolbarBackTapped() }
        binding.businessDetailsButton.setOnClickListener { eventHandler.editCompanyInfoTapped() }
        binding.businessHighlightsButton.setOnClickListener { eventHandler.onBusinessHighlightsTapped() }
        binding.hoursButton.setOnClickListener { eventHandler.onEditHoursTapped() }
        binding.servicesOfferedButton.setOnClickListener { eventHandler.onServicesOfferedTapped() }
        binding.licensingButton.setOnClickListener { eventHandler.onLicensesTapped() }
        binding.generalInfoButton.setOnClickListener { eventHandler.onGeneralInfoTapped() }
        binding.healthSafetyButton.setOnClickListener { eventHandler.onHealthAndSafetyTapped() }

        binding.networkErrorLayout.b.networkErrorRetryButton.setOnClickListener {
            eventHandler.onRetryTapped()
        }

    }

    fun toViewModel(state: AppState): ProfileDetailsViewModel {
        val screenState = state.profileDetailsScreenState
        return ProfileDetailsViewModel(
            progressBarVisibility = (screenState.profileLoading).visibleIfTrue(),
            contentVisibility = (!screenState.profileLoading && !screenState.profileError).visibleIfTrue(),
            errorVisibility = (screenState.profileError).visibleIfTrue()
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription is added to compSub so it can be cancelled on detach.
        compSub.add(store
                .state()
                .compose(mapDistinctToMainThread(::toViewModel))
                .subscribe(
                        ::render,
                        { throwable ->
                            Timber.e(throwable, throwable.message)
                            // Errors are logged and then rethrown. A RuntimeException or an Error
                            // is rethrown unchanged, and any other throwable is wrapped in a
                            // RuntimeException so that it can leave the lambda.
                            if (throwable is RuntimeException) throw throwable
                            if (throwable is Error) throw throwable
                            throw RuntimeException(throwable)
                        }
                ))
    }

    override fun onDetachedFromWindow() {
        // Clearing the subscriptions before the superclass detaches stops further renders into a
        // detached view. clear() keeps compSub usable for the next attach.
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Copies the model's three visibility values onto the progress bar, the error layout and the
     * content container.
     */
    fun render(model: ProfileDetailsViewModel) {
        binding.progressBar.visibility = model.progressBarVisibility
        binding.networkErrorLayout.visibility = model.errorVisibility
        binding.container.visibility = model.contentVisibility
    }

}
