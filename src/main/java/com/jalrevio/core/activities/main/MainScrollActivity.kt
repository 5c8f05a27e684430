/*
 * Builds the app's home screen from boolean resources and igreja data. onCreate reads the boolean
 * resources that pick a layout variant (radio, blurred items, eventos or cultos), then loads the
 * igreja info and, inside that callback, the menu. The menu is filtered against the info and shown
 * in a three-column grid, and a tap is sent on by its code to another screen, a web view or the
 * browser. Radio playback goes through a bound StreamingService, whose binder hands over the
 * ExoPlayer whose playWhenReady state the play/pause buttons mirror on resume. A background video
 * starts on onStart and stops on onStop, and onDestroy sends the service an action and unbinds.
 */
package com.jalrevio.core.activities.main

import android.Manifest
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.jalrevio.core.R
import com.jalrevio.core.activities.celula.CelulasActivity
import com.jalrevio.core.activities.conta.ConfiguracoesActivity
import com.jalrevio.core.activities.conta.LoginActivity
import com.jalrevio.core.activities.conta.UsuarioViewModel
import com.jalrevio.core.activities.conta.contausuario.ContaActivity
import com.jalrevio.core.activities.cultos.AoVivoActivity
import com.jalrevio.core.activities.cultos.Culto
import com.jalrevio.core.activities.cultos.CultosActivity
import com.jalrevio.core.activities.cultos.CultosMainPagerAdapter
import com.jalrevio.core.activities.cultos.CultosViewModel
import com.jalrevio.core.activities.devocional.DevocionaisActivity
import com.jalrevio.core.activities.ebd.EDBListaActivity
import com.jalrevio.core.activities.eventos.EventoActivity
import com.jalrevio.core.activities.eventos.EventoViewModel
import com.jalrevio.core.activities.eventos.EventosActivity
import com.jalrevio.core.activities.eventos.EventosMainPagerAdapter
import com.jalrevio.core.activities.igreja.LocaisIgrejasActivity
import com.jalrevio.core.activities.igreja.SobreIgrejaActivity
import com.jalrevio.core.activities.louvor.LouvoresActivity
import com.jalrevio.core.activities.ministerios.MinisteriosActivity
import com.jalrevio.core.activities.noticias.NoticiasActivity
import com.jalrevio.core.activities.oracoes.OracoesActivity
import com.jalrevio.core.activities.plano.PlanoOracaoActivity
import com.jalrevio.core.activities.plano.VelaActivity
import com.jalrevio.core.activities.podcast.PodcastActivity
import com.jalrevio.core.activities.radio.RadioActivity
import com.jalrevio.core.activities.radio.StreamingService
import com.jalrevio.core.activities.videos.VideoExternoActivity
import com.jalrevio.core.activities.videos.VideosActivity
import com.jalrevio.core.activities.webview.WebViewActivity
import com.jalrevio.core.activities.webview.WebViewBotActivity
import com.jalrevio.core.commom_prefs.IgrejaInfo
import com.jalrevio.core.common.BuildConfigInfo
import com.jalrevio.core.utils.FilesUtil
import com.jalrevio.core.utils.Prefs
import com.jalrevio.core.utils.SmoothGridLayoutManager
import com.jalrevio.core.utils.WrapContentViewPager
import com.jalrevio.core.utils.abrirOutroApp
import com.jalrevio.core.utils.carregaNotificacoes
import com.jalrevio.core.utils.checaNotificacaoNova
import com.jalrevio.core.utils.doacoesClicked
import com.jalrevio.core.utils.localeTitle
import com.jalrevio.core.utils.registerDeviceInstallation
import com.jalrevio.core.utils.sendPrimePush
import com.jalrevio.core.utils.showDialogLogin
import com.jalrevio.core.utils.tokenIsLogado

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main_scroll.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.browse
import org.jetbrains.anko.dip
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity

/**
 * Hilt injects buildConfigInfo during super.onCreate, so it can be used from onCreate onward; the
 * view models below are created on first access through viewModels().
 */
@AndroidEntryPoint
class MainScrollActivity : Hilt_MainScrollActivity() {

