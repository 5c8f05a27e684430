/*
 * Hilt view model with an empty injected constructor and no state.
 */
package com.jalrevio.core.activities.eventos.novocartao

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CadastroCartaoViewModel @Inject constructor() : ViewModel()
