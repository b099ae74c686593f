package com.norrino.pros.utilities

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.UnifiedApp
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.ui.MainViewModel
import com.norrino.pros.untilTrue
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The process's foreground and background as the started app sees them. ProcessLifecycleOwner is one
 * for the process and follows the activities of the first Application only, so this class holds one test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class AppLifecycleObserverStartTest {

    @Test
    fun periodicSyncTicksWhileTheAppIsInTheForegroundAndPausesWhileItIsInTheBackground() {
        val clock = TestScheduler()
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        val ticks = app.periodicSyncManager.createTicker(1, TimeUnit.MINUTES, clock, "test").test()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        untilTrue { !ViewModelProvider(main.get())[MainViewModel::class.java].isInitializing }
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        ticks.assertValueCount(1)

        main.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the process counts as stopped 700 ms after its last activity
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        ticks.assertValueCount(1)

        main.restart().start()
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        ticks.assertValueCount(2)
    }
}
