/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.pelrovik.taxi.overlayutil;

public class DrivingRouteOverlay {
}
