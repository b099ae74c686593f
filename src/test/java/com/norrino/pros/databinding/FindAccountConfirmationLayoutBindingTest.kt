/*
 * Checks that FindAccountConfirmationLayoutBinding attaches its inflated root to a parent when
 * asked, and that its two fields are direct children of that root.
 */
package com.norrino.pros.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindAccountConfirmationLayoutBindingTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun bindsTheViewsOfItsLayoutAndAttachesToTheParentWhenAsked() {
        val parent = FrameLayout(context)
        // Passing true for the third argument adds the root to parent.
        val binding = FindAccountConfirmationLayoutBinding.inflate(LayoutInflater.from(context), parent, true)

        assertSame(parent, binding.root.parent)
        // Both the instructions view and the link view sit directly under the root.
        assertSame(binding.root, binding.findAccountConfirmationInstructions.parent)
        assertSame(binding.root, binding.findAccountConfirmationDidntreceiveLink.parent)
    }
}
