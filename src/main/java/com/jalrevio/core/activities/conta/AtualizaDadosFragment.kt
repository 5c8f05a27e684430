/*
 * A plain Fragment with no layout, state or behaviour of its own.
 */
package com.jalrevio.core.activities.conta

import androidx.fragment.app.Fragment

class AtualizaDadosFragment : Fragment()
