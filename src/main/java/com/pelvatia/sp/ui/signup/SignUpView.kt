/*
 * Builds the sign-up screen from its view binding, injects its dependencies through Dagger, and
 * forwards taps on the toolbar's back icon and the join-call button to SignUpViewEventHandler. The
 * constructor's order matters: initUI reads toolbar and joinCallButton, whose lazy getters read
 * binding, so inflateBinding must run first or the lateinit access throws.
 */
package com.pelvatia.sp.ui.signup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.ScreenSignUpBinding
import javax.inject.Inject

class SignUpView : LinearLayout {

    private lateinit var binding: ScreenSignUpBinding
    /**
     * Resolved on first use, which comes after inflateBinding has assigned binding.
     */
    private val toolbar: Toolbar by lazy { binding.toolbar }
    private val joinCallButton: Button by lazy { binding.joinCallButton }

    @Inject lateinit var store : Store<AppState, Any>
    @Inject lateinit var eventHandler : SignUpViewEventHandler

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
        DaggerService.getAppComponent(context).inject(this)
        initUI()
    }

    /**
     * Set up view binding
     */
    private fun inflateBinding(context: Context) {
        // With attachToParent set to true, the inflated layout is added as a child of this
        // LinearLayout.
        binding = ScreenSignUpBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Set up UI elements
     */
    private fun initUI() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener {
            eventHandler.backPressed()
        }

        // The handler records the tap in analytics and then opens the dialer.
        joinCallButton.setOnClickListener {
            eventHandler.callTapped()
        }
    }

}
