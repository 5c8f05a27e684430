package com.jalrevio.core.utils

import android.content.Context
import java.io.File

/** Files kept under the app's files dir, e.g. the church's assets in "assets/<id>". */
class FilesUtil {

    fun retriveFileFromDirectory(context: Context, dir: String, name: String): File =
        File(context.filesDir, "$dir/$name")

    fun saveFile(context: Context, dir: String, name: String, bytes: ByteArray): File =
        retriveFileFromDirectory(context, dir, name).apply {
            parentFile?.mkdirs()
            writeBytes(bytes)
        }
}
