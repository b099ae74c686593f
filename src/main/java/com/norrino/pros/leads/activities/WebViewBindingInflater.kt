/*
 * Serves as a no-argument function that inflates ActivityWebViewBinding with the given activity's
 * layout inflater each time it is invoked.
 */
package com.norrino.pros.leads.activities

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

import com.norrino.pros.databinding.ActivityWebViewBinding

class WebViewBindingInflater(private val activity: ComponentActivity):() -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater = activity.layoutInflater
        return ActivityWebViewBinding.inflate(layoutInflater)
    }
}
