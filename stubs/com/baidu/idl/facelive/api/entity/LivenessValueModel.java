/*
 * Stand-in for the Baidu liveness settings: actions asked, how many at random, and the score.
 */
package com.baidu.idl.facelive.api.entity;

import java.util.ArrayList;
import java.util.List;

public class LivenessValueModel {
    public List<Object> actionList = new ArrayList<>();
    public int actionRandomNumber;
    public double livenessScore;
}
