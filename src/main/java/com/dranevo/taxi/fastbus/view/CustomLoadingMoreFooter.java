/*
 * Builds, in code, a 50dp-high, full-width horizontal row used as a RecyclerView list footer: a
 * switchable loading spinner followed by a hint text. initView runs from each constructor and
 * creates both children and the default hint strings. The hint setters only store strings, which
 * reach the screen on the next setState call. setState is the one switch between the loading,
 * finished and no-more looks. After destroy releases the indicator, setState leaves the spinner
 * alone and setProgressStyle does nothing.
 */
package com.dranevo.taxi.fastbus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.SimpleViewSwitcher;
import com.dranevo.taxi.baselib.view.xrecycerview.progressindicator.AVLoadingIndicatorView;

public class CustomLoadingMoreFooter extends LinearLayout {

    /**
     * These are the three values setState handles; any other value leaves the footer unchanged.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private TextView hintView;
    private String loadingHint;
    private String noMoreHint;
    private String loadingDoneHint;

    private SimpleViewSwitcher loadingSwitcher;

    private AVLoadingIndicatorView indicatorView;

    public CustomLoadingMoreFooter(Context context) {
        super(context);
        initView();
    }

    public CustomLoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Clears the spinner references; after this, setState skips the switcher and setProgressStyle
     * returns at once.
     */
    public void destroy(){
        loadingSwitcher = null;
        if(indicatorView != null){
            indicatorView.destroy();
            indicatorView = null;
        }
    }

    public void initView() {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.color.pub_background);
        // RecyclerView.LayoutParams are used because the row is added to a RecyclerView; 50dp is
        // converted to pixels for the current screen density.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 50));
        setLayoutParams(layoutParams);

        loadingSwitcher = new SimpleViewSwitcher(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loadingSwitcher.setLayoutParams(params);
        indicatorView = new AVLoadingIndicatorView(getContext());
        indicatorView.setIndicatorColor(0xffb5b5b5);
        indicatorView.setIndicatorId(22);
        // The indicator is the switcher's first content; setProgressStyle can swap it later.
        loadingSwitcher.setView(indicatorView);

        // These params replace the plain ones set above, since the switcher sits in this
        // LinearLayout, and put a 10dp gap between spinner and text.
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llParams.setMargins(0, 0, DensityUtil.dip2px(getContext(), 10), 0);
        loadingSwitcher.setLayoutParams(llParams);
        addView(loadingSwitcher);

        // Each hint falls back to a string resource when null or empty, so the text view never
        // starts blank; setters called later can still replace them.
        if(loadingHint == null || loadingHint.equals("")){
            loadingHint = (String)getContext().getText(R.string.loading);
        }

        if(noMoreHint == null || noMoreHint.equals("")){
            noMoreHint = (String)getContext().getText(R.string.no_more_data);
        }

        if(loadingDoneHint == null || loadingDoneHint.equals("")) {
            loadingDoneHint = (String) getContext().getText(R.string.listview_loading_success);
        }

        hintView = new TextView(getContext());
        // The footer starts in the loading look until setState is called.
        hintView.setText(loadingHint);
        hintView.setTextSize(15);
        hintView.setTextColor(getContext().getResources().getColor(R.color.pub_main_level_text_color));

        addView(hintView);

    }

    /**
     * Only stores the strings; the visible text changes on the next setState with the matching
     * state.
     */
    public void setFootViewText(String loading, String noMore){
        loadingHint = loading;
        noMoreHint = noMore;
    }

    public void setLoadingDoneHint(String hint){
        loadingDoneHint = hint;
    }

    public void setLoadingHint(String hint){
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint){
        noMoreHint = hint;
    }

    public void setNoMoreTextColor(int color) {
        hintView.setTextColor(color);
    }

    /**
     * Style -1 swaps in a framework ProgressBar; any other value goes to a new indicator as its
     * indicator id, replacing the one held in indicatorView.
     */
    public void setProgressStyle(int style) {
        if(loadingSwitcher == null){
            return;
        }
        // -1 selects the system progress bar
        if(style == -1){
            loadingSwitcher.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyle));
        }else{
            indicatorView = new AVLoadingIndicatorView(getContext());
            indicatorView.setIndicatorColor(0xffb5b5b5);
            indicatorView.setIndicatorId(style);
            loadingSwitcher.setView(indicatorView);
        }
    }

    /**
     * COMPLETE sets the done text but hides the whole footer, so that text is only seen once a
     * later LOADING or NOMORE shows the row again; NOMORE keeps the row visible but hides the
     * spinner, and LOADING shows the spinner again.
     */
    public void setState(int state) {
        switch(state) {
            case STATE_LOADING:
                if(loadingSwitcher != null) {
                    loadingSwitcher.setVisibility(VISIBLE);
                }
                hintView.setText(loadingHint);
                setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE:
                hintView.setText(loadingDoneHint);
                setVisibility(View.GONE);
                break;
            case STATE_NOMORE:
                hintView.setText(noMoreHint);
                if(loadingSwitcher != null) {
                    loadingSwitcher.setVisibility(View.GONE);
                }
                setVisibility(View.VISIBLE);
                break;
        }
    }
}
