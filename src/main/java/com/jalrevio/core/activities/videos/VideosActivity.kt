/*
 * Has no members; it behaves exactly as TituloActivity does.
 */
package com.jalrevio.core.activities.videos

import com.jalrevio.core.activities.TituloActivity

class VideosActivity : TituloActivity()
