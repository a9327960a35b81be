import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * Not a test: the start command. Launches the manifest's launcher activity in the manifest's
 * application, follows each activity that comes to the front, prints it with the texts it shows,
 * and does what a person does there (STEPS), then saves the last screen as target/screen.png.
 * Run: mvn -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    /** On each screen, by view id: the list row or button a person taps; the last one is tapped until the next screen opens. */
    private val STEPS = mapOf(
        "LanguageSelectActivity" to listOf("recyclerView", "endImage"),
        "PrivacyActivity" to listOf("itemButton"),
        "IntroSliderScreen" to listOf("caption_text"),
    )

    @Test
    fun start() {
        val server = server.StubServer(0, java.nio.file.Paths.get("stubs/server/files"))
        System.setProperty("wallpaper.base.url", server.baseUrl())
        System.setProperty("weather.base.url", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var screens = 0
        while (intent != null && screens++ < 12) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            idle()
            println("== ${cls.name}")
            texts(activity.window.decorView).forEach { println("   $it") }
            val ids = STEPS[cls.simpleName].orEmpty()
            ids.forEachIndexed { i, id ->
                repeat(if (i == ids.lastIndex) 5 else 1) {
                    if (shadowOf(app).peekNextStartedActivity() == null) {
                        println("   [tap $id]")
                        tap(activity.findViewById(app.resources.getIdentifier(id, "id", app.packageName)))
                        idle()
                        texts(activity.window.decorView).forEach { println("   $it") }
                    }
                }
            }
            intent = shadowOf(app).nextStartedActivity
        }
        val root = activity?.window?.decorView ?: return
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }

    /** Runs the main looper, a second at a time, until an activity is started (at most 30 s). */
    private fun idle() = repeat(30) {
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    /** Clicks the view, or the first row of a list. */
    private fun tap(v: View) {
        if (v is RecyclerView) clickable(v.getChildAt(0))?.performClick() else v.performClick()
    }

    private fun clickable(v: View): View? = if (v.isClickable || v !is ViewGroup) v else
        (0 until v.childCount).firstNotNullOfOrNull { clickable(v.getChildAt(it))?.takeIf { c -> c.isClickable } } ?: v

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
