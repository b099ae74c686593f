/*
 * Inflates the upgrade-account layout into this LinearLayout, shows an HTML-styled header and a
 * carousel of upgrade items, and routes taps on its three buttons to the injected event handler.
 */
package com.pelvatia.sp.feature.upgrade_account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenUpgradeAccountBinding
import javax.inject.Inject

class UpgradeAccountView(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  @Inject
  lateinit var eventHandler: UpgradeAccountViewEventHandler
  @Inject
  lateinit var store: Store<AppState, Any>
  @Inject
  lateinit var analytics: ALAnalytics

  /**
   * Attached to this view on inflation; property initializers run before init, so binding and the
   * views below already exist when init uses them.
   */
  private val binding = ScreenUpgradeAccountBinding.inflate(LayoutInflater.from(context), this, true)
  private val upgradeAccountHeader = binding.upgradeAccountGetQualityLeads
  private val upgradeNow = binding.upgradeNow
  private val moreInfo = binding.infoHeader
  private val noThanks = binding.noThanks
  private var upgradeAdapter: UpgradeCarouselAdapter

  init {
    // Fills the @Inject fields. The click listeners read eventHandler only when tapped, which is
    // after this call.
    DaggerService.getAppComponent(context).inject(this)
    // The string resource is parsed as HTML in legacy mode, so its tags become styling on the
    // header.
    upgradeAccountHeader.text = HtmlCompat.fromHtml(
      resources.getString(R.string.upgrade_account_get_leads),
      HtmlCompat.FROM_HTML_MODE_LEGACY)

    // Each button passes its own fixed description to onItemTapped.
    upgradeNow.setOnClickListener {
      eventHandler.onItemTapped("sign up upgrade upgrade now")
    }

    moreInfo.setOnClickListener {
      eventHandler.onItemTapped("sign up upgrade learn more")
    }

    noThanks.setOnClickListener {
      eventHandler.onItemTapped("sign up upgrade no thanks")
    }

    upgradeAdapter = UpgradeCarouselAdapter(context)
    with(binding.upgradeAccountRv) {
      // Turned off so the list does not take part in nested scrolling with an enclosing scrolling
      // parent.
      isNestedScrollingEnabled = false
      adapter = upgradeAdapter
    }
  }

}
