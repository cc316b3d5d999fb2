/*
 * Draws a circular progress indicator sized from the view's width. A full ring is drawn in the
 * base colour, then an optional percentage label, then the progress either as an arc on the ring
 * (STROKE) or as a filled wedge (FILL). Progress and max are read and written under the object's
 * lock. setProgress uses postInvalidate, so it may be called off the UI thread. The colour, size
 * and width setters only store values, so they show on the next redraw.
 */
package com.dranevo.taxi.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.dranevo.api.util.LogUtils;
import com.pelrovik.taxi.R;

@SuppressLint("NewApi")
public class RoundProgressBar extends View
{
	private int cricleColor;
	private int cricleProgressColor;
	private int textColor;
	private float textSize;
	private float roundWidth;
	private int max;
	private int progress = 0;
	private boolean showText;
	private int style;
	/**
	 * Values for the style attribute, which defaults to 0, that is STROKE.
	 */
	public final static int STROKE = 0;
	public final static int FILL = 1;

	private Paint paint = new Paint();

	public RoundProgressBar(Context context)
	{
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * Reads the styled attributes. The colour defaults come from app colour resources, with text
	 * size 12, ring width 2, max 100, text shown and STROKE style.
	 */
	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// 获取自定义属性的集合
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);
		// 获取自定义的属性相对应的值
		cricleColor = typedArray.getColor(R.styleable.RoundProgressBar_cricleColor,
				context.getResources().getColor(com.dranevo.taxi.R.color.notecolor2));
		cricleProgressColor = typedArray.getColor(
				R.styleable.RoundProgressBar_cricleProgressColor,
				context.getResources().getColor(com.dranevo.taxi.R.color.maincolor));
		textColor = typedArray.getColor(R.styleable.RoundProgressBar_textColor,
				context.getResources().getColor(com.dranevo.taxi.R.color.maincolor));
		textSize = typedArray.getDimension(
				R.styleable.RoundProgressBar_textSize, 12);
		roundWidth = typedArray.getDimension(
				R.styleable.RoundProgressBar_roundWidth, 2);
		max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
		showText = typedArray.getBoolean(R.styleable.RoundProgressBar_showText, true);
		style = typedArray.getInt(R.styleable.RoundProgressBar_style, 0);
		typedArray.recycle();
	}

	public int getCricleColor()
	{
		return cricleColor;
	}

	public void setCricleColor(int cricleColor)
	{
		this.cricleColor = cricleColor;
	}

	public int getCricleProgressColor()
	{
		return cricleProgressColor;
	}

	public void setCricleProgressColor(int cricleProgressColor)
	{
		this.cricleProgressColor = cricleProgressColor;
	}

	public int getTextColor()
	{
		return textColor;
	}

	public void setTextColor(int textColor)
	{
		this.textColor = textColor;
	}

	public float getTextSize()
	{
		return textSize;
	}

	public void setTextSize(float textSize)
	{
		this.textSize = textSize;
	}

	public synchronized int getMax()
	{
		return max;
	}

	/**
	 * 设置进度的最大值
	 */
	public synchronized void setMax(int max)
	{
		if (max < 0)
		{
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	/**
	 * 获取进度
	 * 
	 * @return
	 */
	public synchronized int getProgress()
	{
		return progress;
	}

	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
	 * 
	 * @param progress
	 */
	public synchronized void setProgress(int progress)
	{
		if (progress < 0)
		{
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > max)
		{
			progress = max;
		}
		if (progress <= max)
		{
			this.progress = progress;
			postInvalidate();
		}

	}
	public float getRoundWidth() {
		return roundWidth;
	}
	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}
	@Override
    protected void onDraw(Canvas canvas)
    {
		 super.onDraw(canvas);
		 
		 // Half the width is used for both centre coordinates, so the circle is placed and sized
		 // from the width alone.
		 int centre = getWidth()/2; 
		 // The radius is pulled in by half the stroke so the ring's outer edge meets the view
		 // edge. For example, width 100 and roundWidth 10 give centre 50 and radius 45.
		 int radius = (int) (centre - roundWidth/2);
		 
		 /**
		  * 画最外层的大圆环
		  */
		 
		 paint.setColor(cricleColor); //设置圆环的颜色
		 paint.setStyle(Paint.Style.STROKE); //设置空心
		 paint.setStrokeWidth(roundWidth); //设置圆环的宽度
		 paint.setAntiAlias(true);  //消除锯齿 
		 canvas.drawCircle(centre, centre, radius, paint); //画出圆环

	     LogUtils.e("log",""+centre);
	     
	     
	     
		 /**
		  * 画进度百分比
		  */
		 paint.setStrokeWidth(0);
		 paint.setColor(textColor);
		 paint.setTextSize(textSize);
		 paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
		 // The division is done in float and then truncated. For example, progress 30 and max 120
		 // give 25.
		 int percent = (int)(((float)progress / (float)max) * 100);  //算出现在的进度占整体的百分比
		 float textWidth = paint.measureText(percent+""); //测量字体的宽度，需要居中！
		 
		 if(showText&&style == STROKE)
		 {
			 // Shifted left by half the measured width to centre it horizontally. Adding textSize
			 // / 2 lowers the baseline to roughly centre the digits vertically.
			 canvas.drawText(percent+"", centre - textWidth / 2, centre + textSize/2, paint); //画出进度百分比
		 }
		 
		 /**
		  * 画圆弧。。。
		  */
		 //圆弧的宽度
		 paint.setStrokeWidth(roundWidth);
		 paint.setColor(cricleProgressColor); //设置进度的颜色
		 // The bounding square of the ring, used for both arc styles.
		 RectF oval = new RectF(centre-radius,centre-radius,  //用于定义圆弧的形状和大小的界限
				 centre+radius,centre+radius);
		 switch(style)
		 {
		 case STROKE: //根据进度，直接绘制进度
		 {
			 paint.setStyle(Paint.Style.STROKE);
			 // The arc starts at 0 degrees, the 3 o'clock position, and sweeps clockwise. The
			 // integer maths gives 360 * 30 / 120 = 90 degrees for the example above.
			 canvas.drawArc(oval, 0 ,max == 0 ? 0 : 360 * progress / max, false, paint); //根据进度画圆弧
			 break;
		 }
		 case FILL: //从中心开始放射开，直到圆心
		 {
			 // With useCenter true, the arc is closed through the centre and filled, giving a pie
			 // wedge. Nothing is drawn at zero progress.
			 paint.setStyle(Paint.Style.FILL_AND_STROKE); //设置实心
			 if(progress !=0)
			 {
				 canvas.drawArc(oval, 0, 360 * progress / max, true, paint); //根据进度画圆弧
			 }
			 break;
		 }
		 }
    }
	/**
	 * Same attribute reading as the three-argument constructor, on the four-argument View
	 * constructor that also takes a default style resource.
	 */
	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
	{
		super(context, attrs, defStyle, defStyleRes);
		// 获取自定义属性的集合
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);
		// 获取自定义的属性相对应的值
		cricleColor = typedArray.getColor(R.styleable.RoundProgressBar_cricleColor,
				context.getResources().getColor(com.dranevo.taxi.R.color.notecolor2));
		cricleProgressColor = typedArray.getColor(
				R.styleable.RoundProgressBar_cricleProgressColor,
				context.getResources().getColor(com.dranevo.taxi.R.color.maincolor));
		textColor = typedArray.getColor(R.styleable.RoundProgressBar_textColor,
				context.getResources().getColor(com.dranevo.taxi.R.color.maincolor));
		textSize = typedArray.getDimension(
				R.styleable.RoundProgressBar_textSize, 12);
		roundWidth = typedArray.getDimension(
				R.styleable.RoundProgressBar_roundWidth, 2);
		max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
		showText = typedArray.getBoolean(R.styleable.RoundProgressBar_showText, true);
		style = typedArray.getInt(R.styleable.RoundProgressBar_style, 0);
		typedArray.recycle();
	}
}
