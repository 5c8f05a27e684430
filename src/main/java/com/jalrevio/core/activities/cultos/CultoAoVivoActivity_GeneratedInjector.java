/*
 * Lets the component inject dependencies into a CultoAoVivoActivity instance.
 */
package com.jalrevio.core.activities.cultos;

public interface CultoAoVivoActivity_GeneratedInjector {
  void injectCultoAoVivoActivity(CultoAoVivoActivity cultoAoVivoActivity);
}