    /**
     * Its applicationId is passed to registerDeviceInstallation in onCreate and to sendPrimePush
     * on every resume.
     */
    @Inject
    lateinit var buildConfigInfo: BuildConfigInfo
    private val cultosViewModel: CultosViewModel by viewModels()
    val usuarioViewModel: UsuarioViewModel by viewModels()
    val eventoViewModel: EventoViewModel by viewModels()
    /**
     * Number of grid rows that initScroll treats as visible without scrolling, with three columns
     * each: 3 by default and 2 when radio, blurred items or the light plan take space. Example: 2
     * rows hold 6 items, so a 7-item menu gets the scroll arrow.
     */
    private var linhasNoRecycler = 3
    /**
     * Read from show_login_config; when false the account and settings buttons are made invisible.
     */
    private var mostrarLogin: Boolean = true

    private var mostrarEventos: Boolean = false
    /**
     * Read again while the menu is filtered, to decide whether the donations item goes to its own
     * button or stays in the grid.
     */
    internal var mostrarItensBlurred: Boolean = false
    /**
     * When true, a radio menu item with a URL starts the inline player and is dropped from the
     * grid.
     */
    internal var mostrarRadio: Boolean = false
    private var mostrarCultos: Boolean = false
    /**
     * True while the scroll arrow is rotated to point up; it decides which way a click on the
     * arrow scrolls.
     */
    private var setaCima: Boolean = false
    /**
     * Set only in onServiceConnected, when the binder has the expected type; while it is null,
     * checkStatusRadio finds no player and onDestroy sends nothing.
     */
    private var serviceBinder: StreamingService.VideoServiceBinder? = null
    /**
     * The single connection kept, so that a new initRadio unbinds the previous one and onDestroy
     * can unbind it.
     */
    private var radioConnection: ServiceConnection? = null
    /**
     * Refreshed from the binder on connect and on every resume; checkStatusRadio reads
     * playWhenReady from it.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * The flags must be read before initInfoIgreja, because its callbacks call initTipoMenu and
     * the menu filter, which both read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_scroll)

        // The permission launcher is registered here because registerForActivityResult has to be
        // called before the activity reaches STARTED.
        getPushNotificationPermission()


        mostrarItensBlurred = resources.getBoolean(R.bool.main_itens_blurred)
        mostrarEventos = resources.getBoolean(R.bool.main_eventos)
        mostrarRadio = resources.getBoolean(R.bool.main_radio)
        mostrarCultos = resources.getBoolean(R.bool.main_cultos)
        mostrarLogin = resources.getBoolean(R.bool.show_login_config)

        // Radio or blurred mode shows an extra block under the grid, so only two rows are assumed
        // visible.
        if (mostrarItensBlurred || mostrarRadio) linhasNoRecycler = 2

        if (!mostrarLogin) {
            btnConta.visibility = View.INVISIBLE
            btnConfig.visibility = View.INVISIBLE
        }

        // Also called on every resume, so a logo or background file that appears later is picked
        // up.
        setLogoAndBackgroundAssets()

        initInfoIgreja()

        // Runs on its own request, separate from the info/menu chain.
        initModuloCarteirinha(Prefs.idIgreja360)

        registerDeviceInstallation(igrejaViewModel, buildConfigInfo.applicationId)

        // The main_icon_tint resource decides whether the two toolbar buttons are tinted with
        // colorPrimary.
        if (resources.getBoolean(R.bool.main_icon_tint)) {
            setTintIcons()
        }

        // The callback shows the new-notification badge when hasNot is true and removes it from
        // layout otherwise.
        checaNotificacaoNova(igrejaViewModel, this) { hasNot ->
            icNovaNotificacao.visibility = if (hasNot) View.VISIBLE else View.GONE
        }
    }

    /**
     * A launcher is registered on every onCreate, but the request is only launched on API 33+ and
     * while the preference is unset. The callback sets the preference whatever the user chose, so
     * the prompt is shown at most once.
     */
    private fun getPushNotificationPermission() {
        val permissionCallback =
            this.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                Prefs.awnseredNotificationPermission = true
            }
        // Below TIRAMISU, POST_NOTIFICATIONS is not requested at runtime, so nothing is launched
        // there.
        if (Prefs.awnseredNotificationPermission.not() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionCallback.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * The first four branches are exclusive and checked in this priority: radio, blurred items,
     * eventos, then the light plan code. The mostrarCultos block runs after whichever branch was
     * taken. When several branches fill pagerCultos, the last callback to finish sets its adapter.
     */
    internal fun initTipoMenu(info: IgrejaInfo) {

        //tipo de menu: radio, itens blurred, eventos ou plano light
        if (mostrarRadio) {
            menuRadio.visibility = View.VISIBLE
            // The grid is capped at 220dp so the radio controls fit below it.
            recyclerMenu.layoutParams = recyclerMenu.layoutParams.apply { height = dip(220) }

            //ajusta elementos do layout main
            btnScrollDown.setPadding(dip(5), dip(5), dip(5), dip(5))
            // Shrinks the logo horizontally to leave room for the extra blocks.
            logo.setPadding(dip(80), 0, dip(80), 0)


        } else if (mostrarItensBlurred) {

            // Only made visible here; its click listener is attached later, when the menu filter
            // reaches the donations item.
            menuDoacao.visibility = View.VISIBLE
            tituloCultos.visibility = View.VISIBLE
            pagerCultos.visibility = View.VISIBLE
            recyclerMenu.layoutParams = recyclerMenu.layoutParams.apply { height = dip(220) }

            //ajusta elementos do layout main
            btnScrollDown.setPadding(dip(5), dip(5), dip(5), dip(5))
            logo.setPadding(dip(80), 0, dip(80), 0)


            // The default (non-light) search uses the live-service endpoint and the standard item
            // layout.
            buscaCultos()
        } else if (mostrarEventos) {
            //mostrar evento na home

            tituloCultos.visibility = View.VISIBLE
            // The events pager reuses the cultos title and pager views.
            pagerCultos.visibility = View.VISIBLE

            //ajusta elementos do layout main
            btnScrollDown.setPadding(dip(5), dip(5), dip(5), dip(5))
            logo.setPadding(dip(80), 0, dip(80), 0)

            //pager de eventos activity_main_scroll.xml
            buscaEventos()

        } else if (info.codigoPlano == "PL-LIGHT-2019") {

            // Set here because initItensMenu, and with it initScroll, runs later, inside the
            // getMenu callback that follows this call.
            linhasNoRecycler = 2

            tituloCultos.visibility = View.VISIBLE
            // Replaces the layout's title for the cultos pager with the light-plan title.
            tituloCultos.text = getString(R.string.cultos_main_light)
            pagerCultos.visibility = View.VISIBLE
            recyclerMenu.layoutParams = recyclerMenu.layoutParams.apply { height = dip(220) }

            // ajusta elementos do layout main
            btnScrollDown.setPadding(dip(5), dip(5), dip(5), dip(5))


            // light = true switches to getCultos and the light item layout.
            buscaCultos(true)
        }

        // Independent of the branches above, so cultos can be added to any of the variants.
        if (mostrarCultos) { //mostrar CULTOS NA HOME

            tituloCultos.visibility = View.VISIBLE
            pagerCultos.visibility = View.VISIBLE


            buscaCultos()
        }
    }

    /**
     * The grid always has three columns, which matches the linhasNoRecycler * 3 threshold in
     * initScroll.
     */
    internal fun initItensMenu(menu: List<ItemMenu>) {
        recyclerMenu.layoutManager = SmoothGridLayoutManager(this, 3)
        // Each tap goes through menuItemClicked, so the authentication check applies to every grid
        // item.
        recyclerMenu.adapter = MenuAdapter(this, menu) { menuItemClicked(it) }
        initScroll(menu.size)

        // Counts as logged in only when both Prefs.user and Prefs.usuario are set. The account
        // screen is told whether the filtered menu contains the events item.
        btnConta.setOnClickListener {
            if (Prefs.user != null && Prefs.usuario != null)
                startActivity<ContaActivity>(
                    "eventos" to menu.any { it.codigo == "INPCAPP_EVENTOS" })
            else
                startActivity<LoginActivity>()
        }

        // Settings opens whether or not the user is logged in.
        btnConfig.setOnClickListener {
            startActivity<ConfiguracoesActivity>()
        }
    }

    /**
     * Shows a non-cancelable progress dialog and chains two requests: the info, then the menu. The
     * dialog is dismissed when the info is null or when the menu callback runs on a live activity;
     * any failure ends in the retry dialog.
     */
    internal fun initInfoIgreja() {
        val dialog = indeterminateProgressDialog(R.string.main_buscando_info) {
            setCancelable(false)
        }

        // A null info is treated as a connection failure, and the user can retry or close the
        // activity.
        igrejaViewModel.getIgrejaInfo(Prefs.idIgreja360) { info ->
            when {
                info == null -> {
                    dialog.dismiss()
                    showDialogConexaoInit()
                }
                else -> {

                    // inicia menu tipo
                    initTipoMenu(info)

                    // Logging is done only when the tag is loggable at INFO, here and throughout
                    // the class.
                    if (Log.isLoggable(loggerTag, Log.INFO)) {
                        Log.i(loggerTag, "initInfoIngreja")
                    }

                    // The menu result is posted to the UI thread with runOnUiThread, and nothing
                    // happens if the activity is already finishing.
                    igrejaViewModel.getMenu(Prefs.idIgreja360) { menu ->
                        if (!this.isFinishing) {

                            runOnUiThread {
                                if (Log.isLoggable(loggerTag, Log.INFO)) {
                                    Log.i(loggerTag, "initInfoIgreja2 $menu")
                                }
                                dialog.dismiss()
                                when {
                                    // An empty or null menu is treated like a failed load and
                                    // offers the retry dialog.
                                    !menu.isNullOrEmpty() -> {
                                        // Keeps items that are active and whose target exists. For
                                        // some codes, the filter also wires views as it runs.
                                        menu.filter { item ->
                                            when {
                                                // Inactive items are always dropped before any
                                                // code-specific check.
                                                !item.flagAtivo -> false
                                                else -> {

                                                    // Facebook, Instagram and Bible items are kept only
                                                    // when the info has the matching link, so
                                                    // menuItemClicked rarely gets a null link for them.
                                                    when (item.codigo) {
                                                        "INPCAPP_FACEBOOK" -> info.facebook != null
                                                        "INPCAPP_INSTAGRAM" -> info.instagram != null
                                                        "INPCAPP_BIBLIA" -> info.urlBibliaExterna != null
                                                        "INPCAPP_DOACOES" -> {
                                                            // In blurred or light-plan mode, donations get their
                                                            // own button and the item is left out of the grid;
                                                            // in other modes it stays in the grid.
                                                            if (mostrarItensBlurred) {
                                                                menuDoacao.setOnClickListener { menuItemClicked(item) }
                                                            } else if (info.codigoPlano == "PL-LIGHT-2019") {
                                                                // The light plan does not show the button in
                                                                // initTipoMenu, so it is shown and given the item's
                                                                // localized title here.
                                                                menuDoacao.visibility =
                                                                    View.VISIBLE
                                                                menuDoacao.findViewById<TextView>(
                                                                    R.id.tituloDoacoes
                                                                ).text = item.localeTitle()
                                                                menuDoacao.setOnClickListener { menuItemClicked(item) }
                                                            }

                                                            // doações fica fora da grade quando tem botão próprio
                                                            !(mostrarItensBlurred || info.codigoPlano == "PL-LIGHT-2019")
                                                        }
                                                        "INPCAPP_RADIO" -> {

                                                            // A non-empty url_radio resource takes precedence,
                                                            // and the item's own URL is the fallback;
                                                            // menuItemClicked applies the same rule.
                                                            var url = getString(R.string.url_radio)
                                                            if (url.isEmpty())
                                                            //utiliza url no dashboard ao invés de fixa no strings.xml
                                                                url = item.url ?: ""

                                                            // With no URL the radio item is dropped. In radio
                                                            // mode it starts the inline player and is also
                                                            // dropped; otherwise it stays and opens
                                                            // RadioActivity.
                                                            if (url.isNotEmpty()) {
                                                                if (mostrarRadio) {
                                                                    initRadio(url)
                                                                    false
                                                                } else true
                                                            } else false

                                                        }
                                                        else -> true
                                                    }

                                                }
                                            }
                                        }.run {
                                            // The filtered list builds the grid, the scroll arrow
                                            // and the account button.
                                            initItensMenu(this)
                                        }
                                    }
                                    else -> {
                                        showDialogConexaoInit()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only sets the membership-card flag to true when a module with code MOD_CARTEIRINHA is
     * present; it never sets it to false, so an earlier true value stays.
     */
    private fun initModuloCarteirinha(idIgreja: Int) {
        igrejaViewModel.getModulos(idIgreja) {
            it?.forEach { modulo ->
                if (modulo.codigo == "MOD_CARTEIRINHA") Prefs.carteirinhaMembro = true
            }
        }
    }

    /**
     * Skips showing the dialog while the activity is finishing. Retry runs initInfoIgreja again,
     * with a new progress dialog and both requests; cancel closes the activity.
     */
    internal fun showDialogConexaoInit() {
        if (!isFinishing) {
            alert(R.string.main_conexao_info) {
                positiveButton(R.string.main_info_btn_tentar) { initInfoIgreja() }
                negativeButton(R.string.main_info_btn_cancelar) { finish() }
            }.show()
        }
    }

    /**
     * The arrow is hidden when the items fit in the visible rows (rows times three columns).
     * Otherwise the arrow's direction follows the scroll position, and a click scrolls to the
     * opposite end.
     */
    private fun initScroll(quantItens: Int) {
        if (quantItens <= linhasNoRecycler * 3) {
            btnScrollDown.visibility = View.INVISIBLE
        } else {
            recyclerMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // When the grid cannot scroll further down, the bottom has been reached and
                    // the arrow turns up; anywhere else it points down.
                    if (!recyclerView.canScrollVertically(1)) {  //1 for down
                        if (!setaCima)
                            rotateSeta(cima = true)
                    } else {
                        if (setaCima)
                            rotateSeta(cima = false)
                    }
                }
            })
            // The click scrolls and keeps the arrow's current direction. The scroll listener turns
            // it once the smooth scroll changes state away from the bottom, or reaches the bottom.
            btnScrollDown.setOnClickListener {
                if (setaCima) {
                    recyclerMenu.smoothScrollToPosition(0)
                    rotateSeta(cima = true)
                } else {
                    // quantItens - 1 is the last adapter position, so this scrolls to the end of
                    // the menu.
                    recyclerMenu.smoothScrollToPosition(quantItens - 1)
                    rotateSeta(cima = false)
                }
            }
        }
    }

    /**
     * A rotation of 180 degrees means up and 0 means down; the flag is updated together with the
     * animation so that clicks and the listener read the same state.
     */
    private fun rotateSeta(cima: Boolean) {
        btnScrollDown.animate().rotation(if (cima) 180f else 0f).start()
        setaCima = cima
    }

    /**
     * The progress bar stays visible until the callback runs. A null response or list counts as
     * empty, and an empty result after separation hides both the title and the pager.
     */
    private fun buscaCultos(light: Boolean = false) {
        progressCultos.visibility = View.VISIBLE
        if (!light)
            cultosViewModel.getAoVivo { response ->
                progressCultos.visibility = View.GONE
                val separados = separaCultosDiasSemana(response?.cultos ?: arrayListOf())
                if (Log.isLoggable(loggerTag, Log.INFO))
                    Log.i(loggerTag, "cultos ${response?.cultos?.size} / separados ${separados.size}")
                if (separados.isNotEmpty())
                    pagerCultos.adapter =
                        CultosMainPagerAdapter(this, R.layout.item_culto_main, separados)
                else {
                    tituloCultos.visibility = View.GONE
                    pagerCultos.visibility = View.GONE
                }

            }
        else
            cultosViewModel.getCultos { cultos ->
                progressCultos.visibility = View.GONE
                val separados = separaCultosDiasSemana(cultos ?: arrayListOf())
                if (separados.isNotEmpty())
                    pagerCultos.adapter =
                        CultosMainPagerAdapter(
                            this,
                            R.layout.item_culto_main_light,
                            separados
                        )
                else {
                    tituloCultos.visibility = View.GONE
                    pagerCultos.visibility = View.GONE
                }
            }
    }

    /**
     * Calls getEventos with two null arguments. Tapping a pager item opens EventoActivity with
     * that event's id in the externalId extra.
     */
    private fun buscaEventos() {
        progressCultos.visibility = View.VISIBLE
        eventoViewModel.getEventos(null, null) { eventos ->
            progressCultos.visibility = View.GONE
            if (!eventos.isNullOrEmpty())
                pagerCultos.adapter = EventosMainPagerAdapter(this, eventos) {
                    startActivity(
                        Intent(
                            this,
                            EventoActivity::class.java
                        ).apply { putExtra("externalId", it.id) })
                }
            else {
                tituloCultos.visibility = View.GONE
                pagerCultos.visibility = View.GONE
            }
        }
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so diaHoje runs from 0 to 6, and diaSemana
     * is expected on the same 0..6 scale. The result is how many days ahead that weekday is, from
     * 0 (today) to 6. Example: on Thursday diaHoje = 4; for diaSemana 1 the result is 1 - 4 = -3,
     * plus 7 = 4.
     */
    private fun posicaoDoDiaSemana(diaSemana: Int): Int {
        val diaHoje = Calendar.getInstance().run {
            get(Calendar.DAY_OF_WEEK) - 1
        }
        val diaBusca = diaSemana - diaHoje
        return if (diaBusca < 0) diaBusca + 7 else diaBusca
    }

    /**
     * Non-recurring cultos come first, in their original order. After them come recurring cultos,
     * one copy per recurrence, grouped by how many days ahead the weekday is, starting with today.
     * Example: on Thursday, a Monday recurrence goes into slot 4 and a Friday one into slot 1.
     */
    private fun separaCultosDiasSemana(cultos: List<Culto>): List<Culto> {
        val cultosSemana = Array(7) { arrayListOf<Culto>() }
        val cultosNormais = arrayListOf<Culto>()
        cultos.forEach { culto ->
            if (culto.flagRecorrente && !culto.recorrencias.isNullOrEmpty()) {
                culto.recorrencias.forEach { recorrencia ->
                    val cultoRecorrente = culto.copy()
                    // Each copy carries its own recurrence, so the adapter can show that day's
                    // schedule.
                    cultoRecorrente.recorrenciaShow = recorrencia
                    // The slot index comes from posicaoDoDiaSemana and stays within 0..6 only when
                    // diaSemana is in 0..6.
                    cultosSemana[posicaoDoDiaSemana(recorrencia.diaSemana)].add(cultoRecorrente)
                }
            } else {
                cultosNormais.add(culto)
            }
        }
        val result = arrayListOf<Culto>()
        result.addAll(cultosNormais)
        cultosSemana.forEach {
            result.addAll(it)
        }
        return result
    }

    /**
     * Refreshes the user only when both stored user values are present.
     */
    private fun checkUsuario() {
        if (Prefs.usuario != null && Prefs.user != null)
            usuarioViewModel.getUsuario()
    }

    override fun onStart() {
        super.onStart()
        // onStop stops the background video, so it is set up again on every start.
        startBackGroundVideo()
    }

    override fun onResume() {
        super.onResume()
        checkUsuario()
        sendPrimePush(igrejaViewModel, buildConfigInfo.applicationId)
        setLogoAndBackgroundAssets()
        carregaNotificacoes(igrejaViewModel, this)
        // Keeps the radio buttons in step with the player, which may have changed while the
        // activity was hidden.
        checkStatusRadio()
        // Below API 24 the background video is paused on every resume.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            video.pause()
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * When the service was connected, it is sent an intent with Action 3 before the connection is
     * unbound and super.onDestroy runs.
     */
    override fun onDestroy() {
        serviceBinder?.let {
            val intent = Intent(this, StreamingService::class.java).apply { putExtra("Action", 3) }
            startService(intent)
        }
        radioConnection?.let { unbindService(it) }
        super.onDestroy()
    }

    /**
     * Binds with BIND_AUTO_CREATE and passes the URL in the intent. The play/pause buttons get
     * their listeners only after the connection arrives, so before that they do nothing.
     */
    internal fun initRadio(url: String) {
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "initRadio")
        }

        //Conecta no serviço de streaming

        val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                initBtnsRadio(url)
                // The binder is kept only when it is a VideoServiceBinder; otherwise serviceBinder
                // and exoPlayer stay unchanged.
                if (service is StreamingService.VideoServiceBinder) {
                    this@MainScrollActivity.serviceBinder = service
                    serviceBinder?.setTypeStreaming("RadioMainActivity")
                    exoPlayer = serviceBinder?.getExoPlayerInstance()
                }}

            override fun onServiceDisconnected(name: ComponentName?) {}
        }

        Intent(this, StreamingService::class.java).apply {
            putExtra("VideoUrl", url)
        }.let {
            // The previous connection is unbound before the new one replaces it, so only one
            // connection is ever held in radioConnection.
            radioConnection?.let { old -> unbindService(old) }
            radioConnection = serviceConnection
            bindService(it, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Play sends Action 0 with the URL and pause sends Action 1, both through startService. Each
     * click swaps the buttons straight away, without waiting for the player; checkStatusRadio
     * syncs them again on resume.
     */
    private fun initBtnsRadio(url: String) {
        btnPlayRadio.setOnClickListener {
            Intent(this, StreamingService::class.java).apply {
                putExtra("Action", 0)
                putExtra("VideoUrl", url)
            }.let {
                startService(it)
                btnPlayRadio.visibility = View.INVISIBLE
                btnPauseRadio.visibility = View.VISIBLE
            }
        }
        btnPauseRadio.setOnClickListener {
            Intent(this, StreamingService::class.java).apply {
                putExtra("Action", 1)
            }.let {
                startService(it)
                btnPauseRadio.visibility = View.INVISIBLE
                btnPlayRadio.visibility = View.VISIBLE
            }
        }
    }


    /**
     * While serviceBinder is null, exoPlayer is set to null as well, so the play button is shown.
     * A player found ready to play shows the pause button instead.
     */
    private fun checkStatusRadio() {
        exoPlayer = serviceBinder?.getExoPlayerInstance()
        serviceBinder?.setTypeStreaming("RadioMainActivity")
        if(Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "check status radio $exoPlayer" )
        }
        // Any exception thrown while reading the player state or setting visibility is logged and
        // printed, and the buttons keep their previous state.
        try {
            if(exoPlayer?.playWhenReady == true){
                btnPauseRadio.visibility = View.VISIBLE
                btnPlayRadio.visibility = View.INVISIBLE
            } else {
                btnPauseRadio.visibility = View.INVISIBLE
                btnPlayRadio.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            if(Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, "error check status radio")
            }
            e.printStackTrace()
        }
    }


    /**
     * Looks in the assets/<idIgreja360> directory for a logo and a background image. Each one is
     * loaded with Glide only if its file exists; otherwise the layout's defaults stay.
     */
    private fun setLogoAndBackgroundAssets() {
        FilesUtil().apply {
            this.retriveFileFromDirectory(
                this@MainScrollActivity,
                "assets/${Prefs.idIgreja360}",
                "iconLogoMarcaMenu.png"
            ).apply {
                if (exists()) Glide.with(this@MainScrollActivity).load(this.toUri()).into(logo)
            }
            this.retriveFileFromDirectory(
                this@MainScrollActivity,
                "assets/${Prefs.idIgreja360}",
                "imagemFundoMenu.jpg"
            ).apply {
                if (exists()) Glide.with(this@MainScrollActivity).load(this.toUri())
                    .into(background)
            }
        }
    }

    /**
     * Hides the video when the preference is off. Otherwise it prefers a downloaded file and falls
     * back to the bundled raw video, loops it once prepared, and stops playback on error.
     */
    private fun startBackGroundVideo() {
        if (!Prefs.igrejaMostrarVideoFundo) {
            video.visibility = View.GONE
            return
        }
        val localPath = getVideoFilePath()
        val localFile = File(localPath)
        if (localFile.exists())
            video.setVideoPath(localFile.path)
        else {
            video.setVideoURI(getUriFromRawFile(this))
        }
        video.setOnPreparedListener {
            it.isLooping = true
            video.start()
        }
        // Returning true marks the error as handled, so VideoView does not run its own error
        // handling.
        video.setOnErrorListener { _, _, _ ->
            releasePlayer()
            true
        }
    }

    private fun releasePlayer() {
        video.stopPlayback()
    }

    private fun getUriFromRawFile(context: Context): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .path(R.raw.main_video.toString())
            .build()
    }

    /**
     * Per-igreja path under the app's internal files directory; if no file exists there, the
     * bundled raw video is used.
     */
    private fun getVideoFilePath(): String =
        "${filesDir.path}/assets/${Prefs.idIgreja360}/videoFundoMenu.mp4"

    /**
     * Tints the settings and account buttons with colorPrimary.
     */
    private fun setTintIcons() {
        btnConfig.setColorFilter(resources.getColor(R.color.colorPrimary))
        btnConta.setColorFilter(resources.getColor(R.color.colorPrimary))
    }


    /**
     * Items that require authentication show a login dialog unless both stored user values exist.
     * Other items are sent on by their code. A null Prefs.infoIgreja falls back to empty links,
     * and for donations a missing flagWebView defaults to true.
     */
    internal fun menuItemClicked(itemMenu: ItemMenu) {
        var info = Prefs.infoIgreja
        if (itemMenu.flagRequerAutenticacao == true && (Prefs.usuario == null || Prefs.user == null)) {
            val msg = getString(R.string.main_msg_login)
            showDialogLogin("Login", msg, this)
        } else {
            // Known codes are matched first; unknown codes go to the prefix and URL fallbacks in
            // the else branch.
            when (itemMenu.codigo) {
                "INPCAPP_CULTO_AO_VIVO" -> {
                    // Any streaming service other than external_url, including a null info, opens
                    // the built-in live screen.
                    if (info?.servicoStreaming != "external_url")
                        startActivity<AoVivoActivity>(
                            "titulo" to itemMenu.localeTitle()
                        )
                    else
                        startActivity<VideoExternoActivity>(
                            "titulo" to itemMenu.localeTitle()
                        )
                }
                "INPCAPP_CULTO" -> startActivity<CultosActivity>(
                    "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_CELULA" -> startActivity<CelulasActivity>()
                "INPCAPP_DEVOCIONAL" -> startActivity<DevocionaisActivity>(
                    "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_LOUVOR" -> startActivity<LouvoresActivity>(
                    "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_ORACOES" -> startActivity<OracoesActivity>(
                    "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_VELA" -> startActivity<VelaActivity>()
                "INPCAPP_IGREJA" -> startActivity<SobreIgrejaActivity>(
                    "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_NOTICIAS" -> startActivity<NoticiasActivity>(
                    "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_PLANO_ORACAO" -> startActivity<PlanoOracaoActivity>(
                    "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_FACEBOOK" -> browse(info?.facebook ?: "", false)
                "INPCAPP_INSTAGRAM" -> browse(info?.instagram ?: "", false)
                "INPCAPP_BIBLIA" -> startActivity<WebViewActivity>(
                    "url" to info?.urlBibliaExterna,
                    "title" to itemMenu.localeTitle()
                )
                "INPCAPP_RADIO" -> {
                    // Same precedence as in the menu filter: the string resource first, then the
                    // item's URL, then an empty string.
                    var url = getString(R.string.url_radio)
                    if (url.isEmpty()) //utiliza url no dashboard ao invés de fixa no strings.xml
                        url = itemMenu.url ?: ""

                    startActivity<RadioActivity>(
                        "titulo" to itemMenu.localeTitle(),
                        "url" to url
                    )
                }
                "INPCAPP_PODCAST" -> {
                    startActivity<PodcastActivity>(
                        "titulo" to itemMenu.localeTitle()
                    )
                }
                "INPCAPP_DOACOES" -> doacoesClicked(info,
                                                itemMenu.flagWebView ?: true,
                                                itemMenu.url,
                                                this)
                "INPCAPP_MINISTERIOS" -> startActivity<MinisteriosActivity>(
                    "titulo" to itemMenu.localeTitle()
                )
                "MARANATA_RADIO" -> {
                    // Opens another app by its package name through abrirOutroApp.
                    abrirOutroApp("com.jalrevio.radio.maanaim", this)
                }
                "MARANATA_IGREJAS" -> {
                    startActivity<LocaisIgrejasActivity>()

                }
                "INPCAPP_WEB_BOT" -> startActivity<WebViewBotActivity>("url" to itemMenu.url)
                "INPCAPP_EVENTOS" -> startActivity<EventosActivity>(
                        "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_EBD" -> startActivity<EDBListaActivity>(
                        "titulo" to itemMenu.localeTitle()
                )
                "INPCAPP_VIDEOS" -> startActivity<VideosActivity>(
                        "titulo" to itemMenu.localeTitle()
                )
                else -> {
                    // Checked in order: the podcast anchor prefix, then flagWebView, then the
                    // external browser.
                    when {
                        (itemMenu.codigo?.startsWith("INPCAPP_PODCAST_ANCHOR_") == true) -> {
                            // The anchor is the text after the prefix; for example, a code ending
                            // in _ANCHOR_abc passes abc.
                            startActivity<PodcastActivity>(
                                "titulo" to itemMenu.localeTitle(),
                                "anchor" to itemMenu.codigo.substringAfterLast("INPCAPP_PODCAST_ANCHOR_")
                            )
                        }
                        itemMenu.flagWebView == true -> {
                            // The URL goes through tokenIsLogado together with the item's
                            // authentication flag before it is loaded in the in-app web view.
                            startActivity<WebViewActivity>(
                                "url" to itemMenu.url.tokenIsLogado(itemMenu.flagRequerAutenticacao),
                                "title" to itemMenu.localeTitle()
                            )
                        }
                        else -> {
                            // A null result from tokenIsLogado is replaced with an empty string
                            // before it is handed to the browser.
                            browse(itemMenu.url.tokenIsLogado(itemMenu.flagRequerAutenticacao) ?: "", false)
                        }
                    }

                }
            }
        }
    }
}
