/*
 * Holds string keys for prevention record types as compile-time constants. With SOURCE retention,
 * only the constants remain after compiling.
 */
package com.dranevo.taxi.view.widget.informationcardview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PreventionType {
    String VEHICLE_DISINFECTION = "vehicle_disinfection";
    String PREVENTION_TRAVEL = "prevention_travel";
    String PREVENTION_PEOPLE = "prevention_people";
    String PREVENTION_TEST = "prevention_test";
    String PREVENTION_HEALTH = "prevention_health";
    String TEMPERATURE = "temperature";

}
