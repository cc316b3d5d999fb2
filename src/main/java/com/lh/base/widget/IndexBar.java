/*
 * Draws a vertical column of index letters beside a list and turns touches on it into jumps in a
 * RecyclerView. Data comes in through setSourceDatas, which passes the list to the
 * SuspensionDecoration and to the IIndexBarDataHelper for tagging and sorting. In real-index mode
 * the helper also receives indexList, and its size then sets itemHeight. onMeasure, onSizeChanged
 * and onDraw share indexList, paint and itemHeight, and onTouchEvent maps a y position to an entry
 * through itemHeight. The listener installed at construction shows the touched letter in
 * pressedShowTextView and scrolls the LinearLayoutManager to the first item with that tag.
 */
package com.lh.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.base.R;
import com.lh.base.decoration.SuspensionDecoration;
import com.lh.base.helper.IIndexBarDataHelper;
import com.lh.base.helper.IndexBarDataHelperImpl;
import com.lh.baseutil.entity.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @function: 右侧触摸索引
 */
public class IndexBar extends View {

    private static final String TAG = "zxt/IndexBar";
    /**
     * Backs the default index list through Arrays.asList, so that list has a fixed size and writes
     * to this public array's elements show up in it; "#" is the first entry.
     */
    public static String[] INDEX_STRING = {
            "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    /**
     * Only the default press listener reads this; while it is null, touches still reach the
     * listener but nothing scrolls.
     */
    private LinearLayoutManager layoutManager;
    /**
     * 索引表字符串列表
     */
    private List<String> indexList;
    /**
     * 索引画笔
     */
    private Paint paint;
    /**
     * 列表数据源
     */
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    /**
     * 是否根据数据源生成实际的索引表
     */
    private boolean needRealIndex;
    /**
     * 视图宽度
     */
    private int viewWidth;
    /**
     * 视图高度
     */
    private int viewHeight;
    /**
     * index条目高度
     */
    private int itemHeight;
    /**
     * 索引被触摸时的参考view(一般用于索引列表中间提示用户被触摸的字符)
     */
    private TextView pressedShowTextView;
    /**
     * 索引被触摸时的背景色
     */
    private int pressBackgroundColor;
    /**
     * 索引字母颜色
     */
    private int textColor;
    /**
     * index被按下监听事件
     */
    private onIndexPressedListener onIndexPressedListener;
    /**
     * 索引头部view的个数，可以是通知公告，可以是搜索view
     */
    private int headerViewCount = 0;
    /**
     * 是否需要根据拼音排序
     */
    boolean isSort = true;
    /**
     * 是否需要在RecycleView显示索引条
     */
    boolean isShowIndex = true;
    /**
     * 引入suspensionDecoration
     */
    SuspensionDecoration suspensionDecoration;
    /**
     * 索引数据处理
     */
    private IIndexBarDataHelper dataHelper;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs, defStyleAttr);
    }

    private void placeholder() {
    }

    /**
     * 计算条目高度
     */
    private void calculateItemHeight() {
        // Integer division spreads the inner height evenly and drops the remainder: a 570 px view
        // with 10 px padding at top and bottom and 27 entries gives 550 / 27 = 20 px per row,
        // leaving 10 px unused at the bottom.
        itemHeight = (viewHeight - getPaddingTop() - getPaddingBottom()) / indexList.size();
    }

    /**
     * 获取指定字母的索引列表位置（异常容错）
     *
     * @param tag
     * @return 注意如果在ItemDecoration加入了suspension，需要加上它
     */
    private int getPositionForTag(String tag) {
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return -1;
        }
        if (TextUtils.isEmpty(tag)) {
            return -1;
        }
        // Linear scan that returns the first item whose tag matches, shifted past the header views
        // so the result is an adapter position: with 2 headers and the first "B" item at data
        // index 5, this returns 7. The press listener treats -1 as no scroll.
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                return i + getHeaderViewCount();
            }
        }
        return -1;
    }

    /**
     * 资源初始化
     *
     * @param ctx
     * @param attrs
     * @param defStyleAttr
     */
    private void initView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        // Defaults are 16sp text with black text and press colours; the loop below overrides each
        // one only when its attribute is present in the XML.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        pressBackgroundColor = Color.BLACK;
        textColor = Color.BLACK;
        TypedArray ta = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.IndexBar, defStyleAttr, 0);
        int indexCount = ta.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.IndexBar_indexBarTextSize) {
                textSize = ta.getDimensionPixelSize(attr, textSize);
            } else if (attr == R.styleable.IndexBar_indexBarPressBackground) {
                pressBackgroundColor = ta.getColor(attr, pressBackgroundColor);
            } else if (attr == R.styleable.IndexBar_textColor) {
                textColor = ta.getColor(attr, textColor);
            }
        }
        // recycle returns the TypedArray to the system pool, so ta must not be read after this.
        ta.recycle();

        // needRealIndex is still false at this point, so the bar starts with the full fixed
        // alphabet.
        resetIndexList();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        // setOnIndexPressedListener replaces this listener rather than wrapping it, so a custom
        // listener loses the popup text and the scrolling unless it does them itself.
        setOnIndexPressedListener(new onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(View.VISIBLE);
                    pressedShowTextView.setText(text);
                }
                /**
                 * 在此处做滚动处理
                 */
                if (layoutManager != null) {
                    int position = getPositionForTag(text);
                    if (position != -1) {
                        // Offset 0 puts the matched item at the top edge of the list.
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(View.GONE);
                }
            }
        });

        // sortSourceDatas is the only method here that calls the helper, so setDataHelper can swap
        // it at any time before data is set.
        dataHelper = new IndexBarDataHelperImpl();
    }

    /**
     * 重置索引表
     */
    private void resetIndexList() {
        // The real-index list starts empty and is handed to the helper in sortSourceDatas.
        // Otherwise the fixed alphabet is used.
        if (needRealIndex) {
            indexList = new ArrayList<>();
        } else {
            indexList = Arrays.asList(INDEX_STRING);
        }
    }

    /**
     * 源数据排序处理
     */
    private void sortSourceDatas() {
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return;
        }
        // With the fixed alphabet, the data is still tagged (and sorted when isSort), but the index
        // list stays as it is.
        if (!needRealIndex) {
            if (isSort) {
                dataHelper.sortSourceDatas(sourceDatas);
            } else {
                dataHelper.convert(sourceDatas).fillInexTag(sourceDatas);
            }
            return;
        }
        // The helper receives both the data and indexList. itemHeight is recalculated right after
        // because the entry count may have changed; without that, drawing and touch mapping would
        // keep the old row height.
        dataHelper.getSortedIndexDatas(sourceDatas, indexList);
        calculateItemHeight();
    }

    public IIndexBarDataHelper getDataHelper() {
        return dataHelper;
    }

    public int getHeaderViewCount() {
        return headerViewCount;
    }

    public boolean getIsShowIndex() {
        return isShowIndex;
    }

    public boolean getIsSort() {
        return isSort;
    }

    public onIndexPressedListener getOnIndexPressedListener() {
        return onIndexPressedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingTop = getPaddingTop();
        for (int i = 0; i < indexList.size(); i++) {
            String indexStr = indexList.get(i);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Centres the text vertically within its row. top is negative and bottom is positive,
            // so with itemHeight 40, top -20 and bottom 5 the baseline is (40 - 5 + 20) / 2 = 27
            // after truncation, measured from the row's top edge.
            int baseline = (int) ((itemHeight - metrics.bottom - metrics.top) / 2);
            // Centres each string horizontally by subtracting half its measured width from the
            // middle of the view.
            canvas.drawText(indexStr, viewWidth / 2 - paint.measureText(indexStr) / 2, paddingTop + i * itemHeight + baseline, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        //计算文本需要多大的空间放置
        int textMaxWidth = 0;
        int textMaxHeight = 0;
        Rect textBounds = new Rect();
        // The widest and tallest glyph bounds across all entries set the natural size; 27 entries
        // with a tallest bound of 12 px ask for 324 px of height.
        for (int i = 0; i < indexList.size(); i++) {
            String indexStr = indexList.get(i);
            paint.getTextBounds(indexStr, 0, indexStr.length(), textBounds);
            int textWidth = textBounds.width();
            int textHeight = textBounds.height();
            textMaxWidth = Math.max(textWidth, textMaxWidth);
            textMaxHeight = Math.max(textHeight, textMaxHeight);
        }
        // Under UNSPECIFIED the natural size is used unchanged, and padding is not added to it.
        int widthSize = textMaxWidth;
        int heightSize = textMaxHeight * indexList.size();
        if (widthSpecModel == MeasureSpec.EXACTLY) {
            //确定模式，父view已经确定了我们的大小，所以不管我们计算出来大小是多少，都是一个没有意义的值，因此只需要取得父view告诉我们的大小
            widthSize = widthSpecSize;
        } else if (widthSpecModel == MeasureSpec.AT_MOST) {
            //最大模式，父view给出一个specSize建议，我们的view只要不大于给定的值即可，因此折衷一个最合适的大小。
            widthSize = Math.min(textMaxWidth, widthSpecSize);
        }
        if (heightSpecModel == MeasureSpec.EXACTLY) {
            //确定模式，父view已经确定了我们的大小，所以不管我们计算出来大小是多少，都是一个没有意义的值，因此只需要取得父view告诉我们的大小
            heightSize = heightSpecSize;
        } else if (heightSpecModel == MeasureSpec.AT_MOST) {
            //最大模式，父view给出一个specSize建议，我们的view只要不大于给定的值即可，因此折衷一个最合适的大小。
            heightSize = Math.min(textMaxHeight * indexList.size(), heightSpecSize);
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Skips the recalculation while the real-index list is still empty, which avoids a
        // division by zero; itemHeight keeps its old value in that case.
        if (indexList != null && !indexList.isEmpty()) {
            calculateItemHeight();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN has no break: after setting the press colour it falls through into
                // the ACTION_MOVE code, so the first touch already selects an entry.
                setBackgroundColor(pressBackgroundColor);
            case MotionEvent.ACTION_MOVE:
                // Row index from the y position, truncated toward zero: with paddingTop 10 and
                // itemHeight 20, y = 55 gives 45 / 20 = 2, the "B" entry of the default list.
                // Touches above or below the bar are clamped to the first or last entry.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= indexList.size()) {
                    index = indexList.size() - 1;
                }
                //实质上是对onTouchListener的封装
                if (onIndexPressedListener != null) {
                    // With an empty list the clamp above yields -1, so this check is what keeps
                    // get() from being called on it.
                    if (index > -1 && index < indexList.size()) {
                        onIndexPressedListener.onIndexPressed(index, indexList.get(index));
                    }
                }
                break;
            default:
                // Every other action, including ACTION_UP and ACTION_CANCEL, clears the background
                // and ends the gesture.
                setBackgroundResource(android.R.color.transparent);
                if (onIndexPressedListener != null) {
                    onIndexPressedListener.onMotionEventEnd();
                }
                break;
        }
        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    public IndexBar setDataHelper(IIndexBarDataHelper DataHelper) {
        dataHelper = DataHelper;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setIsShowIndex(boolean isShowIndex) {
        this.isShowIndex = isShowIndex;
        return this;
    }

    public IndexBar setIsSort(boolean isSort) {
        this.isSort = isSort;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        return this;
    }

    /**
     * 设置是否需要实际IndexList
     *
     * @param isRealIndex
     * @return
     */
    public IndexBar setNeedRealIndex(boolean isRealIndex) {
        // Replaces indexList at once, so call this before setSourceDatas. itemHeight is not
        // recomputed here; it follows on the next sortSourceDatas or size change.
        needRealIndex = isRealIndex;
        resetIndexList();
        return this;
    }

    public void setOnIndexPressedListener(onIndexPressedListener listener) {
        this.onIndexPressedListener = listener;
    }

    /**
     * 设置文本呈现的view
     *
     * @param textView
     * @return
     */
    public IndexBar setPressedShowTextView(TextView textView) {
        this.pressedShowTextView = textView;
        return this;
    }

    /**
     * 设置数据源，外部调用时可能会设置headerView的个数，这里需要重新setHeaderViewCount，否则可能会影响到indexBar的跳转
     */
    public IndexBar setSourceDatas(List<? extends BaseIndexPinyinBean> datas) {

        sourceDatas = datas;

        // The decoration gets the same list reference before sortSourceDatas processes it.
        // Visibility follows isShowIndex only here, so a later setIsShowIndex has no effect until
        // data is set again.
        if (suspensionDecoration != null) {
            suspensionDecoration.setmDatas(datas);
        }
        sortSourceDatas();
        if (getIsShowIndex()) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置suspensionDecoration
     *
     * @param decoration
     */
    public IndexBar setSuspensionDecoration(SuspensionDecoration decoration) {
        this.suspensionDecoration = decoration;
        return this;
    }

    /**
     * onIndexPressed fires repeatedly during a drag with the clamped row and its string.
     * onMotionEventEnd fires on any action other than down or move.
     */
    public interface onIndexPressedListener {
        /**
         * 索引item被按下
         *
         * @param index
         */
        void onIndexPressed(int index, String text);

        /**
         * 监听手势结束
         */
        void onMotionEventEnd();
    }
}
