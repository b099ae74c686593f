/*
 * Renders the customer care item in a real activity and reads the displayed AnnotatedString from
 * the unmerged semantics tree. It checks the sentence built for the "License" type, and that the
 * text's only span style covers exactly the phrase "call customer care".
 */
package com.norrino.pros.profile.credentials.common

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The credential screens' customer care line colours its call to action blue, whatever the credential type. */
@RunWith(RobolectricTestRunner::class)
class CredentialsDetailsCustomerCareItemTest {

    @Test
    fun theBlueSpanCoversCallCustomerCareForALicense() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CredentialsDetailsCustomerCareItem(type = "License", callCustomerService = {}) }
        // Runs pending main-thread work so the composition has produced its semantics before the
        // tree is read.
        ShadowLooper.idleMainLooper()

        // The content frame's first child is the ComposeView, and that view's first child is the
        // root that exposes the semantics owner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Takes the first text of the first node that carries a Text property; merging is off, so
        // the text node is read on its own.
        val text = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull() }
        // single() fails the test unless exactly one span style is present.
        val blue = text.spanStyles.single()

        assertEquals("To edit your License, call customer care.", text.text)
        // The span's start and end must bound exactly this phrase within the sentence.
        assertEquals("call customer care", text.text.substring(blue.start, blue.end))
    }
}
