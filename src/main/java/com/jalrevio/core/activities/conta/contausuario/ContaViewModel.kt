/*
 * A view model registered with Hilt that holds no state or methods.
 */
package com.jalrevio.core.activities.conta.contausuario

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContaViewModel @Inject constructor() : ViewModel()
