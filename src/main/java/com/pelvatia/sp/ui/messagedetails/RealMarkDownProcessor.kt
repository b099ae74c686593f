/*
 * Turns markdown text into styled Android text through the Bypass library, and offers a variant
 * that returns the plain default text instead when the conversion throws.
 */
package com.pelvatia.sp.ui.messagedetails

import android.content.Context
import com.pelvatia.sp.di.ApplicationScope
import `in`.uncod.android.bypass.Bypass
import javax.inject.Inject

@ApplicationScope
class RealMarkDownProcessor @Inject constructor(
    context: Context
) : MarkDownProcessor {

    private val bypass = Bypass(context)

    override fun process(markdown: String): CharSequence {
        return bypass.markdownToSpannable(markdown)
    }

    override fun processOrDefault(markdown: String, default: String): CharSequence {
        return try {
            process(markdown)
        } catch (t: Throwable) {
            default
        }
    }
}
