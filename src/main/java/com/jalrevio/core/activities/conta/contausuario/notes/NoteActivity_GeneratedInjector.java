/*
 * Declares a single method that injects a NoteActivity instance.
 */
package com.jalrevio.core.activities.conta.contausuario.notes;

public interface NoteActivity_GeneratedInjector {
  void injectNoteActivity(NoteActivity noteActivity);
}
