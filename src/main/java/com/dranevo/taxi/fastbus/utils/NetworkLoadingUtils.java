/*
 * Switches a screen between a loading panel, a network-error panel and a no-data panel, all inside
 * one root frame. Each show method makes the root and exactly one panel visible and hides the
 * other two. complete hides the root as a whole. Every view is null-checked, so layouts that lack
 * some of these ids still work. The reload button forwards to whatever callback is set when it is
 * clicked.
 */
package com.dranevo.taxi.fastbus.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.taxi.R;

/**
 * 网络加载部分代码抽离工具类
 * <p/>
 * <p/>
 * 如果有没有加载到则显示 没有数据的提示，如果出现网络异常 则显示 重试的图标
 */
public class NetworkLoadingUtils {

    // 重新加载按钮
    Button reloadButton;
    // 网络异常提示界面
    LinearLayout networkErrLayout;
    // 没有数据提示
    TextView noDataText;
    // 没有数据界面
    LinearLayout noDataLayout;
    // 加载提示
    TextView loadingPromptText;
    // 正在加载界面
    LinearLayout loadingLayout;
    // 所有一级界面
    FrameLayout rootLayout;

    /**
     * findViewById returns null if the activity's content view has not been set, so construct this
     * after setContentView.
     */
    public NetworkLoadingUtils(Activity activity) {
        this.reloadButton = (Button) activity.findViewById(R.id.btn_reload);
        this.networkErrLayout = (LinearLayout) activity.findViewById(R.id.layout_network_err);
        this.noDataText = (TextView) activity.findViewById(R.id.tv_no_data);
        this.noDataLayout = (LinearLayout) activity.findViewById(R.id.layout_no_data);
        this.loadingPromptText = (TextView) activity.findViewById(R.id.tv_loading_prompt);
        this.loadingLayout = (LinearLayout) activity.findViewById(R.id.layout_loading);
        this.rootLayout = (FrameLayout) activity.findViewById(com.pelrovik.taxi.R.id.layout_root);

        if (this.reloadButton != null) {
            this.reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is read at click time, so setReloadCallback may be called
                    // before or after construction; clicks with no callback do nothing.
                    if (reloadCallback != null) {
                        reloadCallback.reload();
                    }
                }
            });
        }
    }

    /**
     * 加载完成
     */
    public void complete() {
        // Only the root is hidden. Inner panel visibility is left as is, and the next show call
        // resets it.
        if (this.rootLayout != null) {
            this.rootLayout.setVisibility(View.GONE);
        }
    }


    public interface ReloadCallback {
        /**
         * 重新加载
         */
        void reload();
    }

    ReloadCallback reloadCallback;

    public void setReloadCallback(ReloadCallback callback) {
        reloadCallback = callback;
    }

    /**
     * Shows the loading panel without changing its prompt text; the String overload sets the text
     * first.
     */
    public void showLoading() {
        if (this.loadingLayout != null) {
            this.loadingLayout.setVisibility(View.VISIBLE);
        }
        if (this.rootLayout != null) {
            this.rootLayout.setVisibility(View.VISIBLE);
        }
        if (this.networkErrLayout != null) {
            this.networkErrLayout.setVisibility(View.GONE);
        }
        if (this.noDataLayout != null) {
            this.noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used when loading fails; the reload button inside this panel triggers the callback.
     */
    public void showNetwrokErr() {
        if (this.loadingLayout != null) {
            this.loadingLayout.setVisibility(View.GONE);
        }
        if (this.rootLayout != null) {
            this.rootLayout.setVisibility(View.VISIBLE);
        }
        if (this.networkErrLayout != null) {
            this.networkErrLayout.setVisibility(View.VISIBLE);
        }
        if (this.noDataLayout != null) {
            this.noDataLayout.setVisibility(View.GONE);
        }
    }

    public void showNoData(String msg) {
        if (this.loadingLayout != null) {
            this.loadingLayout.setVisibility(View.GONE);
        }
        if (this.rootLayout != null) {
            this.rootLayout.setVisibility(View.VISIBLE);
        }
        if (this.networkErrLayout != null) {
            this.networkErrLayout.setVisibility(View.GONE);
        }
        if (this.noDataLayout != null) {
            this.noDataLayout.setVisibility(View.VISIBLE);
        }
        if (this.noDataText != null) {
            // The text is passed through StringUtils.parseEmpty before display.
            this.noDataText.setText(StringUtils.parseEmpty(msg));
        }
    }


    /**
     * The prompt is set before the panels switch, so the new text appears as the panel becomes
     * visible.
     */
    public void showLoading(String msg) {
        if (this.loadingPromptText != null) {
            this.loadingPromptText.setText(StringUtils.parseEmpty(msg));
        }
        this.showLoading();
    }
}
