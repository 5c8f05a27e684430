/*
 * A bodiless TituloActivity subclass, so TituloActivity alone defines it.
 */
package com.jalrevio.core.activities.podcast

import com.jalrevio.core.activities.TituloActivity

class PodcastActivity : TituloActivity()
