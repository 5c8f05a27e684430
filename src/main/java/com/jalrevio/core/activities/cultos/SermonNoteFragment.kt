/*
 * A Fragment subclass with no behavior of its own.
 */
package com.jalrevio.core.activities.cultos

import androidx.fragment.app.Fragment

class SermonNoteFragment : Fragment()
