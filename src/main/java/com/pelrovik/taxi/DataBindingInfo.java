/*
 * Holds no state and has an empty constructor; the class exists only to carry the data binding
 * build annotation.
 */
package com.pelrovik.taxi;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
