/*
 * Configures the shared network layer and tracks the foreground activity. init registers a user
 * agent and default request parameters with ApiParams. It then installs a ReduceDataListener on
 * ApiManager, which turns raw responses into data or into failure handling: a status of "0" yields
 * the data field, and other statuses are logged and shown as toasts, with four codes also clearing
 * the login. The constructor registers the instance for activity lifecycle callbacks on BaseApp,
 * so BaseApp must exist first. init returns this so it can be chained after the constructor.
 */
package com.mirazo.roadshow.net;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belribex.lib.net.ApiManager;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ReduceDataListener;
import com.belribex.lib.util.L;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.BuildConfig;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.base.BaseActivity;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.StringUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiInit implements Application.ActivityLifecycleCallbacks {

  /**
   * Holds the last BaseActivity that started or resumed. It is cleared when that same activity
   * stops.
   */
  BaseActivity curActivity = null;
  /**
   * Counts started minus stopped BaseActivity instances. Other activity types are skipped on both
   * sides, so the count stays balanced.
   */
  int activityCount = 0;

  public ApiInit() {
      BaseApp.getInstance().registerActivityLifecycleCallbacks(this);
  }

  private boolean success(String code) {
    // Only the exact string "0" counts as success. A missing status arrives as the empty string
    // from optString and fails.
    return !TextUtils.isEmpty(code) && "0".equals(code);
  }

  public ApiInit init() {
    ApiParams.getInstance().addUserAgent("qmp-mrly-" + BuildConfig.VERSION_NAME)
            .setOnInitListener(new ApiParams.OnInitListener() {
              @Override
              public HashMap<String, Object> getAutoParams() {
                HashMap<String, Object> params = new HashMap<>();
                //参数
                params.put("ptype", "qmp_mrly_android");
                params.put("version", BuildConfig.VERSION_NAME);
                // The uuid is read from storage each time this method runs, so a later login or
                // logout changes it without running init again.
                params.put("uuid", MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID));
                return params;
              }

              @Override
              public HashMap<String, Object> getAutoHeaders() {
                return null;
              }
            }).init();
    ApiManager.getInstance().setReduceDataListener(new ReduceDataListener() {
      @Override
      public String checkSuccess(String response) {
        //处理结果，验证对错
        try {
          JSONObject jsonObject = new JSONObject(response);
          String status = jsonObject.optString("status");
          boolean success = success(status);
          if (success) {
            String data = "";
            // On status "0", the data field is returned as a string, or the whole response when no
            // data field exists. Any other status, or a body that does not parse, returns null.
            if (jsonObject.has("data")) {
              data = jsonObject.getString("data");
            } else {
              data = response;
            }
            return data;
          } else {
            return null;
          }
        } catch (Exception e) {
          L.net("apiInit checkSuccess error : " + e.getMessage());
          return null;
        }
      }

      @Override
      public String reduceFail(String response) {
        try {
          JSONObject jsonObject = new JSONObject(response);
          String status = jsonObject.optString("status");
          String message = jsonObject.optString("message");
          // The work is posted to the main handler, so the toast and any logout run on the main
          // thread. reduceFail returns null in every case.
          BaseApp.getInstance().mainHandler.post(() -> {
            L.net("apiInit reduceFail : code = " + status + "  message = " + message);
            tips(status, message);
          });
        } catch (JSONException e) {
          L.net(e.getMessage());
        }
        return null;
      }

      @Override
      public void reduceNet(IOException e) {
        ProgressUtils.getInstance().hideProgress();
        //当网络异常时，会走。在这里捕获网络异常
        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
          String msg = e.getMessage();
          // Only these two message patterns produce a toast. Any other IO error just hides the
          // progress indicator.
          if (msg.contains("Unable to resolve host")) {
            //无网络
            ToastManager.showShort(StringUtils.getString(R.string.net_error_no_host));
          } else if (msg.contains("timeout")) {
            //超时
            ToastManager.showShort(StringUtils.getString(R.string.net_error_time_out));
          }
        }
      }

      @Override
      public void reduceResponseFail(int code) {
        ProgressUtils.getInstance().hideProgress();
        // The response code is formatted into the net_error string; e.g. a code of 500 fills its
        // format slot with 500.
        ToastManager.showShort(String.format(StringUtils.getString(R.string.net_error), code));
      }
    });

    return this;
  }

  private void tips(String code, String msg) {
    // code comes from optString, so it is never null here; a null would make this switch throw.
    switch (code) {
      case "20001":
      case "20002":
      case "10001":
      case "10004":
        //登录失效
        MyInfoSp.getInstance().loginOut();
        break;
      default:
        break;
    }
    // An empty message falls back to the net_error_unknown string, with the code filled in.
    ToastManager.showShort(TextUtils.isEmpty(msg)
            ? String.format(StringUtils.getString(R.string.net_error_unknown), code)
            : msg);
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    if (!(activity instanceof BaseActivity)) return;
    curActivity = (BaseActivity) activity;
    activityCount++;
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
    if (!(activity instanceof BaseActivity)) return;
    curActivity = (BaseActivity) activity;
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {

  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
      if (!(activity instanceof BaseActivity)) return;
      activityCount--;
      // The field is cleared only if the stopping activity is the tracked one. When moving from A
      // to B, B starts before A stops, so B stays tracked.
      curActivity = curActivity == activity ? null : curActivity;
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {

  }
}
