/*
 * Runs a full-screen guide carousel of seven images. onCreate sets the layout and calls initView,
 * which finds the pager and creates the empty page list and its adapter. It then calls initData,
 * which fills that list with one ImageView per image and only then attaches the adapter and page
 * listener. Page selection passes through onPageSelected to SetIndex, and goLogin leaves the guide
 * for LoginActivity. The pager sits in a static field shared by all instances.
 */
package com.dranevo.taxi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.guide.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	/** ViewPager **/
	public static ViewPager viewPager;
	/** 滑动的图片集合 **/
	private List<View> pageViews;
	/** 图片资源id **/
	private int[] guideImageIds = { R.drawable.top1, R.drawable.top2,R.drawable.top3,
			R.drawable.top4, R.drawable.top5,R.drawable.top6 ,R.drawable.top7};
	/** 记录当前页坐标 **/
	private int pageIndex;
	/** 导航指示圆点 **/
	private ImageView[] indicators;
	/** 导航小圆点的布局 */
	private LinearLayout indicatorLayout;
	/** 装图片的适配器 **/
	private MyViewPagerAdapter pagerAdapter;

	/**
	 * 跳转到登录界面
	 * 
	 * @param v
	 */
	public void goLogin(View v) {	
		// Finishing right after starting login removes the guide from the back stack, so pressing
		// back in login does not return here.
		this.startActivity(new Intent(this, LoginActivity.class));
		this.finish();		
	}

	/** 初始化布局 **/
	public void initData() {
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		ImageView imageView;

		for (int i = 0; i < guideImageIds.length; i++) {
			imageView = new ImageView(this);
			imageView.setImageResource(guideImageIds[i]);
			imageView.setLayoutParams(layoutParams);
			pageViews.add(imageView);
		}

		// The adapter is attached after every page is added, so the first count it reports already
		// covers all seven images.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

	}

	/**
	 * 初始化View
	 */
	public void initView() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pageViews = new ArrayList<View>();
		pagerAdapter = new MyViewPagerAdapter(this,(ArrayList<View>) pageViews);
		indicators = new ImageView[guideImageIds.length];

		LogUtils.e("ll_viewpager", indicatorLayout+"");
	}

	/**
	 * 选中页变化时调用，目前不做处理
	 * 
	 * @param curIndex
	 */
	public void SetIndex(int curIndex) {

	}

	/**
	 * 实现OnClickListener接口的方法
	 */
	public void onClick(View v) {
		// Unboxing the tag needs the clicked view to carry an Integer page index.
		final int position = (Integer) v.getTag();
		viewPager.setCurrentItem(position);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置布局内容
		this.setContentView(R.layout.activity_guide);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// The static pager is cleared only when it belongs to this instance, so a pager set by a
		// newer guide screen stays in place.
		if (viewPager != null && viewPager.getContext() == this) {
			viewPager = null;
		}
		super.onDestroy();
	}

	public void onPageScrollStateChanged(int state) {

	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	public void onPageSelected(int position) {
		SetIndex(position);
	}
}
