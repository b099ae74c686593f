/*
 * Inflates the legal screen's binding on demand with the activity's inflater.
 */
package com.norrino.pros.activities

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.norrino.pros.databinding.LegalActivityBinding

class LegalActivitySpecialViewBindingInflater(private val activity: ComponentActivity)  : Function0<ViewBinding> {
    /**
     * The result is typed as ViewBinding, so reaching specific views needs a cast to
     * LegalActivityBinding.
     */
    override fun invoke(): ViewBinding = LegalActivityBinding.inflate(activity.layoutInflater)
}
