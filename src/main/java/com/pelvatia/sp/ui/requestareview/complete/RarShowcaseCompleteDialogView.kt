/*
 * Inflates the showcase success dialog layout into this frame and wires its close and
 * see-all-projects buttons to the injected event handler.
 */
package com.pelvatia.sp.ui.requestareview.complete

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenRarSmsShowcaseSuccessBinding
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class RarShowcaseCompleteDialogView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * The final argument is true, so the inflated layout is added to this view directly.
     */
    private val binding = ScreenRarSmsShowcaseSuccessBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var eventHandler: RarShowcasCompleteDialogEventHandler

    @Inject
    lateinit var store: Store<AppState, Any>

    private val compSub = CompositeSubscription()

    init {
        // Injection must come before the listeners because they call the lateinit event handler.
        DaggerService.getAppComponent(context).inject(this)
        binding.closeDialogBtn.setOnClickListener {
            eventHandler.onCloseClicked()
        }
        binding.seeAllProjectsButton.setOnClickListener {
            eventHandler.onSeeAllProjectsClicked()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        compSub.clear()
    }
}
