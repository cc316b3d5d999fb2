/*
 * ViewPager whose height follows the current page. initIndexList must be called first; until then
 * onMeasure fixes the height at 0. On a page's first visit, onMeasure measures that page's child
 * with an unbounded height and keeps the result in currentHeight. When updateHeight reports a page
 * change, that value is stored as the height of the page being left. If the new page already has a
 * stored height, the layout height is set to it directly.
 */
package com.lh.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutoHeightViewPager extends ViewPager {

    private int currentHeight = 0;
    private int lastPosition = 0;
    private int currentPosition = 0;
    private HashMap<Integer, Integer> pageHeights = new LinkedHashMap<>();
    private HashMap<Integer, Boolean> pageMeasured = new LinkedHashMap<>();

    public AutoHeightViewPager(@NonNull Context context) {
        super(context);
    }

    /**
     * 在页面切换时记录上一页面的高度
     */
    private void recordPageHeight() {
        // Only the first departure from a page stores its height; later visits keep that first
        // value.
        if (!pageMeasured.get(lastPosition)) {
            pageMeasured.put(lastPosition, true);
            pageHeights.put(lastPosition, currentHeight);
        }
    }

    /**
     * 需要在业务代码中调用此方法对页面高度集合和状态集合初始化
     *
     * @param count 总页面数量
     */
    public void initIndexList(int count) {
        currentHeight = 0;
        lastPosition = 0;
        currentPosition = 0;
        // Marks pages 0 to count-1 as unmeasured. Heights already in pageHeights are left as they
        // were.
        for (int i = 0; i < count; i++) {
            //初始化页面状态
            pageMeasured.put(i, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0,childCount;
        // With no pages registered, the height stays 0.
        if (pageMeasured.size() > 0) {
            //已测量过该页面
            if (pageMeasured.get(currentPosition)) {
                // A page measured before reuses its stored height without measuring any children.
                height = pageHeights.get(currentPosition);
            } else {//没有测量过，进行测量
                for (int i = 0, len = getChildCount(); i < len; i++) {
                    View child = getChildAt(i);
                    // Children are measured with an unspecified height so each reports its full
                    // content height. Only the current page counts: ViewPager lays page n out n page
                    // widths (plus margins) from the start, so adjacent offscreen pages are skipped.
                    int pageWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() + getPageMargin();
                    if (Math.round((float) (child.getLeft() - getPaddingLeft()) / pageWidth) != currentPosition) {
                        continue;
                    }
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    childCount = child.getMeasuredHeight();
                    if (childCount > height) {
                        height = childCount;
                    }
                }
                //绘制时需要用最新的高度
                currentHeight = height;
            }
        }
        // The pager is always measured with the chosen height as an exact value.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 页面切换时更新高度
     *
     * @param position 下一页面的position
     */
    public void updateHeight(int position) {
        currentPosition = position;
        // Recording must happen before anything remeasures, because currentHeight still holds the
        // height of the page being left. lastPosition moves to the new page only when pages were
        // registered.
        if (pageMeasured.size() > 0) {
            //记录上一页面的高度
            recordPageHeight();
            //获取当前页面高度
            if (pageMeasured.get(position)) {
                int height=0;
                if(pageHeights.get(position)!=null){
                    height=pageHeights.get(position);
                }
                // Assumes LinearLayout.LayoutParams, meaning the pager sits in a LinearLayout; any
                // other params type fails this cast.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                if(layoutParams==null){
                    layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,height);
                }else{
                    layoutParams.height=height;
                }
                setLayoutParams(layoutParams);
            }
            //更新索引
            lastPosition = position;
        }
    }

    public AutoHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


}
