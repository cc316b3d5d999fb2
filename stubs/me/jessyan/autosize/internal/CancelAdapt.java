/*
 * Stand-in for AutoSize's marker interface: an activity that implements it is not adapted.
 * The stand-in AutoSize adapts nothing anyway.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
