/*
 * Declares the one method through which a component injects this activity.
 */
package com.jalrevio.kids.register;

public interface CadastroFamiliaKids_GeneratedInjector {
  void injectCadastroFamiliaKids(CadastroFamiliaKids cadastroFamiliaKids);
}
