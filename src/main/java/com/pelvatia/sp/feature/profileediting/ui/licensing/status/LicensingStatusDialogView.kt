/*
 * Bottom sheet where the user picks one of four license signatures. When it is created, it reads
 * the current signature from the store's add-license state and highlights the matching card. Each
 * card tap first updates the highlight locally and then reports the choice to the event handler,
 * so the UI changes without waiting for the store. The licenseUiMap ties each signature's display
 * name to its card, check and text views, and renderSelectableUi walks that map to set every row's
 * look. The close button dismisses the sheet, and the dismiss listener notifies the handler.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing.status

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.DialogLicensingStatusBinding
import com.pelvatia.sp.util.LicenseSignature
import javax.inject.Inject

class LicensingStatusDialogView(
    context: Context,
    attrs: AttributeSet? = null
) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var store: Store<AppState, Any>
    @Inject
    lateinit var analytics: ALAnalytics
    @Inject
    lateinit var eventHandler: LicensingStatusDialogViewEventHandler

    private val binding = DialogLicensingStatusBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Keys are displayName strings, so rows are matched by name rather than by enum value. This
     * initializer reads binding, so it must stay declared below binding.
     */
    private val licenseUiMap = mapOf(
        LicenseSignature.NOT_LICENSED.displayName to LicensingUi(
            binding.licensedNotContent,
            binding.licensedNotCheck,
            binding.licensedNotStatusText
        ),
        LicenseSignature.LICENSED.displayName to LicensingUi(
            binding.licensedContent,
            binding.licensedCheck,
            binding.licensedStatusText
        ),
        LicenseSignature.NOT_APPLICABLE.displayName to LicensingUi(
            binding.licensedNotApplicableContent,
            binding.licensedNotApplicableCheck,
            binding.licensedNotApplicableStatusText
        ),
        LicenseSignature.IN_PROGRESS.displayName to LicensingUi(
            binding.licensedInProgressContent,
            binding.licensedInProgressCheck,
            binding.licensedInProgressStatusText
        )
    )

    override val viewBinding: ViewBinding get() = binding

    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }

    init {
        // This must run before initLicenseData, which reads the injected store.
        DaggerService.getAppComponent(context).inject(this)
        setOnDismissListener(object : BottomSheetView.OnDismissListener {
            override fun onDismiss() {
                eventHandler.onDismiss()
            }
        })
        binding.licensingStatusDialogCloseBtn.setOnClickListener { dismissBottomSheet() }

        // The highlight is drawn from the store's stored selection once, at creation. After that,
        // taps update it directly.
        initLicenseData()

        binding.licensingStatusNotLicensedCard.setOnClickListener {
            LicenseSignature.NOT_LICENSED.let {
                // The card is rendered before the handler is notified, so the selection shows at
                // once whatever the handler does.
                renderSelectableUi(it)
                eventHandler.onLicenseSignatureSelected(it)
            }
        }

        binding.licensingStatusLicensedCard.setOnClickListener {
            LicenseSignature.LICENSED.let {
                renderSelectableUi(it)
                eventHandler.onLicenseSignatureSelected(it)
            }
        }

        binding.licensingStatusNotApplicableCard.setOnClickListener {
            LicenseSignature.NOT_APPLICABLE.let {
                renderSelectableUi(it)
                eventHandler.onLicenseSignatureSelected(it)
            }
        }

        binding.licensingStatusInProgressCard.setOnClickListener {
            LicenseSignature.IN_PROGRESS.let {
                renderSelectableUi(it)
                eventHandler.onLicenseSignatureSelected(it)
            }
        }
    }

    private fun initLicenseData() {
        // If the signature is null, renderSelectableUi compares null against each key, so no card
        // is highlighted.
        store.currentState().profileDetailsScreenState.addLicenseState.licenseSignature.let {
            renderSelectableUi(it)
        }
    }

    // Highlights the card matching the given signature and resets all others.
    private fun renderSelectableUi(licenseSignature: LicenseSignature?) {
        // Drawables and colors are looked up again on every call, then used for all four rows.
        val backgroundSelected: Drawable? = ContextCompat.getDrawable(context, R.drawable.box_rounded_blue_bordered_4)
        val textColorSelected = ContextCompat.getColor(context, R.color.primary_blue)
        val backgroundUnselected: Drawable? = ContextCompat.getDrawable(context, R.drawable.box_rounded_light_gray_bordered_4)
        val textColorUnselected = ContextCompat.getColor(context, R.color.text_dark)

        // Every row is rewritten on each call, so the previous selection is cleared without
        // tracking which one it was.
        licenseUiMap.forEach { map ->
            val isSelected = map.key == licenseSignature?.displayName
            with(map.value) {
                card.background = if (isSelected) backgroundSelected else backgroundUnselected
                check.isChecked = isSelected
                text.setTextColor(if (isSelected) textColorSelected else textColorUnselected)
            }
        }
    }
}
