/*
 * Presents a bottom sheet with two business type choices and highlights the one held in the bank
 * account information screen state. Option taps, the close button and dismissal are forwarded to
 * the shared add-bank-account event handler; the view itself only reads state. While attached, it
 * subscribes to store state and passes each state through toSelectBusinessTypeViewModel to get
 * visibilities, colors and drawables. render then applies those values to the views.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.businesstype

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.pelvatia.mobile.core.flow.HandlesBack
import com.pelvatia.mobile.core.ui.bottomsheet.material.BottomSheetView
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.databinding.ScreenSelectBusinessTypeBinding
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui.AddBankAccountInformationViewEventHandler
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject

class SelectBusinessTypeBottomSheetDialogView(context: Context,
                                              attrs: AttributeSet? = null) : BottomSheetView(context, attrs), HandlesBack {

    @Inject
    lateinit var eventHandler: AddBankAccountInformationViewEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    private val binding: ScreenSelectBusinessTypeBinding
    /**
     * Holds the store subscription made on attach. Clearing it on detach unsubscribes while
     * leaving the composite usable for the next attach.
     */
    private val compSub: CompositeSubscription

    override val viewBinding: ViewBinding
        get() = binding

    init {
        binding = ScreenSelectBusinessTypeBinding.inflate(LayoutInflater.from(context), this)
        compSub = CompositeSubscription()

        // Injection comes before the listeners are set. Their lambdas read eventHandler only when
        // clicked or dismissed.
        DaggerService.getAppComponent(context).inject(this)
        // A dismissal that fires this listener and a tap on the close button both end in
        // eventHandler.onDismiss.
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() = eventHandler.onDismiss()
        })

        binding.selectBusinessTypeBottomSheetCloseBtn.setOnClickListener({ _ ->
            eventHandler.onDismiss()
        })
        binding.selectBusinessTypeLlcCorporationButtonContainer.setOnClickListener({ _ ->
            eventHandler.onLLCCorporationTapped()
        })
        binding.selectBusinessTypeSoleProprietorButtonContainer.setOnClickListener({ _ ->
            eventHandler.onSoleProprietorTapped()
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(store.state()
                .compose(mapDistinctToMainThread(::toSelectBusinessTypeViewModel))
                .subscribe({ this.render(it) }, { t -> onErrorLogAndRethrow(t) }))
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Returns true, so the back press counts as handled once the sheet has been asked to close.
     */
    override fun onBackPressed(): Boolean {
        dismissBottomSheet()
        return true
    }

    /**
     * Matches the input text exactly against the two option labels, and an option gets the
     * selected style only on an exact match. Example: the text "Sole Proprietor" gives the sole
     * proprietor check the visibility that visibleIfTrue returns for true, a blue bordered box and
     * links_blue text. LLC/Corporation then gets the light gray box and blackish text. Text
     * matching neither label leaves both options in the unselected style.
     */
    @VisibleForTesting
    internal fun toSelectBusinessTypeViewModel(appState: AppState): SelectBusinessTypeViewModel {
        val llcCorporationCheckVisibility: Int
        val soleProprietorCheckVisibility: Int
        val llcCorporationTextColor: Int
        val soleProprietorTextColor: Int
        val llcCorporationBackground: Drawable?
        val soleProprietorBackground: Drawable?

        val businessTypeInputText = appState.addBankAccountInformationScreenState.businessTypeInput.text

        llcCorporationCheckVisibility = (businessTypeInputText == "LLC/Corporation").visibleIfTrue()
        soleProprietorCheckVisibility = (businessTypeInputText == "Sole Proprietor").visibleIfTrue()
        llcCorporationBackground = if (businessTypeInputText == "LLC/Corporation") {
            ContextCompat.getDrawable(context, R.drawable.box_rounded_blue_bordered_4)
        } else {
            ContextCompat.getDrawable(context, R.drawable.box_rounded_light_gray_bordered_4)
        }
        soleProprietorBackground = if (businessTypeInputText == "Sole Proprietor") {
            ContextCompat.getDrawable(context, R.drawable.box_rounded_blue_bordered_4)
        } else {
            ContextCompat.getDrawable(context, R.drawable.box_rounded_light_gray_bordered_4)
        }

        llcCorporationTextColor = if (businessTypeInputText == "LLC/Corporation") {
            context.getColor(R.color.links_blue)
        } else {
            context.getColor(R.color.blackish)
        }
        soleProprietorTextColor = if (businessTypeInputText == "Sole Proprietor") {
            context.getColor(R.color.links_blue)
        } else {
            context.getColor(R.color.blackish)
        }


        return SelectBusinessTypeViewModel(llcCorporationCheckVisibility,
                soleProprietorCheckVisibility,
                llcCorporationTextColor,
                soleProprietorTextColor,
                llcCorporationBackground, soleProprietorBackground)
    }

    /**
     * Copies each model field onto its view with no comparison of its own, so every emission
     * resets all six view properties.
     */
    @VisibleForTesting
    internal fun render(model: SelectBusinessTypeViewModel) {
        binding.selectBusinessTypeLlcCorporationCheck.visibility = model.llcCorporationCheckVisibility
        binding.selectBusinessTypeSoleProprietorCheck.visibility = model.soleProprietorCheckVisibility
        binding.selectBusinessTypeLlcCorporationButton.setTextColor(model.llcCorporationTextColor)
        binding.selectBusinessTypeSoleProprietorButton.setTextColor(model.soleProprietorTextColor)
        binding.selectBusinessTypeLlcCorporationButtonContainer.background = model.llCCorporationBackground
        binding.selectBusinessTypeSoleProprietorButtonContainer.background = model.soleProprietorBackground
    }

    /**
     * Always throws after logging. RuntimeException and Error are rethrown as they are, and other
     * Throwables are wrapped in a RuntimeException.
     */
    private fun onErrorLogAndRethrow(t: Throwable): Unit {
        Timber.e(t, t.message)
        if (t is RuntimeException) {
            throw t
        } else if (t is Error) {
            throw t
        } else {
            throw RuntimeException(t)
        }
    }
}
