/*
 * Stand-in for vlayout's LinearLayoutHelper: items one under another (what an androidx
 * LinearLayoutManager does with the sub-adapter).
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
