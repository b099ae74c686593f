/*
 * Checks that home shows the automations intro from the main thread.
 * MainThreadKeepingDialogFragment is a Robolectric shadow of DialogFragment. Its show records, for
 * the intro's tag only, whether the calling looper is the main looper, and then runs the real show
 * so the dialog still appears. The test writes a localhost splits file that puts the business in
 * ab-test1 of the automated-messages test, launches the app and waits for the intro's dialog to
 * show. It then asserts on the recorded flag.
 */
package com.pelvatia.sp.feature.messaging

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norrino.pros.connectednumbers.ShadowLocalhostSplit
import com.norrino.sharedcomponents.split.SplitTest
import com.pelvatia.sp.awaitView
import com.pelvatia.sp.launch
import com.pelvatia.sp.ui.home.HomeView
import com.pelvatia.sp.untilTrue
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** DialogFragment as it is, keeping whether the automations intro was shown from the main thread. */
@Implements(DialogFragment::class)
class MainThreadKeepingDialogFragment {
    @RealObject lateinit var real: DialogFragment

    @Implementation
    fun show(manager: FragmentManager, tag: String?) {
        // Only the intro's tag is recorded, so other dialogs shown through this shadow leave the
        // flag untouched.
        if (tag == "AutomationsIntroDialogFragment") introShownOnMainThread = Looper.myLooper() == Looper.getMainLooper()
        // @Direct reaches the unshadowed method; calling real.show instead would go back into this
        // shadow and recurse.
        reflector(Shown::class.java, real).show(manager, tag)
    }

    @ForType(DialogFragment::class)
    interface Shown {
        @Direct fun show(manager: FragmentManager, tag: String?)
    }

    companion object {
        @Volatile var introShownOnMainThread: Boolean? = null
    }
}

@Config(shadows = [ShadowLocalhostSplit::class, MainThreadKeepingDialogFragment::class])
class AutomationsIntroThreadStartTest : MessagingStart() {
    /** Home shows the automations intro to the test's first group from the main thread, as a fragment transaction is made. */
    @Test
    fun theIntroIsShownFromTheMainThread() {
        File(app.cacheDir, "localhost").apply { mkdirs() }.resolve("splits.properties")
            .writeText("${SplitTest.ADS_AUTOMATED_MESSAGES_CUSTOMIZATION.testName} ab-test1\n")
        val activity = launch(app)
        awaitView<HomeView>(activity)
        val fragments = (activity as FragmentActivity).supportFragmentManager
        untilTrue { (fragments.findFragmentByTag("AutomationsIntroDialogFragment") as? DialogFragment)?.dialog?.isShowing == true }

        assertEquals(true, MainThreadKeepingDialogFragment.introShownOnMainThread)
    }
}
