/*
 * Base for the app's MVP activities. It applies a dark-font immersive status bar and custom open
 * and close transition animations. It also shows or hides a progress dialog when the ProgressUtils
 * observable notifies it. The activity listens only between onResume and onPause, and hides any
 * progress dialog when pausing so none stays up after it stops listening.
 */
package com.mirazo.roadshow.base;

import android.os.Bundle;

import com.belribex.lib.base.BaseMvpActivity;
import com.belribex.lib.mvp.IBaseContract;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.component.dialog.DialogUtils;
import com.mirazo.roadshow.utils.ProgressUtils;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseActivity<P extends IBaseContract.IBaseP> extends BaseMvpActivity<P> implements Observer, OnKeyboardListener {
    protected ImmersionBar mImmersionBar;

    /**
     * This field is package-private and read after super.onCreate. Only same-package code can turn
     * it off, and only before onCreate runs.
     */
    boolean setImmerse = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (setImmerse)
        {
            setImmerseLayout();
        }

        overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProgressUtils.getInstance().addObserver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DialogUtils.hideProgress(getSupportFragmentManager());
        ProgressUtils.getInstance().deleteObserver(this);
    }

    /**
     * 当界面关闭时统一采用动画
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the close animations replace the default exit transition.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }


    @Override
    public void showNetError() {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Non-Boolean notifications are ignored; true shows the dialog and false hides it.
        if (arg instanceof Boolean) {
            if ((Boolean) arg) {
                DialogUtils.showProgress(getSupportFragmentManager());
            } else {
                DialogUtils.hideProgress(getSupportFragmentManager());
            }
        }
    }

    /**
     * 配置沉浸式效果
     */
    private void setImmerseLayout() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true).init();
    }

    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

    }
}
