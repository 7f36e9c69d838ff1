package gm.passion.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (`mvn -q -B -o test -Dtest=StartScreen`; not part of the test
 * suite): with the replacement backend from stubs/ running (TestMainApp starts it), points the app
 * at it through its own settings, launches the manifest's launcher Activity, follows the screens it opens, and prints
 * the screen that shows (activity, fragment, visible texts), saving a PNG of it to
 * target/start-screen.png when it runs with Robolectric's native graphics
 * (`-Drobolectric.graphicsMode=NATIVE`, where Robolectric has them: not on Linux Arm).
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {
    @Test
    fun start() {
        // The backend stand-in runs already (TestMainApp starts it before the app); the app's own
        // settings point at it.
        val app = ProgramStart().app
        var activity: Activity = Robolectric.buildActivity(Class.forName(
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        ).asSubclass(Activity::class.java)).setup().get()
        // The attribution SDK's first answer, which its service (not to be had here) would send.
        app.appsflyerInitializerHolder.onInitFinished()
        // Follow the screens the start opens, for up to 120 s, until one stays for 20 s.
        var quietSince = System.currentTimeMillis()
        val deadline = quietSince + 120_000
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next: Intent? = shadowOf(app).nextStartedActivity
            if (next != null) {
                println("Opens: ${next.component!!.className}")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className)
                    .asSubclass(Activity::class.java), next).setup().get()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(20)
        }

        val root = activity.window.decorView
        println("Activity: ${activity.javaClass.name}")
        println("Fragment: ${(activity as? FragmentActivity)?.let { shown(it.supportFragmentManager.fragments) } ?: "-"}")
        println("Texts:")
        texts(root).forEach { println("  $it") }
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
            println("PNG: not drawn (legacy graphics; add -Drobolectric.graphicsMode=NATIVE where Robolectric has native graphics)")
            return
        }
        try {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("PNG: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("PNG: not drawn here ($e)")
        }
    }

    /** The innermost visible fragment (a nav host's current screen). */
    private fun shown(fragments: List<Fragment>): String? =
        fragments.lastOrNull { it.isVisible }?.let { shown(it.childFragmentManager.fragments) ?: it.javaClass.name }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
