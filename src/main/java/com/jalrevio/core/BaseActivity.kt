/*
 * Shared activity base, injected through Hilt_BaseActivity. It exposes an activity-scoped
 * IgrejaViewModel, which viewModels() creates on first use through Hilt's factory, and it exposes
 * the activity's content root view.
 */
package com.jalrevio.core

import android.view.ViewGroup
import androidx.activity.viewModels
import com.jalrevio.core.activities.igreja.IgrejaViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.AnkoLogger

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity(), AnkoLogger {

    val igrejaViewModel: IgrejaViewModel by viewModels()

    /** The activity's content root. */
    fun getViewGroupDaActivity(): ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
}
