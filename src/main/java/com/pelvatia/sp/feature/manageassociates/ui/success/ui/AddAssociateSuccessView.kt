/*
 * Inflates the success layout into this RelativeLayout and wires its three buttons to the injected
 * event handler. Dagger fills the lateinit fields in init. The close button and the
 * manage-associates button share one handler call, while add-another-associate uses its own. All
 * navigation and analytics are left to AddAssociateSuccessViewEventHandler.
 */
package com.pelvatia.sp.feature.manageassociates.ui.success.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenAddAssociateSuccessBinding
import javax.inject.Inject

class AddAssociateSuccessView(
    context: Context,
    attr: AttributeSet?
) :
    RelativeLayout(context, attr) {

    private val binding = ScreenAddAssociateSuccessBinding.inflate(LayoutInflater.from(context), this)

    private val toolbarCloseButton = binding.toolbarCloseButton
    private val manageAssociatesButton = binding.manageAssociatesBtn
    private val addAnotherAssociateButton = binding.addAnotherAssociateButton

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var analytics: ALAnalytics

    @Inject
    lateinit var eventHandler: AddAssociateSuccessViewEventHandler

    init {
        // Injection runs before the listeners are attached, and eventHandler is read only when a
        // button is clicked, so no lateinit field is touched before Dagger sets it.
        DaggerService.getAppComponent(context).inject(this)

        // Closing from the toolbar and tapping manage associates lead to the same destination
        // through the same handler call.
        toolbarCloseButton.setOnClickListener { eventHandler.onToMngAssociatesScreenBtnTapped() }
        manageAssociatesButton.setOnClickListener { eventHandler.onToMngAssociatesScreenBtnTapped() }
        addAnotherAssociateButton.setOnClickListener { eventHandler.onAddAnotherAssociateBtnTapped() }
    }
}
