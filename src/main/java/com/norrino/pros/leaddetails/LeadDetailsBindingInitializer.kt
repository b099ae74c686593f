/*
 * Builds the lead details view binding from the view already placed inside the activity's
 * container layout.
 */
package com.norrino.pros.leaddetails

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityLeadDetails2Binding

class LeadDetailsBindingInitializer(private val activity: ProsBaseBottomNavPresenterActivity<*, *>) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        //binds the first child of the container layout
        val container = activity.findViewById<ViewGroup>(R.id.container);
        // getChildAt returns null when the container is empty, so the content layout must be
        // inflated into it before this runs.
        val contentView = container.getChildAt(0);
        return ActivityLeadDetails2Binding.bind(contentView)
    }
}
