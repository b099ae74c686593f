/*
 * Gives a no-argument function that inflates the web view layout's binding through the activity's
 * layout inflater.
 */
package com.norrino.pros.settings

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.norrino.pros.databinding.ActivityWebViewBinding

class WebViewBindingInflater(private val activity: ComponentActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Each call inflates a new binding with no parent view.
        return ActivityWebViewBinding.inflate(activity.layoutInflater)
    }
}
