/*
 * A TituloActivity subclass with no members; behaviour is entirely inherited.
 */
package com.jalrevio.core.activities.louvor

import com.jalrevio.core.activities.TituloActivity

class LouvoresActivity : TituloActivity()
