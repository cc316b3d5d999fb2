/*
 * Stand-in for the Baidu face liveness kinds.
 */
package com.baidu.idl.facelive.api.entity;

public enum FaceLivenessType {
    COLORLIVENESS,
    ACTIONLIVENESS,
    SILENTLIVENESS
}
