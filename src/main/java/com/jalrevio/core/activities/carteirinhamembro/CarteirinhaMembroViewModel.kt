/*
 * A view model registered with Hilt that has no state or methods of its own.
 */
package com.jalrevio.core.activities.carteirinhamembro

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CarteirinhaMembroViewModel @Inject constructor() : ViewModel()
