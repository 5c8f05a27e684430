/*
 * A ViewModel with no members that Hilt can create through its Inject constructor.
 */
package com.jalrevio.kids.manage

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageFamilyViewModel @Inject constructor() : ViewModel()
