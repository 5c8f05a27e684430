/*
 * Declares a single method that injects a ListOfNoteActivity instance.
 */
package com.jalrevio.core.activities.conta.contausuario.notes;

public interface ListOfNoteActivity_GeneratedInjector {
  void injectListOfNoteActivity(ListOfNoteActivity listOfNoteActivity);
}
