package com.jalrevio.core

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import com.jalrevio.core.activities.conta.BemVindoActivity
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.activities.splash.SplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app's start (README): launches SplashActivity as the launcher would, follows each screen it
 * opens (accepting the terms on the welcome screen), prints each screen's visible texts and saves a
 * screenshot of each under target/screens/.
 */
class AppStart : AppTest() {
    private var n = 0

    private fun mostra(activity: Activity) {
        val nome = "%02d-%s".format(++n, activity.javaClass.simpleName)
        println("== $nome\n" + textosVisiveis(activity).joinToString("\n") { "  $it" })
        screenshot(activity, File("target/screens/$nome.png"))
    }

    @Test
    fun inicia() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = abre(SplashActivity::class.java, launcher)
        mostra(splash)
        val bemVindo = segue(splash)
        assertEquals(BemVindoActivity::class.java, bemVindo.javaClass)
        mostra(bemVindo)
        assertTrue(textosVisiveis(bemVindo).any { "Igreja Nova Vida" in it })
        bemVindo.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        bemVindo.findViewById<Button>(R.id.continuarSemLogin).performClick()
        val main = segue(bemVindo)
        assertEquals(MainScrollActivity::class.java, main.javaClass)
        espera { textosVisiveis(main).size > 3 }
        mostra(main)
    }
}
