/*
 * Stand-in for vlayout's LayoutHelper (the served vlayout is android.support-based). With the
 * stand-in, sub-adapters run directly in an androidx RecyclerView under its own layout manager,
 * so a helper only names how its items would be laid out.
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
