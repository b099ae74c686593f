/*
 * Displays the ANGI Pay FAQ screen: construction inflates the layout and injects the event handler
 * and store, and each attach subscribes to store state and wires the question list and back arrow.
 * Every state emission is mapped to an ANGIPayFAQViewModel, passed on only when distinct and on
 * the main thread, and handed to render. Detaching drops the state subscription, so the view
 * renders only while attached.
 */
package com.pelvatia.sp.feature.angipay.ui.payment.faq

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenAngiPayFaqBinding
import com.pelvatia.sp.util.DividerItemDecorator
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class ANGIPayFAQView(
        context: Context,
        attr: AttributeSet? = null
) : LinearLayout(context, attr) {

  private val compSub = CompositeSubscription()
  private val b: ScreenAngiPayFaqBinding
  lateinit var questionAdapter: ANGIPayFAQQuestionsAdapter

  @Inject
  lateinit var eventHandler: ANGIPayFAQEventHandler

  @Inject
  lateinit var store: Store<AppState, Any>

  init {
    val inflater = LayoutInflater.from(context)
    // Passing true attaches the inflated layout as a child of this LinearLayout, so no separate
    // addView is needed.
    b = ScreenAngiPayFaqBinding.inflate(inflater, this, true)
    // Injection runs in init so eventHandler and store are set before onAttachedToWindow or any
    // click can use them.
    DaggerService
        .getAppComponent(context)
        .inject(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    compSub.add(store
        .state()
        .compose(mapDistinctToMainThread {
          toViewModel(it)
        })
        .subscribe(::render, ::onErrorLogAndRethrow))

    // Setup repeats on every attach, so each re-attach builds a fresh adapter and re-sets the
    // click listener.
    setup()
  }

  override fun onDetachedFromWindow() {
    // clear() rather than unsubscribe() leaves compSub usable, so the next attach can add a new
    // subscription.
    compSub.clear()
    super.onDetachedFromWindow()
  }

  private fun setup() {
    bindQuestions()
    bindClickListeners()
  }

  private fun bindQuestions() {
    questionAdapter = ANGIPayFAQQuestionsAdapter(context)
    b.angiPayFaqRvQuestions.adapter = questionAdapter
    b.angiPayFaqRvQuestions.layoutManager = LinearLayoutManager(b.angiPayFaqRvQuestions.context)
    val dividerDrawable = ContextCompat.getDrawable(b.angiPayFaqRvQuestions.context, R.drawable.divider)
    // The decoration survives detach, so this check keeps re-attaching from stacking a second
    // divider on the list.
    if (b.angiPayFaqRvQuestions.itemDecorationCount == 0) {
      b.angiPayFaqRvQuestions.addItemDecoration(
        DividerItemDecorator(dividerDrawable))
    }
  }

  private fun bindClickListeners() {

    b.angiPayFaqToolbarBackArrow.setOnClickListener {
      eventHandler.onBackTapped()
    }

  }

  internal fun render(model: ANGIPayFAQViewModel) {

  }

  internal fun toViewModel(state: AppState) = ANGIPayFAQViewModel()


  companion object {

    // Logs the error and rethrows it, wrapping checked throwables in a RuntimeException
    private fun onErrorLogAndRethrow(e: Throwable) {
      Timber.e(e, e.message)
      when (e) {
        is RuntimeException -> throw e
        is Error -> throw e
        else -> throw RuntimeException(e)
      }
    }

  }

}
