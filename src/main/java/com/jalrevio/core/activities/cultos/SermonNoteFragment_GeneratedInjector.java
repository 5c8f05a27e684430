/*
 * Interface through which the Hilt component injects the members of a SermonNoteFragment.
 */
package com.jalrevio.core.activities.cultos;

public interface SermonNoteFragment_GeneratedInjector {
  void injectSermonNoteFragment(SermonNoteFragment sermonNoteFragment);
}
