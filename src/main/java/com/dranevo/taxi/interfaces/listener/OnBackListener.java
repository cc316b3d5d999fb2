/*
 * Single-method callback, so it can be supplied as a lambda.
 */
package com.dranevo.taxi.interfaces.listener;

/**
 * 回退监听
 */
public interface OnBackListener {
	public void onClick();
}
