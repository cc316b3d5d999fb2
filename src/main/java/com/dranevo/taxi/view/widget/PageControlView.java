/*
 * Shows a row of dot images as a page indicator, with the dot for the current page drawn with a
 * different shape. setCount must be called first, and each callback from the scrolling screen
 * rebuilds the whole row.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.RechargeActivity;

public class PageControlView extends LinearLayout implements RechargeActivity.ScrollToScreenCallback {

    private int count;
    private Context context;
    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
    /**
     * Replaces all children on each call. A currentItem outside 0..count-1 leaves no dot selected,
     * and a count of 0 leaves the row empty.
     */
    public void generatePageControl(int currentItem){
        this.removeAllViews();
        for(int i=0;i<count;i++){
            ImageView imageView = new ImageView(context);
            imageView.setPadding(0, 0, 10, 0);
            //当前页面的小圆点设置为选中状态
            if(currentItem==i){
                imageView.setImageResource(R.drawable.rc_shape);
            }else{
                imageView.setImageResource(R.drawable.rc_shape2);
            }
            this.addView(imageView);
        }
    }
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void callback(int index) {
        generatePageControl(index);
    }
}
