/*
 * Checks that the generated FilterCellBinding inflates its layout, attaches it to a given parent,
 * and that its fields point at the layout's views.
 */
package com.norrino.pros.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterCellBindingTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun bindsEveryViewOfItsLayoutAndAttachesToTheParentWhenAsked() {
        val parent = FrameLayout(context)
        // The third argument true adds the inflated root to parent.
        val binding = FilterCellBinding.inflate(LayoutInflater.from(context), parent, true)

        // The root view carries the filter root ID, so its field and root are the same object.
        assertSame(binding.root, binding.filterRootView)
        assertSame(parent, binding.root.parent)
        assertTrue(binding.filterInfoLayout.parent === binding.root)
        // The field must be the same view that an ID lookup from the root returns.
        assertSame(binding.filterNameTv, binding.root.findViewById(com.norrino.pros.R.id.filter_name_tv))
    }
}
