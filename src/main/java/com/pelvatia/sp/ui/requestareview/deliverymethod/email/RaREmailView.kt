/*
 * Shows and drives the email form of the request-a-review delivery step as a RelativeLayout that
 * inflates its own layout and gets its store, event handler and analytics by injection. The init
 * block binds the scroll view and text inputs to the store under RaREmailScreen and sends taps on
 * buttons and chips to the event handler. While the view is attached, store state is throttled,
 * mapped to RaREmailViewModel through mapDistinctToMainThread and passed to render. Separate
 * per-field focus streams log an analytics event. Detaching clears every subscription and unbinds
 * the scroll view.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.edittext.render
import com.pelvatia.mobile.core.ui.nestedscrollview.bind
import com.pelvatia.mobile.core.ui.nestedscrollview.render
import com.pelvatia.mobile.core.ui.nestedscrollview.unbind
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenRarEmailTabBinding
import com.pelvatia.sp.util.TenDigitPhoneNumberTextWatcher
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class RaREmailView(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {
    /**
     * Filled by the injection call in init. Reading any of these fields before that call would
     * throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: RaREmailViewEventHandler

    @Inject
    lateinit var analytics: ALAnalytics

    /**
     * A property initializer, so it runs before init. Passing true as the last argument attaches
     * the inflated views as children of this layout.
     */
    private val binding: ScreenRarEmailTabBinding =
        ScreenRarEmailTabBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds every subscription made in onAttachedToWindow. clear() unsubscribes them but keeps the
     * composite usable, so a later attach can add new ones.
     */
    private val compSub = CompositeSubscription()

    /**
     * Assigned in init. Its add and remove callbacks forward to the event handler, and render
     * replaces its data on each model.
     */
    var categoryChipAdapter: RaRCategoryChipsAdapter

    init {
        // Must come first, because the bind calls and click listeners below use the injected store
        // and event handler.
        DaggerService.getAppComponent(context).inject(this)

        // Each widget is bound to the store under the same RaREmailScreen key. Only the scroll
        // view is unbound on detach.
        binding.emailScrollview.bind(RaREmailScreen, store)
        binding.emailInput.bind(RaREmailScreen, store)
        binding.phoneInput.bind(RaREmailScreen, store)
        binding.firstNameInput.bind(RaREmailScreen, store)
        binding.lastNameInput.bind(RaREmailScreen, store)
        binding.descriptionInput.bind(RaREmailScreen, store)

        // Each button sends a fixed answer. render then restyles the pair from
        // model.servicesPerformed.
        binding.servicesYes.setOnClickListener { eventHandler.servicesPerformedTapped(true) }
        binding.servicesNo.setOnClickListener { eventHandler.servicesPerformedTapped(false) }

        categoryChipAdapter = RaRCategoryChipsAdapter()

        categoryChipAdapter.onAddClicked = { eventHandler.addCategoriesTapped() }

        categoryChipAdapter.onRemoveClicked = { eventHandler.removeCategoryTapped(it) }

        binding.categoryChips.setAdapter(categoryChipAdapter)
        // Stops the chip list from dispatching its own nested scrolls.
        binding.categoryChips.setNestedScrollingEnabled(false)

        binding.categoryChips.setLayoutManager(FlexboxLayoutManager(context))

        binding.phoneInput.addTextChangedListener(TenDigitPhoneNumberTextWatcher())

        binding.sendButton.setOnClickListener { eventHandler.sendTapped() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach. Because detach clears compSub, repeated attach and detach cycles
        // do not stack duplicate focus subscriptions.
        setFocusListeners()
        // throttleLast keeps only the newest state in each 100 ms window. Five store updates
        // within one window therefore cause a single render. Errors go to onErrorLogAndRethrow.
        compSub.add(
                store.state()
                        .throttleLast(100, TimeUnit.MILLISECONDS)
                        .compose(mapDistinctToMainThread { state: AppState ->
                            RaREmailViewModel(state.raREmailScreenState)
                        })
                        .subscribe(this::render, this::onErrorLogAndRethrow)
        )
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are stopped first, so no render reaches the scroll view after it is
        // unbound.
        compSub.clear()
        binding.emailScrollview.unbind(RaREmailScreen, store)
        super.onDetachedFromWindow()
    }

    fun render(model: RaREmailViewModel) {
        // The send button is disabled only while progress is VISIBLE. INVISIBLE or GONE leaves it
        // enabled.
        binding.sendButton.isEnabled = model.progressVisibility != View.VISIBLE

        binding.emailScrollview.visibility = model.nestedScrollViewVisibility
        binding.progress.visibility = model.progressVisibility

        // Each render pushes the full state into every bound field, not only the values that
        // changed.
        binding.emailScrollview.render(model.nestedScrollViewState, RaREmailScreen, store)
        binding.lastNameInput.render(model.lastNameInput, RaREmailScreen, store)
        binding.firstNameInput.render(model.firstNameInput, RaREmailScreen, store)
        binding.phoneInput.render(model.phoneInput, RaREmailScreen, store)
        binding.emailInput.render(model.emailInput, RaREmailScreen, store)
        binding.descriptionInput.render(model.descriptionInput, RaREmailScreen, store)

        categoryChipAdapter.swapData(model.categories)
        binding.categoryError.visibility = model.categoryErrorVisibility

        val ctx = context
        // True gives Yes the filled selector style with white text and No the bordered style with
        // blue text. False swaps the two styles.
        if (model.servicesPerformed) {
            binding.servicesNo.background = ContextCompat.getDrawable(ctx, R.drawable.box_rounded_blue_thick_bordered_4)
            binding.servicesNo.setTextColor(ContextCompat.getColor(ctx, R.color.primary_blue))

            binding.servicesYes.background = ContextCompat.getDrawable(ctx, R.drawable.button_primary_blue_selector)
            binding.servicesYes.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            binding.servicesNo.background = ContextCompat.getDrawable(ctx, R.drawable.button_primary_blue_selector)
            binding.servicesNo.setTextColor(ContextCompat.getColor(ctx, R.color.white))

            binding.servicesYes.background = ContextCompat.getDrawable(ctx, R.drawable.box_rounded_blue_thick_bordered_4)
            binding.servicesYes.setTextColor(ContextCompat.getColor(ctx, R.color.primary_blue))
        }
    }

    /**
     * Builds a transformer that reduces AppState to one field's hasFocus flag, so each focus
     * subscription receives a stream of Booleans.
     */
    private fun mapDistinctFocusOnMain(mapping: (RaREmailScreenState) -> EditTextState)
            : (Observable<AppState>) -> Observable<Boolean> {
        return mapDistinctToMainThread { state: AppState ->
            mapping(state.raREmailScreenState).hasFocus
        }
    }

    /**
     * These run from onAttachedToWindow and report an analytics event each time a field's mapped
     * hasFocus flag arrives as true. They are added to compSub, so detaching stops them.
     */
    private fun setFocusListeners() {
        compSub.add(store
            .state()
            .compose(mapDistinctFocusOnMain { it.emailInput })
            .subscribe { hasFocus ->
                if (hasFocus) {
                    // The analytics call reads store.currentState() when the focus event arrives,
                    // not the state that produced it. The string resource names the field.
                    RaREmailScreenAnalytics.inputSelected(
                            analytics,
                            store.currentState(),
                            resources.getString(R.string.rar_form_hint_email)
                    )
                }
            })

        compSub.add(store
            .state()
            .compose(mapDistinctFocusOnMain { it.phoneInput })
            .subscribe { hasFocus ->
                if (hasFocus) {
                    RaREmailScreenAnalytics.inputSelected(
                            analytics,
                            store.currentState(),
                            resources.getString(R.string.rar_form_hint_phone)
                    )
                }
            })

        compSub.add(store
            .state()
            .compose(mapDistinctFocusOnMain { it.firstNameInput })
            .subscribe { hasFocus ->
                if (hasFocus) {
                    RaREmailScreenAnalytics.inputSelected(
                            analytics,
                            store.currentState(),
                            resources.getString(R.string.rar_form_hint_first_name)
                    )
                }
            })

        compSub.add(store
            .state()
            .compose(mapDistinctFocusOnMain { it.lastNameInput })
            .subscribe { hasFocus ->
                if (hasFocus) {
                    RaREmailScreenAnalytics.inputSelected(
                            analytics,
                            store.currentState(),
                            resources.getString(R.string.rar_form_hint_last_name)
                    )
                }
            })

        compSub.add(store
            .state()
            .compose(mapDistinctFocusOnMain { it.descriptionInput })
            .subscribe { hasFocus ->
                if (hasFocus) {
                    RaREmailScreenAnalytics.inputSelected(
                            analytics,
                            store.currentState(),
                            resources.getString(R.string.rar_form_hint_description)
                    )
                }
            })
    }

    /**
     * Logs the error, then rethrows it. RuntimeException and Error are thrown as they are, and any
     * other Throwable is wrapped in a RuntimeException, so the failure escapes the subscriber
     * instead of being swallowed.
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
