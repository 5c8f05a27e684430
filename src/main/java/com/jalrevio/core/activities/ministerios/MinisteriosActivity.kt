/*
 * Declares no members; every behaviour is inherited from TituloActivity.
 */
package com.jalrevio.core.activities.ministerios

import com.jalrevio.core.activities.TituloActivity

class MinisteriosActivity : TituloActivity()
