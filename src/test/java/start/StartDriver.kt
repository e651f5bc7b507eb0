package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.RunGroupServer
import java.io.File
import java.time.Duration

/**
 * The start: does the host's part and no more. It starts the server stand-in, builds the launcher
 * activity as Android would (the Application from the manifest), lets the flow run (the main looper
 * idled, the splash's delays elapsed, each activity the app starts launched in turn), then prints the
 * screen that shows and saves a PNG of its window under target/. Run by start.sh, not by the tests.
 * -Dstart.mode=logged-in starts as a user registered on the stand-in; anything else is a first run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartDriver {

    @Test
    fun start() {
        val server = RunGroupServer.start()
        System.setProperty("rungroup.server", server.url)
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("start.mode") == "logged-in") {
            Class.forName("start.LoggedInUser").getMethod("logIn", RunGroupServer::class.java).invoke(null, server)
        }
        var activity: Activity = Robolectric.buildActivity(
            Class.forName("com.alvilio.horse.rungroup.ui.LaunchPageActivity").asSubclass(Activity::class.java)
        ).setup().get()
        repeat(20) {
            settle(Duration.ofSeconds(1))
            val next = shadowOf(app).nextStartedActivity ?: return@repeat
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        settle(Duration.ofSeconds(1))
        println("== screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        printViews(activity.window.decorView, "  ")
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        var shown = activity.window.decorView
        if (dialog != null && dialog.isShowing) {
            println("== dialog: ${dialog.javaClass.name}")
            printViews(dialog.window!!.decorView, "  ")
            shown = dialog.window!!.decorView
        }
        save(shown, File("target/start-screen.png"))
        server.stop()
    }

    /** Runs the main looper and lets background work finish, with the clock moved on by [step]. */
    private fun settle(step: Duration) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(10) {
            looper.idleFor(step.dividedBy(10))
            Thread.sleep(30)
            looper.idle()
        }
    }

    private fun printViews(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) {
            println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }

    private fun save(view: View, file: File) {
        val width = view.width.coerceAtLeast(1)
        val height = view.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${file.absolutePath}")
    }
}
