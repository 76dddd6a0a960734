/*
 * Dependency-injection entry point that fills the injected fields of a RiderHomeFragment.
 */
package com.cynemex.yypassenger.module.home.rider;

public interface RiderComponent {
  void inject(RiderHomeFragment fragment);
}
