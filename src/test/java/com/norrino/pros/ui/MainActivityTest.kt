package com.norrino.pros.ui

import androidx.navigation.fragment.NavHostFragment
import com.norrino.pros.R
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.UnifiedApp
import com.norrino.pros.ui.login.valueproposition.LoginValuePropositionFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class)
class MainActivityTest {

    @Test
    fun theLauncherShowsTheSignInCarouselToASignedOutPro() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is UnifiedApp)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is LoginValuePropositionFragment)
    }
}
