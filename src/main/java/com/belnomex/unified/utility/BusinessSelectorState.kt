/*
 * Holds one pending business in an app-wide singleton and shows it once as a custom long snackbar.
 * A caller stores the business with setBusinessToShow, and a later show call builds the snackbar
 * from those fields. When the snackbar is dismissed, by its button or any other way, the stored
 * data is cleared. So calling show before anything is stored, or after a dismissal without storing
 * again, does nothing.
 */
package com.belnomex.unified.utility

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.belnomex.unified.R
import com.belnomex.unified.databinding.SnackbarBusinessSwitcherBinding
import com.google.android.material.snackbar.Snackbar
import com.norrino.pros.utilities.kotlinextensions.layoutInflater

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BusinessSelectorState @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private var businessName: String = ""
    private var businessCityState: String = ""
    private var businessType: BusinessType? = null
    private var showBusiness: Boolean = false

    fun setBusinessToShow(
        businessName: String,
        businessCityState: String,
        businessType: BusinessType
    ) {
        this.businessName = businessName
        this.businessCityState = businessCityState
        this.businessType = businessType
        showBusiness = true
    }

    fun show(view: View) {
        if (showBusiness) {
            val binding =
                SnackbarBusinessSwitcherBinding.inflate(view.context.layoutInflater, null, false)
            // The snackbar's own content is swapped for the inflated layout, so its empty message
            // is never seen.
            val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
            (snackbar.view as ViewGroup).removeAllViews()
            (snackbar.view as ViewGroup).addView(binding.root)
            binding.snackBarButton.setOnClickListener { snackbar.dismiss() }
            // Clearing on dismissal, and not right after showing, keeps the fields readable until
            // the snackbar is gone.
            snackbar.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    purgeData()
                }
            })

            binding.lineOne.text = businessName
            val businessTypeString = when (businessType) {
                BusinessType.ADS -> context.getString(R.string.ads)
                BusinessType.LEADS -> context.getString(R.string.leads)
                null -> ""
            }
            // The outer trim drops the gap when a part is empty: a null type with city
            // "Springfield, IL" gives just "Springfield, IL".
            binding.lineTwo.text = "$businessTypeString ${businessCityState.trim()}".trim()
            snackbar.show()
        }
    }

    private fun purgeData() {
        businessName = ""
        businessCityState = ""
        businessType = null
        showBusiness = false
    }
}
