/*
 * Callbacks a screen provides for showing network and server errors and for reloading data. Only
 * refreshData must be implemented; the other methods default to doing nothing or to a debug log
 * through L.
 */
package com.belribex.lib.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.belribex.lib.util.L;

public interface VState {

    String TAG = "VState";

    /**
     * 刷新数据 用于处理异常情况下自动
     */
    void refreshData();

    /**
     * Does nothing by default, so a screen that shows an error view must override this to take it
     * down.
     */
    default void removeError() {
    }

    /**
     * Ui层需要给一个默认的方法，或显示一个全局的界面进行提醒，也可不从写默认按钮没用的时候用这个提示
     */
    default void showNetError() {
        L.e(TAG, "showNetError");
    }

    /**
     * 可传入自定义弹窗布局，大小，与结果按钮事件，便于更好的把控很多情形下只需要一个按钮的情形
     */
    default void showNetError(View netErrorView, FrameLayout.LayoutParams p) {
        L.e(TAG, "showNetError has view");
    }

    /**
     * Ui层需要给一个默认的方法，或显示一个全局的界面进行提醒，也可传入其他需要的参数，用于呈现一个比较完美的提示
     */
    default void showServerError() {
        L.e(TAG, "showServerError");
    }


    /**
     * 可传入自定义弹窗布局，大小，与结果按钮事件，便于更好的把控很多情形下只需要一个按钮的情形
     */
    default void showServerError(View netErrorView, FrameLayout.LayoutParams p) {
        L.e(TAG, "showServerError has view");
    }

}
