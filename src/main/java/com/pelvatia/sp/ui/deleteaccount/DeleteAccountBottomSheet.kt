/*
 * Hosts the delete-account bottom sheet: the layout is inflated into this CoordinatorLayout, and
 * after the first layout pass a BottomSheetBehavior is attached to the scroll view with a peek
 * height taken from the parent's height. While attached to a window, the view subscribes to the
 * store and re-renders on each emitted state. Each render updates the email text, the progress
 * spinner and the delete button, which forwards clicks to the injected event handler. Touches go
 * to the behavior first and fall back to normal dispatch.
 */
package com.pelvatia.sp.ui.deleteaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.bottomsheet.material.utils.dispatchTouchEvent
import com.pelvatia.mobile.core.ui.edittext.bind
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ViewDeleteAccountBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class DeleteAccountBottomSheet(
    context: Context, attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: DeleteAccountBottomSheetEventHandler

    /**
     * Inflated with this view as parent, so the layout is added as children during construction,
     * before the init block runs.
     */
    val binding = ViewDeleteAccountBinding.inflate(LayoutInflater.from(context), this)
    private var _bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Throws until initBottomSheet has run on the first global layout, so callers such as
     * dispatchTouchEvent depend on layout having happened.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> get() = _bottomSheetBehavior!!

    val compSub = CompositeSubscription()
    private var dismissListener: BottomSheetView.OnDismissListener? = null

    // The parent's height is only known after the first layout pass
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        initBottomSheet()
        // Removing itself makes the setup run exactly once. Otherwise every later layout pass
        // would create a new behavior reference and add another callback.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    init {
        DaggerService.getAppComponent(context).inject(this)

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        binding.reasonEdit.bind(DeleteAccountDialog, store)
    }

    private fun initBottomSheet() {
        _bottomSheetBehavior = BottomSheetBehavior.from(binding.scrollView)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.skipCollapsed = true
        // Requires the parent to be a ViewGroup that has already been laid out. For example, a
        // 2000 px parent with a 64 px margin dimension gives a peek height of 1936 px.
        bottomSheetBehavior.setPeekHeight((parent as ViewGroup).height - resources.getDimension(R.dimen.delete_account_margin).toInt())
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Only the hidden state is acted on. With skipCollapsed set, a downward swipe
                    // goes straight to hidden rather than stopping at the peek height.
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        dismissListener?.onDismiss()
                        dismissListener = null
                    }
                    else -> Timber.i("BottomSheetView: Unknown state")
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val scrollableView = binding.scrollView

        // A null result from the behavior helper means the event was not claimed, so the standard
        // CoordinatorLayout dispatch handles it.
        return bottomSheetBehavior.dispatchTouchEvent(scrollableView, event)
            ?: super.dispatchTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        // The same current state is passed as both the previous and the current state.
        DeleteAccountBottomSheetAnalytics.onLoad(analytics, store.currentState(), store.currentState())
        super.onAttachedToWindow()

        // Renders happen on the main thread, so views are touched only there. The subscription
        // lives in compSub until detach.
        compSub.add(store.state()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> render(state) }) { error ->
                Timber.e(error, error.message)
                // The error is rethrown so a failing state stream crashes instead of being
                // silently dropped. Non-runtime throwables are wrapped so they can be thrown from
                // the callback.
                when (error) {
                    is RuntimeException -> throw error
                    is Error -> throw error
                    else -> throw RuntimeException(error)
                }
            })
    }

    fun render(state: AppState) {
        // With no signed-in user, nothing is updated and the views keep whatever they last showed.
        val user = state.session.user ?: return

        binding.deleteAccountAssociated.text = HtmlCompat.fromHtml(resources.getString(R.string.deleteAccountAssociated, user.email), HtmlCompat.FROM_HTML_MODE_COMPACT)

        // Reassigned on every render, which replaces the previous listener rather than stacking
        // them.
        binding.deleteMyAccount.setOnClickListener {
            eventHandler.onDeleteMyAccountClicked()
        }
        // The spinner is visible only while the loading state is LOADING.
        binding.progress.visibility = (state.deleteAccountScreenState.loadingState == LoadingState.LOADING).visibleIfTrue()
    }

    override fun onDetachedFromWindow() {
        // clear unsubscribes but leaves compSub usable, so a later reattach can add a fresh
        // subscription.
        compSub.clear()
        super.onDetachedFromWindow()
    }
}
