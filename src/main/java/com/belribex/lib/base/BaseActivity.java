/*
 * Base activity that logs its lifecycle callbacks, lays one tagged error overlay over the window's
 * content frame, inflates layouts off the main thread, and swaps one tagged fragment at a time.
 * initLayout starts async inflation, and onInflateFinished hands the view to the subclass. It then
 * registers an idle handler, so onSetContentFinished runs once the main queue goes idle. onDestroy
 * nulls that handler, so an inflation result that arrives late does nothing. The error view and
 * the shown fragment are found again by fixed tags rather than held in fields.
 */
package com.belribex.lib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belribex.lib.ui.VState;
import com.belribex.lib.util.L;
import com.belribex.lib.util.MUtils;

public abstract class BaseActivity extends AppCompatActivity implements
        VState, AsyncLayoutInflater.OnInflateFinishedListener {

    public final static String TO_ME_PARAMS_ONE = "paramsOne";

    public final static String RESULT_DATA_NAME = "resultData";

    /**
     * 布局加载完成后，主线程空闲时回调
     */
    public abstract void onSetContentFinished();

    public abstract void onInflateFinished(View view);

    /**
     * Created in onCreate and set to null in onDestroy; onInflateFinished reads a null value as
     * meaning the activity is gone.
     */
    MessageQueue.IdleHandler idleHandler;

    /**
     * Both error kinds share this one tag, so at most one overlay exists at a time, and
     * removeError finds it whichever kind it was.
     */
    private String errorViewTag = "errorViewTag";

    private boolean isResume = false;

    /**
     * Set to true even when an overlay is already present and nothing new is added.
     */
    private boolean showError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.ui("onCreate  " + this);
        isResume = false;
        idleHandler = new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                onSetContentFinished();
                // Returning false removes the handler from the queue after this single run.
                return false;
            }
        };
    }


    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        L.ui("onAttachFragment  " + this + "   fragment = " + fragment);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        L.ui("attachBaseContext  " + this + "   newBase = " + newBase);

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        L.ui("onResumeFragments  " + this);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        L.ui("onWindowAttributesChanged  " + this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        L.ui("onWindowFocusChanged  " + this + "   hasFocus = " + hasFocus);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        L.ui("onAttachedToWindow  " + this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.ui("onDetachedFromWindow  " + this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        L.ui("onStart  " + this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        L.ui("onStop  " + this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.ui("onDestroy  " + this);
        isResume = false;
        idleHandler = null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        L.ui("onSaveInstanceState  " + this);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        L.ui("onLowMemory  " + this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        L.ui("onPause  " + this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras, not those of the
        // first launch.
        setIntent(intent);
        L.ui("onNewIntent  " + this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        L.ui("onResume  " + this);
        isResume = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        L.ui("onRestart  " + this);

    }

    @Override
    public void showNetError(View errorView, FrameLayout.LayoutParams lParams) {
        showError = true;
        FrameLayout realContent = getWindow().getDecorView().findViewById(android.R.id.content);
        // If any tagged overlay is present, network or server, the existing one stays and
        // errorView is ignored.
        View netErrorView = realContent.findViewWithTag(errorViewTag);
        if (netErrorView != null) {
            return;
        }
        errorView.setTag(errorViewTag);
        // Added as the last child of the content FrameLayout, so it is drawn over the activity's
        // own layout.
        initContent().addView(errorView, lParams);

    }

    @Override
    public void showServerError(View errorView, FrameLayout.LayoutParams lParams) {
        showError = true;
        FrameLayout realContent = getWindow().getDecorView().findViewById(android.R.id.content);
        View serverErrorView = realContent.findViewWithTag(errorViewTag);
        if (serverErrorView != null) {
            return;
        }
        errorView.setTag(errorViewTag);
        initContent().addView(errorView, lParams);

    }

    @Override
    public void removeError() {
        showError = false;
        // Removes whichever view carries the shared tag, network or server alike.
        initContent().removeView(initContent().findViewWithTag(errorViewTag));
    }


    /**
     * Only looks up the window's content frame, the parent of the setContentView layout; it
     * creates nothing.
     */
    public FrameLayout initContent() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * 关闭输入法
     *
     * @param view view 可以是任意的view，用于获取InputMethodManager
     */
    public void closeInput(View view) {
        /*关闭软键盘*/
        MUtils.closeInput(view);
    }

    /**
     * 打开输入法
     */
    public void openInput() {
        MUtils.openInput();
    }


    public boolean isResume() {
        return isResume;
    }

    public boolean isShowError() {
        return showError;
    }

    public void initLayout(@LayoutRes int resId) {
        // Inflates with no parent, and the result comes back on the main thread through
        // onInflateFinished(View, int, ViewGroup).
        new AsyncLayoutInflater(this).inflate(resId, null, this);
    }

    @Override
    public void onInflateFinished(View view, int resid, ViewGroup parent) {
        // Drops the result if onDestroy has already run.
        if (idleHandler == null) {
            return;
        }
        this.onInflateFinished(view);
        // Checked again after the subclass callback, so a handler cleared in the meantime is never
        // registered.
        if (idleHandler == null) {
            return;
        }
        // onSetContentFinished then runs when the main message queue next has no due messages.
        Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
    }

    /**
     * Removes the fragment tagged "frg" and adds the new one under the same tag in one
     * transaction. commitNow applies it at once, so getShowFragment returns the new fragment
     * straight after. commitNow throws if called after onSaveInstanceState.
     */
    public void showFragment(int layoutId, Fragment fragment) {
        Fragment showF = getShowFragment();
        //替换Fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (showF != null) {
            ft.remove(showF);
        }
        //添加到新的显示区域
        ft.add(layoutId, fragment, "frg").commitNow();

    }

    public Fragment getShowFragment() {
        return getSupportFragmentManager().findFragmentByTag("frg");
    }

    /**
     * Only a BaseFragment shown under the "frg" tag is told to refreshData; in any other case
     * nothing happens.
     */
    public void refreshFragment() {
        Fragment showFragment = getShowFragment();
        if (showFragment != null && showFragment instanceof BaseFragment) {
            BaseFragment frg = (BaseFragment) showFragment;
            frg.refreshData();
        }
    }
}
