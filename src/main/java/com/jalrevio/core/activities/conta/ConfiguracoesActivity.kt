/*
 * Settings screen for the signed-in user. onCreate wires each control once: the about, privacy and
 * terms links, the church switch, account deletion, sharing, the version label, and three
 * notification switches. The notification choices are saved in Prefs and also sent as push topic
 * subscribe or unsubscribe calls. onResume re-runs only the church section.
 */
package com.jalrevio.core.activities.conta

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.firebase.iid.FirebaseInstanceId
import com.jalrevio.core.R
import com.jalrevio.core.activities.conta.excluir_conta.ConfirmarExclusaoActivity
import com.jalrevio.core.activities.listaigrejas.ListaIgrejasActivity
import com.jalrevio.core.common.BuildConfigInfo
import com.jalrevio.core.extension.initDarkToolbar
import com.jalrevio.core.utils.Prefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_configuracoes.*
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.browse
import org.jetbrains.anko.share
import org.jetbrains.anko.startActivity

@AndroidEntryPoint
class ConfiguracoesActivity : Hilt_ConfiguracoesActivity(), AnkoLogger {

    /**
     * Hilt injects this during super.onCreate, so it can only be read after that call.
     */
    @Inject
    lateinit var buildConfigInfo: BuildConfigInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_configuracoes)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        initDarkToolbar(toolbar, getString(R.string.conta_configuracoes))

        initDadosDesenvolvimento()
        initPrefs()

        // Called again from onResume; it can reveal the church holder but never hides it.
        fillIgreja360Options()
        btnSobreJalrevio.setOnClickListener { startActivity<SobreActivity>() }
        btnPrivacidade.setOnClickListener { browse(getString(R.string.conta_configuracoes_url_termos_privacidade), false) }
        btnTermos.setOnClickListener { browse(getString(R.string.conta_configuracoes_url_termos_servico), false) }
        trocarIgreja.setOnClickListener { startActivity<ListaIgrejasActivity>() }
        // Deletion is offered only for a real user id: a null user or an id of 0 hides the button,
        // and no listener is set.
        if (Prefs.user?.id != null && Prefs.user?.id != 0) {
            btnExcluirConta.setOnClickListener { startActivity<ConfirmarExclusaoActivity>() }
        } else {
            btnExcluirConta.visibility = View.GONE
        }
        // Sharing needs both store URLs, because the share text includes both; if either is null
        // or empty, the button is hidden.
        if (!Prefs.infoIgreja?.urlAppleStore.isNullOrEmpty() && !Prefs.infoIgreja?.urlGooglePlay.isNullOrEmpty()) {
            btnShare.setOnClickListener { share(getString(R.string.compartilhar_app, Prefs.infoIgreja?.nome, Prefs.infoIgreja?.urlGooglePlay, Prefs.infoIgreja?.urlAppleStore)) }
        } else {
            btnShare.visibility = View.GONE
        }

        // The version name comes from the injected BuildConfigInfo, not from the package manager.
        versao.text = getString(R.string.conta_configuracoes_versao, buildConfigInfo.versionName)
    }

    override fun onResume() {
        super.onResume()
        // Picks up any church change saved to Prefs while another screen, such as the church list,
        // was in front.
        fillIgreja360Options()
    }

    private fun fillIgreja360Options() {
        // When the flag is false, the holder keeps whatever visibility the layout gives it.
        if (Prefs.isIgreja360) {
            val textNome = findViewById<TextView>(R.id.textNomeIgreja)
            textNome.text = Prefs.infoIgreja?.nome
            igreja_360_holder.visibility = View.VISIBLE
        }
    }

    private fun initDadosDesenvolvimento() {
        // The resource boolean decides whether the development data block stays visible.
        if (!resources.getBoolean(R.bool.mostrar_dados_desenvolvimento)) {
            dadosDesenvolvimento.visibility = View.GONE
        }
    }

    private fun initPrefs() {
        // The saved states are applied before the listeners are attached, so restoring them does
        // not trigger subscribe calls.
        switchAoVivo.isChecked = Prefs.notificacaoAoVivo
        switchEventos.isChecked = Prefs.notificacaoEventos
        switchNoticias.isChecked = Prefs.notificacaoNoticias

        switchAoVivo.setOnCheckedChangeListener { _, isChecked ->
            Prefs.notificacaoAoVivo = isChecked

            // The preference is saved even with no token; in that case no topic call is made and
            // the matching primePushTopico flag keeps its old value.
            FirebaseInstanceId.getInstance().token?.run {
                if (isChecked) {
                    // The topic flag changes only inside the callback, so it follows the completed
                    // call rather than the switch.
                    igrejaViewModel.subscribeTopicPush(this, "cultos", buildConfigInfo.applicationId) {
                        Prefs.primePushTopicoVideos = true
                    }

                } else {
                    igrejaViewModel.unsubscribeTopicPush(this, "cultos", buildConfigInfo.applicationId) {
                        Prefs.primePushTopicoVideos = false
                    }
                }
            }
        }

        // Same pattern as the live switch, using the "eventos" topic and its own flags.
        switchEventos.setOnCheckedChangeListener { _, isChecked ->
            Prefs.notificacaoEventos = isChecked

            FirebaseInstanceId.getInstance().token?.run {
                if (isChecked) {
                    igrejaViewModel.subscribeTopicPush(this, "eventos", buildConfigInfo.applicationId) {
                        Prefs.primePushTopicoEventos = true
                    }

                } else {
                    igrejaViewModel.unsubscribeTopicPush(this, "eventos", buildConfigInfo.applicationId) {
                        Prefs.primePushTopicoEventos = false
                    }
                }
            }
        }

        // Same pattern, using the "noticias" topic and primePushTopicoNoticias.
        switchNoticias.setOnCheckedChangeListener { _, isChecked ->
            Prefs.notificacaoNoticias = isChecked

            FirebaseInstanceId.getInstance().token?.run {
                if (isChecked) {
                    igrejaViewModel.subscribeTopicPush(this, "noticias", buildConfigInfo.applicationId) {
                        Prefs.primePushTopicoNoticias = true
                    }
                } else {
                    igrejaViewModel.unsubscribeTopicPush(this, "noticias", buildConfigInfo.applicationId) {
                        Prefs.primePushTopicoNoticias = false
                    }
                }
            }
        }
    }


}
