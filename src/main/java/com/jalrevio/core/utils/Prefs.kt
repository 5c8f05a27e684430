/*
 * Stores settings and the login session in one private SharedPreferences file. Each property is
 * backed by a delegate that reads and writes the key equal to the property's name. Booleans, ints
 * and strings map to the matching getters, while objects are saved as Gson JSON and parsed again
 * on each read. init must run before any property is touched, and clearUser wipes the four session
 * keys while keeping church data and flags.
 */
package com.jalrevio.core.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.jalrevio.app.BuildConfig
import com.jalrevio.core.commom_prefs.IgrejaInfo
import com.jalrevio.core.commom_prefs.Usuario
import com.jalrevio.core.commom_prefs.Usuario360
import java.util.UUID
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's stored settings and session, in the SharedPreferences "prefs" (objects as Gson JSON). */
object Prefs {
    /**
     * lateinit: reading or writing any delegated property before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private val gson = Gson()

    fun init(context: Context) {
        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    /**
     * Reads 0 until a church id is stored; getSubscribeTopicName builds topic names from this
     * value.
     */
    var idIgreja360: Int by inteiro(0)

    /** Runs as a 360 app (many churches): a 360 build, or a church chosen in the church list. */
    fun isIgreja360(): Boolean = BuildConfig.FLAVOR.equals("IGREJA360", ignoreCase = true) || isIgreja360

    /** Stored flag: the chosen church is a 360 one. */
    @get:JvmName("getFlagIgreja360")
    @set:JvmName("setFlagIgreja360")
    var isIgreja360: Boolean by booleano(false)

    var aceitouTermos: Boolean by booleano(false)
    var awnseredNotificationPermission: Boolean by booleano(false)
    var carteirinhaMembro: Boolean by booleano(false)
    var igrejaMostrarVideoFundo: Boolean by booleano(false)
    /**
     * The three notification toggles default to on; every other flag here defaults to off.
     */
    var notificacaoNoticias: Boolean by booleano(true)
    var notificacaoAoVivo: Boolean by booleano(true)
    var notificacaoEventos: Boolean by booleano(true)
    var primePushTopicoAll: Boolean by booleano(false)
    var primePushTopicoVideos: Boolean by booleano(false)
    var primePushTopicoEventos: Boolean by booleano(false)
    var primePushTopicoNoticias: Boolean by booleano(false)
    /**
     * An absent key reads as "", not null; assigning null removes the key, so the next read is ""
     * again.
     */
    var primePushEmailToUnsubscribe: String? by texto("")

    /**
     * Each read parses fresh JSON into a new object, so changing a returned object's fields is not
     * saved; assign a new value instead.
     */
    var infoIgreja: IgrejaInfo? by objeto(IgrejaInfo::class.java)
    var user: Usuario360? by objeto(Usuario360::class.java)
    var usuario: Usuario? by objeto(Usuario::class.java)
    var token: String? by texto(null)
    var refreshToken: String? by texto(null)

    /** Made once per install. */
    var installationId: String
        get() = prefs.getString("installationId", null) ?: UUID.randomUUID().toString().also { installationId = it }
        set(value) = prefs.edit().putString("installationId", value).apply()

    /**
     * Only these four keys are removed; infoIgreja, idIgreja360, the flags and installationId
     * stay.
     */
    fun clearUser() {
        user = null
        usuario = null
        token = null
        refreshToken = null
    }

    /**
     * The key is property.name, so renaming a property makes earlier stored values unreachable.
     * apply() updates memory at once and writes to disk in the background.
     */
    private fun booleano(padrao: Boolean) = object : ReadWriteProperty<Prefs, Boolean> {
        override fun getValue(thisRef: Prefs, property: KProperty<*>) = prefs.getBoolean(property.name, padrao)
        override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Boolean) =
            prefs.edit().putBoolean(property.name, value).apply()
    }

    private fun inteiro(padrao: Int) = object : ReadWriteProperty<Prefs, Int> {
        override fun getValue(thisRef: Prefs, property: KProperty<*>) = prefs.getInt(property.name, padrao)
        override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Int) =
            prefs.edit().putInt(property.name, value).apply()
    }

    private fun texto(padrao: String?) = object : ReadWriteProperty<Prefs, String?> {
        override fun getValue(thisRef: Prefs, property: KProperty<*>) = prefs.getString(property.name, padrao)
        override fun setValue(thisRef: Prefs, property: KProperty<*>, value: String?) =
            prefs.edit().putString(property.name, value).apply()
    }

    private fun <T> objeto(classe: Class<T>) = object : ReadWriteProperty<Prefs, T?> {
        override fun getValue(thisRef: Prefs, property: KProperty<*>): T? =
            prefs.getString(property.name, null)?.let { gson.fromJson(it, classe) }
        override fun setValue(thisRef: Prefs, property: KProperty<*>, value: T?) =
            prefs.edit().putString(property.name, value?.let { gson.toJson(it) }).apply()
    }
}
