/*
 * Shows the contact preferences list and passes back, item, policy-link and retry taps to the
 * injected event handler. While attached to a window, it subscribes to the store's state, maps
 * each state to a view model on the main thread, and renders the visibilities and the list.
 * Detaching clears that subscription.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenContactPreferencesBinding
import com.pelvatia.sp.ui.account.contactpreferences.adapter.ContactPreferencesAdapter
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class ContactPreferencesView constructor(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

  private val binding: ScreenContactPreferencesBinding
  private lateinit var contactPrefAdapter: ContactPreferencesAdapter
  private val compSub = CompositeSubscription()

  init {
    val layoutInflater = LayoutInflater.from(getContext())
    binding = ScreenContactPreferencesBinding.inflate(layoutInflater, this)
    // Injection must run before any listener can fire, because every listener reads eventHandler.
    DaggerService.getAppComponent(context).inject(this)
    binding.contactPrefToolbarBackButton.setOnClickListener { eventHandler.toolbarBackTapped() }
    contactPrefAdapter = ContactPreferencesAdapter(context, ContactPreferencesScreen,
      { contactPref ->
        eventHandler.itemTapped(contactPref.key == "message_center_sms", contactPref)
      },
      { url ->
        eventHandler.policyLinkTapped(url)
      })
    binding.contactPrefContent.adapter = contactPrefAdapter
    binding.networkErrorLayout.b.networkErrorRetryButton.setOnClickListener { eventHandler.onRetryClicked() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Logs the stream error and rethrows it as an unchecked exception
    fun onErrorLogAndRethrow(e: Throwable) {
      Timber.e(e, e.message)
      // A checked throwable is wrapped, while RuntimeException and Error are rethrown with their
      // own types.
      when (e) {
        is RuntimeException -> throw e
        is Error -> throw e
        else -> throw RuntimeException(e)
      }
    }

    // Any stream error is logged and thrown rather than swallowed.
    compSub.add(store.state()
                  .compose(mapDistinctToMainThread { it.toContactPreferencesViewModel() })
                  .subscribe({ render(it) }, { onErrorLogAndRethrow(it) }))
  }

  override fun onDetachedFromWindow() {
    // clear() unsubscribes but leaves compSub usable, so a later reattach can add a new
    // subscription.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  fun render(model: ContactPreferencesViewModel) {
    binding.contactPrefContent.visibility = model.contentVisibility
    binding.networkErrorLayout.visibility = model.errorVisibility
    binding.progress.visibility = model.progressVisibility
    // The adapter is given the model's full preference list on every render.
    contactPrefAdapter.swapContactPrefs(model.contactPreferences)
  }

  /**
   * Set by the DaggerService inject call in init; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var eventHandler: ContactPreferencesViewEventHandler
  @Inject lateinit var store: Store<AppState, Any>
  @Inject lateinit var analytics: ALAnalytics

}
