package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the SP app as Android does: Robolectric reads the SP manifest (src/sp/AndroidManifest.xml,
 * through SPTestRunner) and creates its Application (as SpTestApp, which takes the steps a device
 * takes first and points the app's endpoint setting at the backend stand-in); this starts the
 * activity that the manifest marks LAUNCHER, prints the texts that its screen shows and saves a
 * screenshot to target/start/<package>.png. Run by the README's SP start command
 * (mvn test -Dtest=SpStart), not by the test run.
 */
@RunWith(com.pelvatia.sp.SPTestRunner::class)
@Config(application = com.pelvatia.sp.SpTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpStart {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest of ${context.packageName} marks no LAUNCHER activity")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        ShadowLooper.idleMainLooper()
        val screen = activity.window.decorView.rootView
        println("Screen of ${type.name}:")
        texts(screen).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/start/${context.packageName}.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
