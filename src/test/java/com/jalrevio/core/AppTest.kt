/*
 * Gives each Robolectric test a freshly started StandInServer, plus helpers to open activities,
 * follow the activity a screen starts, wait on the main looper, read a screen's visible text and
 * render it to PNG. Before each test the server starts and its URL goes into the "jalrevio.server"
 * system property, and this happens before any test body opens a screen. After each test, whatever
 * server is then held is stopped. espera drives the main looper and polls a condition, and segue
 * builds on it to wait for an intent and then launch that activity.
 */
package com.jalrevio.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalrevio.standin.StandInServer
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Runs the app under Robolectric against the stand-in server (stubs/), started fresh for each test. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "pt-rBR-w360dp-h640dp-xhdpi")
abstract class AppTest {
    /**
     * Assigned in iniciaServidor; tests may replace it with a restarted server, and paraServidor
     * stops whichever instance is held at that point.
     */
    lateinit var server: StandInServer

    @Before
    fun iniciaServidor() {
        server = StandInServer.start(0)
        // The property is set after start because the URL is read from the running server.
        System.setProperty("jalrevio.server", server.url())
    }

    @After
    fun paraServidor() = server.stop()

    /** Runs the main looper until [condicao] holds (network answers arrive from other threads). */
    fun espera(condicao: () -> Boolean) {
        // Ten-second deadline. Each round idles the main looper so posted callbacks run, then
        // tests the condition. An already-true condition returns on the first round without
        // sleeping.
        val fim = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condicao()) return
            // Past the deadline check throws IllegalStateException("timed out"), which fails the
            // test.
            check(System.currentTimeMillis() < fim) { "timed out" }
            // The short sleep gives the network threads time to post their results before the next
            // idle.
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start and resume. A null intent lets Robolectric
     * use its default launch intent.
     */
    fun <T : Activity> abre(classe: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(classe, intent).setup().get()

    /** The next activity [atual] started, launched as Android would. */
    fun segue(atual: Activity): Activity {
        var proxima: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so it is captured inside
        // the poll; a second call would return the next one or null.
        espera { shadowOf(atual).nextStartedActivity?.also { proxima = it } != null }
        @Suppress("UNCHECKED_CAST")
        val classe = Class.forName(proxima!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(classe, proxima).setup().get()
    }


    companion object {
        /** Visible texts of a screen, in layout order. */
        fun textosVisiveis(activity: Activity): List<String> {
            val lista = arrayListOf<String>()
            fun visita(v: View) {
                // isShown is false when this view or any ancestor is not visible, so whole hidden
                // subtrees are skipped.
                if (!v.isShown) return
                if (v is TextView && v.text.isNotBlank()) lista.add(v.text.toString())
                if (v is ViewGroup) for (i in 0 until v.childCount) visita(v.getChildAt(i))
                // The Toolbar's title is added after its children, and only when it is not already
                // in the list, so a title drawn as a child TextView is not counted twice.
                if (v is androidx.appcompat.widget.Toolbar) v.title?.let { if (it.isNotBlank() && it.toString() !in lista) lista.add(it.toString()) }
            }
            visita(activity.window.decorView)
            return lista
        }

        fun screenshot(activity: Activity, arquivo: File) {
            val v = activity.window.decorView
            // 720x1280 px matches the 360x640 dp screen at xhdpi (2x) set in @Config.
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 720, 1280)
            val bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
            v.draw(Canvas(bmp))
            arquivo.parentFile?.mkdirs()
            // PNG is lossless, so the quality argument 100 has no effect.
            arquivo.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
