/*
 * Single-method callback that receives an item's int position.
 */
package com.dranevo.taxi.interfaces.listener;

public interface OnItemClickLister {
	public void onItemClick(int position);
}
