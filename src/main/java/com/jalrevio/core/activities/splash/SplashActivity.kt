/*
 * Splash screen that shows a Lottie animation or a static image, starts the church data request
 * through SplashViewModel, and opens the next screen when that view model emits OnUpdateEnd. The
 * church id is set first because setLogo and executaRotinaIgreja both read Prefs.idIgreja360. The
 * end of the animation and the end of the request each report to the view model, which emits only
 * when both are over. The activity then picks the church list, the welcome screen or the main
 * screen from Prefs.
 */
package com.jalrevio.core.activities.splash

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.jalrevio.app.BuildConfig
import com.jalrevio.core.R
import com.jalrevio.core.activities.conta.BemVindoActivity
import com.jalrevio.core.activities.conta.UsuarioViewModel
import com.jalrevio.core.activities.listaigrejas.ListaIgrejasActivity
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.utils.FilesUtil
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.jetbrains.anko.intentFor

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    private val visibilidadePoweredBy by lazy {resources.getBoolean(R.bool.mostrarPoweredBy)}
    private val viewModel: SplashViewModel by viewModels()
    private val usuarioViewModel: UsuarioViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setIgrejaIdIfNot360()

        setAnimacao()

        setLogoFromAdmin()

        executaRotinaIgreja()

        visibilityPoweredBy()

        // Collection runs only while the activity is started. Because triggers replays its last
        // value, an OnUpdateEnd emitted while the activity was stopped, or before it was
        // recreated, still arrives here.
        lifecycleScope.launchWhenStarted {
            viewModel.triggers.collect {
                when (it) {
                    is SplashViewModel.SplashViewModelResponse.OnUpdateEnd -> runStartIntent()
                }
            }
        }
    }

    private fun visibilityPoweredBy() {
        if(!visibilidadePoweredBy){
            findViewById<TextView>(R.id.textView).visibility = View.GONE
            findViewById<ImageView>(R.id.imageView).visibility = View.GONE
        }
    }

    private fun setIgrejaIdIfNot360() {
        when {
            // Outside a 360 build the id is forced to the build's church (BuildConfig.ID), so
            // executaRotinaIgreja always takes the data branch.
            !Prefs.isIgreja360() -> Prefs.idIgreja360 = BuildConfig.ID
        }
    }

    private fun setLogoFromAdmin() {
        when {
            !resources.getBoolean(R.bool.has_own_logo_splash) -> setLogo()
        }
    }

    /**
     * Uses the login logo saved by SplashViewModel under assets/<id>. The download starts later in
     * onCreate, so only a file from an earlier launch can be found here.
     */
    private fun setLogo() {
        val logo = FilesUtil().retriveFileFromDirectory(
            this,
            "assets/${Prefs.idIgreja360}",
            "iconLogoMarcaLogin.png"
        )
        // If there is no file, the layout's own logo stays.
        if(logo.exists())
            Glide.with(this)
                .load(Uri.fromFile(logo))
                .into(findViewById<ImageView>(R.id.logo))
    }

    /**
     * Both branches end in waitUntilAnimacaoAndRequestOver: the animated branch when the Lottie
     * animation ends, the static branch at once.
     */
    private fun setAnimacao() {
        when (resources.getBoolean(R.bool.animacao_splash)) {
            true -> {
                findViewById<LottieAnimationView>(R.id.logoAnimacao).apply {
                    visibility = View.VISIBLE
                    this@SplashActivity.findViewById<ImageView>(R.id.logo).visibility = View.GONE
                    addAnimatorListener(object: Animator.AnimatorListener{
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            viewModel.waitUntilAnimacaoAndRequestOver()
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }

                    })
                    playAnimation()
                }
            }
            false -> {
                // The drawable is looked up by the name bg_splash in this package, so each build
                // can ship its own.
                findViewById<ImageView>(R.id.staticSplashImage)
                    .setImageResource(resources.getIdentifier("bg_splash", "drawable", packageName))
                viewModel.waitUntilAnimacaoAndRequestOver()
            }
        }
    }

    /**
     * Example: a 360 build with no church chosen (id 0) opens ListaIgrejasActivity. Otherwise,
     * terms not yet accepted open BemVindoActivity, and anything else opens MainScrollActivity.
     * Any exception while reading Prefs falls back to the main screen.
     */
    internal fun runStartIntent() {
        val intent: Intent = try {
            when {
                Prefs.isIgreja360() && Prefs.idIgreja360 == 0 -> intentFor<ListaIgrejasActivity>()
                !Prefs.aceitouTermos -> intentFor<BemVindoActivity>()
                else -> intentFor<MainScrollActivity>()
            }
        } catch (e: Exception) { intentFor<MainScrollActivity>() }
        startActivity(intent)
        // Finishing takes the splash off the back stack.
        finish()
    }

    private fun executaRotinaIgreja() {
        when {
            // With id 0 no request is made, so requestFinish is set at once and only the animation
            // decides when to move on.
            Prefs.idIgreja360 != 0 -> {
                viewModel.executaRotinaDadosIgreja(this)
                usuarioViewModel.refreshToken()
            }
            else -> viewModel.requestFinish = true
        }
    }

}
