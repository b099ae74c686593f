package com.pelvatia.sp.feature.openreviewrequest.ui.remindersent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import javax.inject.Inject

/**
 * Confirms that the reminder went out. The action that opened it closes it after a few seconds;
 * a tap closes it at once.
 */
class OpenReviewRequestReminderDialogView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @Inject
    lateinit var store: Store<AppState, Any>

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_open_review_request_reminder_sent, this, true)
        DaggerService.getAppComponent(context).inject(this)
        setOnClickListener { store.dispatch(GoBack()) }
    }
}
