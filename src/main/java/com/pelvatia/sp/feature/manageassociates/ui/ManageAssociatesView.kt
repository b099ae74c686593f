/*
 * Renders the manage-associates screen from the store's app state and forwards taps to the event
 * handler. While attached to a window, the view subscribes to the store's state, maps each state
 * to a ManageAssociatesViewModel and renders it. Rendering toggles the progress, error and content
 * areas and refills the associates list. Back, retry, add and trashcan taps each go straight to
 * ManageAssociatesViewEventHandler, which dispatches to the store. The subscription lives only
 * between attach and detach.
 */
package com.pelvatia.sp.feature.manageassociates.ui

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
import com.pelvatia.sp.databinding.ScreenManageAssociatesBinding
import com.pelvatia.sp.feature.manageassociates.ui.adapter.ManageAssociatesAdapter
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class ManageAssociatesView(
  context: Context,
  attributes: AttributeSet?
) : FrameLayout(context, attributes) {

  @Inject
  lateinit var analytics: ALAnalytics

  @Inject
  lateinit var store: Store<AppState, Any>

  @Inject
  lateinit var eventHandler: ManageAssociatesViewEventHandler

  /**
   * Inflating with attachToRoot true adds the layout as this FrameLayout's child.
   */
  private val binding: ScreenManageAssociatesBinding =
    ScreenManageAssociatesBinding.inflate(LayoutInflater.from(context), this, true)

  private val compSub = CompositeSubscription()
  private val content = binding.mngAssociatesNestedScrollView
  private val toolbarBackButton = binding.mngAssociatesToolbarBackButton
  private val mngAssociatesContentRv = binding.mngAssociatesRecyclerview
  /**
   * The adapter is built before injection runs in init. This does no harm, because the lambda
   * reads eventHandler only when a trashcan is tapped.
   */
  private val mngAssociatesAdapter = ManageAssociatesAdapter(context) { removeAssociate ->
    eventHandler.onTrashcanTapped(removeAssociate)
  }
  private val addAssociateButton = binding.mngAssociatesAddBtn
  private val progressBar = binding.progressBar
  private val networkErrorLayout = binding.networkErrorLayout
  private val networkErrorRetryButton = binding.networkErrorLayout.networkErrorRetryButton

  init {
    // This must run before anything reads store or eventHandler, since those lateinit fields throw
    // if they are read before they are set.
    DaggerService.getAppComponent(context).inject(this)

    toolbarBackButton.setOnClickListener { eventHandler.onBackTapped() }
    networkErrorRetryButton.setOnClickListener { eventHandler.onRetryTapped() }
    addAssociateButton.setOnClickListener { eventHandler.onAddAssociateTapped() }

    with(mngAssociatesContentRv) {
      isNestedScrollingEnabled = false
      adapter = mngAssociatesAdapter
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val vm = store.state()
        .compose(mapDistinctToMainThread { this.toManageAssociatesViewModel(it) })
        .subscribe({ render(it) }, { onErrorLogAndRethrow(it) })
    compSub.add(vm)
  }

  override fun onDetachedFromWindow() {
    // clear unsubscribes without closing the composite, so a later reattach can add a new
    // subscription.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  /**
   * The loading and error flags come from the passed state, but the admin flag and user id come
   * from store.currentState(). The user!! throws if the session has no user. Example: isLoading
   * true and isError false give a visible progress bar with content and error hidden. A non-admin
   * also gets the add button hidden.
   */
  internal fun toManageAssociatesViewModel(state: AppState): ManageAssociatesViewModel {
    val manageAssociatesState = state.manageAssociatesState
    val isLoading = manageAssociatesState.isLoading
    val isNetworkError = manageAssociatesState.isError
    val contentVisibility = !isLoading && !isNetworkError
    val isCurrentUserAdmin = store.currentState().session.isAdmin
    val loggedInUserId = store.currentState().session.user!!.id
    val associates = manageAssociatesState.associates
    val networkErrorVisibility = isNetworkError
    val progressBarVisibility = manageAssociatesState.isLoading
    return ManageAssociatesViewModel(
        contentVisibility.visibleIfTrue(), // content visibility
        networkErrorVisibility.visibleIfTrue(), // network error visibility
        progressBarVisibility.visibleIfTrue(), // progress bar visibility
        isCurrentUserAdmin,
        isCurrentUserAdmin.visibleIfTrue(), // add associate button visibility
        associates,
        loggedInUserId
    )
  }

  internal fun render(model: ManageAssociatesViewModel) {
    progressBar.visibility = model.progressVisibility
    content.visibility = model.contentVisibility
    networkErrorLayout.networkErrorContainer.visibility = model.errorVisibility
    mngAssociatesAdapter.setMngAssociates(
        model.associates,
        model.loggedInUserId,
        model.isCurrentUserAdmin
    )
    addAssociateButton.visibility = model.addBtnVisibility
  }

  /**
   * Logs the error, then rethrows it so the stream error surfaces. Runtime exceptions and errors
   * are rethrown unchanged; any other throwable is wrapped in a RuntimeException.
   */
  private fun onErrorLogAndRethrow(err: Throwable) {
    Timber.e(err, err.message)
    throw when (err) {
      is RuntimeException -> err
      is Error -> err
      else -> RuntimeException(err)
    }
  }
}
