/*
 * A ViewModel with no members that Hilt can create through its Inject constructor.
 */
package com.jalrevio.kids.register

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CadastroFamiliaViewModel @Inject constructor() : ViewModel()
