/*
 * Supplies a callable that, each time it is invoked, inflates a new handy activity binding using
 * the activity's layout inflater.
 */
package com.norrino.pros.login.handy

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.norrino.pros.databinding.ActivityHandyBinding

class HandyActivityBindingInflater(private val activity: ComponentActivity): () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return ActivityHandyBinding.inflate(activity.layoutInflater)
    }
}
