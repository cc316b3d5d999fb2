/*
 * A GridView that measures to its full content height instead of scrolling, for use inside a
 * scrolling parent; its constructors only pass through to GridView.
 */
package com.dranevo.taxi.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

@SuppressLint("NewApi")
public class NoScrollGridView extends GridView {


	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle,
                            int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}


	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context) {
		super(context);
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		    // 高度按内容完全展开，不在自身内部滚动
		    int expandSpec = MeasureSpec.makeMeasureSpec(536870911,
		            MeasureSpec.AT_MOST);


		    // The width spec is passed unchanged; only height gets the large AT_MOST bound.
		    super.onMeasure(widthMeasureSpec, expandSpec);
		} 
}
