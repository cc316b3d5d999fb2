/*
 * Runs a paged guide in which a scroll layout holds the pages and a row of dot images marks the
 * current one. initView pairs dot i with page i, disables the first dot and registers the activity
 * as the page-change listener. Each OnViewChange call then moves the disabled dot through
 * setCurrentPoint. The start button calls OrderListManager.insert(1) and then either opens login
 * or closes, depending on the launching intent. The back key is swallowed, so the guide can only
 * be left through that button.
 */
package com.dranevo.taxi.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.util.IntentUtil;
import com.dranevo.taxi.view.widget.MyScrollLayout;
import com.dranevo.taxi.view.widget.OnViewChangeListener;
import com.umeng.analytics.MobclickAgent;

public class GuidePageActivity extends BaseActivity implements OnViewChangeListener {
    @BindView(R.id.ScrollLayout)
    MyScrollLayout mScrollLayout;
    @BindView(R.id.startBtn)
    Button startBtn;
    @BindView(R.id.mainRLayout)
    RelativeLayout mainRLayout;
    @BindView(R.id.llayout)
    LinearLayout pointLLayout;
    /**
     * Holds one dot per page, and the disabled dot marks the page currently shown.
     */
    private ImageView[] pointImages;
    private int pageCount;
    private int currentIndex;
    private View.OnClickListener startBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.startBtn:
                    OrderListManager.getInstance(GuidePageActivity.this).insert(1);
                    // A missing extra reads as 0, so login opens unless the caller passed
                    // key_is_firstuser = 1; then the guide closes back to the caller.
                    if (getIntent().getIntExtra("key_is_firstuser", 0) != 1) {
                        openActivity(LoginActivity.class, 0L, null);
                    } else {
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Skips navigation once the activity is finishing.
     */
    private void openActivity(Class<?> c, long id, Bundle bundle) {
        if (!isFinishing()) {
            IntentUtil.toActivity(mContext, c, id, bundle);
        }
    }

    private void setCurrentPoint(int position) {
        // Ignores out-of-range positions and the page that is already current. For example, with 3
        // pages and currentIndex 0, position 2 re-enables dot 0, disables dot 2 and sets
        // currentIndex to 2, while position 3 does nothing.
        if (position < 0 || position > pageCount - 1 || currentIndex == position) {
            return;
        }
        pointImages[currentIndex].setEnabled(true);
        pointImages[position].setEnabled(false);
        currentIndex = position;
    }

    @Override
    public void OnViewChange(int view) {
        setCurrentPoint(view);
    }

    @Override
    protected void initData() {
        OrderListManager.getInstance(this).insert(1);
    }

    @Override
    protected void initView() {
        startBtn.setOnClickListener(startBtnClickListener);
        // The dot row must hold at least as many ImageView children as there are pages. With no
        // pages, indexing dot 0 below throws.
        pageCount = mScrollLayout.getChildCount();
        pointImages = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            pointImages[i] = (ImageView) pointLLayout.getChildAt(i);
            pointImages[i].setEnabled(true);
            pointImages[i].setTag(Integer.valueOf(i));
        }
        currentIndex = 0;
        pointImages[currentIndex].setEnabled(false);
        mScrollLayout.SetOnViewChangeListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base creation runs.
        setContentView(R.layout.activity_guidepage);
        super.onCreate(savedInstanceState);
        OrderListManager.getInstance(this).insert(1);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on the guide until the start button is pressed.
        if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("GuidePageActivity"); // 统计页面
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("GuidePageActivity"); // 统计页面
        super.onResume();
    }
}
