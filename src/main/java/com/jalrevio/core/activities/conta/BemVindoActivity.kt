/*
 * Shows the welcome screen: the church logo, a greeting, and a consent sentence with two tappable
 * links to the privacy policy and the terms of service. Both buttons only proceed when the
 * checkbox is ticked. When it is, they save the acceptance in Prefs, open either the main screen
 * or the login screen, and finish this activity. When it is not, they save false in Prefs and show
 * an alert instead.
 */
package com.jalrevio.core.activities.conta

import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.jalrevio.core.R
import com.jalrevio.core.activities.main.MainScrollActivity
import com.jalrevio.core.utils.FilesUtil
import com.jalrevio.core.utils.Prefs
import com.jalrevio.core.utils.dialogs.JalrevioAlertDialog

import kotlinx.android.synthetic.main.activity_bem_vindo.*

import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor

class BemVindoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bem_vindo)
        setLogo()
        val dialog = JalrevioAlertDialog(this)
        val builder = configuraTexto()
        textTermosPoliticas.text = builder
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        textTermosPoliticas.movementMethod = LinkMovementMethod.getInstance()
        // Falls back to the app name when either Prefs.infoIgreja or its nome is null.
        textBemVindo.text =
            getString(R.string.string_bem_vindo, Prefs.infoIgreja?.nome ?: getString(R.string.app_name))


        // finish() removes this screen from the back stack, so pressing Back from the main screen
        // does not return here.
        continuarSemLogin.setOnClickListener {
            if (checkBox.isChecked) {
                Prefs.aceitouTermos = true
                startActivity(intentFor<MainScrollActivity>())
                finish()
            } else {
                Prefs.aceitouTermos = false
                val string = getString(R.string.string_aceitar_politica)
                dialog.show("", string)
            }
        }

        // Same consent gate as the button above, but it leads to LoginActivity.
        botaoLogin.setOnClickListener {
            if (checkBox.isChecked) {
                Prefs.aceitouTermos = true
                startActivity(intentFor<LoginActivity>())
                finish()
            } else {
                Prefs.aceitouTermos = false
                val string = getString(R.string.string_aceitar_politica)
                dialog.show("", string)
            }
        }

    }

    /**
     * The file path depends on Prefs.idIgreja360. If no downloaded logo exists, the image the
     * layout already declares stays in place.
     */
    private fun setLogo() {
        val file = FilesUtil().retriveFileFromDirectory(
            this,
            "assets/${Prefs.idIgreja360}",
            "iconLogoMarcaLogin.png"
        )

        if (file.exists()) {
            Glide.with(this)
                .load(Uri.fromFile(file))
                .into(imagemLogo)
        }
    }


    /**
     * The resource string must contain at least three "|" separators, otherwise indexing
     * arrayPartesDoTexto throws. Parts 1 and 3 become the links. Offsets are measured on the text
     * with the separators dropped. For example, "Li a |política| e |termos|" splits into "Li a ",
     * "política", " e ", "termos", "". That gives a policy span from 5 to 13 and a terms span from
     * 16 to 22.
     */
    private fun configuraTexto(): SpannableStringBuilder {

        val text =
            getString(R.string.estou_ciente_e_concordo_com_a_pol_tica_de_privacidade_e_termos_de_servi_os)
        val arrayPartesDoTexto = text.split("|")
        val indiceIncioPolitica =
            arrayPartesDoTexto[0].length
        val indiceFinalPolitica =
            indiceIncioPolitica + arrayPartesDoTexto[1].length
        val indiceIncioTermos =
            indiceFinalPolitica + arrayPartesDoTexto[2].length
        val indiceFinalTermos =
            indiceIncioTermos + arrayPartesDoTexto[3].length

        return configuraSpannable(
            arrayPartesDoTexto,
            indiceIncioPolitica,
            indiceFinalPolitica,
            indiceIncioTermos,
            indiceFinalTermos
        )

    }

    private fun configuraSpannable(
        arrayPartesDoTexto: List<String>,
        indiceIncioPolitica: Int,
        indiceFinalPolitica: Int,
        indiceIncioTermos: Int,
        indiceFinalTermos: Int
    ): SpannableStringBuilder {
        val corIgreja = ContextCompat.getColor(this, R.color.colorPrimary)
        val builder = SpannableStringBuilder()
        // The parts are appended without the "|" separators, so the joined text matches the
        // offsets computed in configuraTexto.
        arrayPartesDoTexto.forEach { i ->
            builder.append(i)
        }
        val clickableSpan1 = politicaClickListener(corIgreja)
        val clickableSpan2 = termosClickListener(corIgreja)
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a span is not absorbed
        // into the link.
        builder.setSpan(
            clickableSpan1,
            indiceIncioPolitica,
            indiceFinalPolitica,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(
            clickableSpan2,
            indiceIncioTermos,
            indiceFinalTermos,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    /**
     * Opens the terms-of-service URL in a browser through Anko's browse. updateDrawState paints
     * the link in colorPrimary with an underline.
     */
    private fun termosClickListener(corIgreja: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                browse(getString(R.string.conta_configuracoes_url_termos_servico))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = corIgreja
                ds.isUnderlineText = true
            }
        }
    }

    /**
     * Same styling as the terms link, but it opens the privacy-policy URL.
     */
    private fun politicaClickListener(corIgreja: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                browse(getString(R.string.conta_configuracoes_url_termos_privacidade))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = corIgreja
                ds.isUnderlineText = true
            }
        }
    }
}
