/*
 * Keeps a list of the app's live BaseActivity screens in creation order and tracks the one last
 * started or resumed, so other code can finish, look up or test screens by class. The constructor
 * registers both a connectivity broadcast receiver and these lifecycle callbacks on the
 * BaseApplication instance, so BaseApplication must be ready first, and each new instance
 * registers again. Network state reaches screens in two ways: on each resume the current screen
 * shows or removes its net error, and on a connectivity broadcast a resumed screen that is showing
 * an error is cleared and told to refresh. ConfigVManager decides, per screen, whether error views
 * are allowed and whether creating that screen clears the existing stack.
 */
package com.belribex.lib.ui;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belribex.lib.base.BaseActivity;
import com.belribex.lib.base.BaseApplication;
import com.belribex.lib.util.L;
import com.belribex.lib.util.MUtils;

import java.util.LinkedList;

public class VManager implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "VManager";

    /**
     * Null whenever the last started or resumed activity was not a BaseActivity, and after that
     * screen is destroyed.
     */
    BaseActivity curActivity;
    /**
     * Written only by NetReceiver; it stays true until the first broadcast arrives.
     */
    boolean isNetConnect = true;
    LinkedList<BaseActivity> activities;
    NetReceiver receiver;
    ConfigVManager configVManager;

    public VManager(ConfigVManager config) {
        this.configVManager = config;
        activities = new LinkedList<>();
        //  动态注册网络状态监听广播
        receiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络广播
        BaseApplication.getInstance().registerReceiver(receiver, filter);
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        // Clearing happens before the new activity is added, so the one being created survives. A
        // non-BaseActivity can also trigger it. pop takes from the head, so the oldest screen is
        // finished first.
        if (configVManager != null)
            if (configVManager.needClearTask(activity)) {
                while (activities.size() > 0) {
                    activities.pop().finish();
                }
            }
        // Only BaseActivity subclasses are tracked; other activities still affect curActivity
        // through setCurActivity.
        if (!(activity instanceof BaseActivity)) return;
        BaseActivity baseActivity = (BaseActivity) activity;
        activities.add(baseActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        setCurActivity(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        setCurActivity(activity);
        if (curActivity != null) {
            // With no config set, no error view is shown or removed at all.
            if (configVManager != null && !configVManager.cantShowErrorView(curActivity)) {
                if (!MUtils.netConnected()) {
                    curActivity.showNetError();
                } else {
                    curActivity.removeError();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Finished activities leave the list only here, so screens closed by finishActivity stay
        // listed until the system destroys them.
        curActivity = activity == curActivity ? null : curActivity;
        activities.remove(activity);
    }

    public void setCurActivity(@Nullable Activity activity) {
        // The reset comes first so that a non-BaseActivity screen leaves curActivity null, rather
        // than still pointing at the previous screen.
        this.curActivity = null;
        if (activity == null) return;
        if (activity instanceof BaseActivity) {
            this.curActivity = (BaseActivity) activity;
        }
    }


    public void finishActivity(Class cls) {
        if (activities == null || activities.size() == 0) return;
        for (int i = 0; i < activities.size(); i++) {
            // Compares exact class names, so a subclass of cls does not match. Only the first
            // match, the oldest, is finished.
            if (TextUtils.equals(activities.get(i).getClass().getName(), cls.getName())) {
                activities.get(i).finish();
                break;
            }
        }
    }

    public boolean hasActivity(Class cls) {
        if (activities == null || activities.size() == 0) return false;
        for (int i = 0; i < activities.size(); i++) {
            if (TextUtils.equals(activities.get(i).getClass().getName(), cls.getName())) {
                return true;
            }
        }
        return false;
    }

    public boolean preIsActivity(Class cls) {
        if (activities == null || activities.size() < 2) return false;
        // The list is in creation order, so this checks the screen created just before the newest
        // one; for example, the list [A, B, C] compares B.
        return TextUtils.equals(activities.get(activities.size() - 2).getClass().getName(), cls.getName());
    }

    public BaseActivity getCurActivity() {
        return curActivity;
    }

    public boolean appInBg() {
        return activities.size() > 0;
    }

    public boolean appIsDead() {
        return activities.size() == 0 && curActivity == null;
    }

    public interface ConfigVManager {
        boolean cantShowErrorView(Activity curActivity);

        boolean needClearTask(Activity curActivity);
    }

    public class NetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            L.e(TAG, "NetReceiver : " + intent.getAction() + "   " + curActivity);
            if (curActivity == null) return;
            if (configVManager != null && configVManager.cantShowErrorView(curActivity))
                return;
            isNetConnect = MUtils.netConnected();
            // Losing the connection does nothing here, and the error view appears on the next
            // resume. Only a reconnect while the screen is resumed and showing an error clears it
            // and reloads data.
            if (isNetConnect) {
                if (!curActivity.isResume()) return;
                if (curActivity.isShowError()) {
                    curActivity.removeError();
                    curActivity.refreshData();
                }
            }

        }
    }


}
