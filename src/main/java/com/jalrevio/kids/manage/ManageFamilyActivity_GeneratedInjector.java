/*
 * Declares the one method through which a component injects this activity.
 */
package com.jalrevio.kids.manage;

public interface ManageFamilyActivity_GeneratedInjector {
  void injectManageFamilyActivity(ManageFamilyActivity manageFamilyActivity);
}
