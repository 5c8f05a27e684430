/*
 * Hilt view model with no dependencies and no state.
 */
package com.jalrevio.core.activities.ebd

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EDBViewModel @Inject constructor() : ViewModel()
