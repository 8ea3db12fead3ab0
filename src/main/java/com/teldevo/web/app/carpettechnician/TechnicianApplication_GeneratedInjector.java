/*
 * Lets the root component SingletonC inject the TechnicianApplication instance.
 */
package com.teldevo.web.app.carpettechnician;

public interface TechnicianApplication_GeneratedInjector {
  void injectTechnicianApplication(TechnicianApplication technicianApplication);
}
