/*
 * Confirmation view that inflates its layout, gets a store, an event handler and analytics
 * injected, and wires the toolbar menu and a link-bearing message to that handler. It logs a
 * screen view each time it is attached. The html extension below lets the message's anchor tags
 * call back with their URL instead of opening it directly.
 */
package com.pelvatia.sp.ui.deleteaccount.confirmation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ViewDeleteAccountConfirmationBinding
import javax.inject.Inject
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

class DeleteAccountConfirmation constructor(context: Context, attrs: AttributeSet? = null)
  : ConstraintLayout(context, attrs) {

  /**
   * Property initializers and init blocks run in declaration order, so b exists before either init
   * block.
   */
  val b = ViewDeleteAccountConfirmationBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Injection has to precede the next init block, which reads eventHandler; lateinit fields throw
   * if read before this.
   */
  init {
    DaggerService.getAppComponent(context)
        .inject(this)
  }

  @Inject lateinit var store: Store<AppState, Any>
  @Inject lateinit var eventHandler: DeleteAccountConfirmationEventHandler
  @Inject lateinit var analytics: ALAnalytics

  init {
    setBackgroundColor(Color.WHITE)
    b.toolbar.apply {
      setTitleTextAppearance(context, R.style.NationalRegular)
      setOnMenuItemClickListener(eventHandler.handleMenuItemTapped())
    }

    b.requestsTypically.html(resources.getString(R.string.requestsTypically), eventHandler::onLinkClicked)

  }

  override fun onAttachedToWindow() {
    // The current state is passed as both previous and current state.
    DeleteAccountConfirmationAnalytics.onLoad(analytics, store.currentState(), store.currentState())
    super.onAttachedToWindow()
  }
}

/* Renders the HTML text and replaces the URLSpans from its <A> tags with ClickableSpans
that hand the link's URL to onClick. */
internal fun TextView.html(text: String, onClick: (String) -> Unit) {
  val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
  val stringBuilder = SpannableStringBuilder(spanned)

  stringBuilder
    .getSpans(0, spanned.length, URLSpan::class.java)
    .forEach { span ->
      stringBuilder.run {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)

        setSpan(
          object : ClickableSpan() {
            override fun onClick(view: View) {
              // The removed URLSpan is captured here so its url is still read at tap time.
              onClick(span.url)
            }
          }, start, end, flags
        )
        // Dropping the URLSpan leaves only the ClickableSpan, so a tap does not also launch the
        // URLSpan's own view intent.
        removeSpan(span)
      }
    }

  setText(stringBuilder)
  // Without LinkMovementMethod the ClickableSpans would not receive taps.
  movementMethod = LinkMovementMethod.getInstance()
}
