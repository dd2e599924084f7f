/*
 * Application setup run through BaseApplication. onceInit sets the library debug flag, centred
 * toasts, a VManager, the global pull-to-refresh header and footer, and the API layer. It then
 * initialises the X5 web core only when the stored privacy setting is "1". initX5 is public and
 * can also be called separately. getInstance casts the shared instance from BaseApplication to
 * this class.
 */
package com.mirazo.roadshow.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;

import com.belribex.lib.LibSDK;
import com.belribex.lib.base.BaseApplication;
import com.belribex.lib.ui.VManager;
import com.belribex.lib.util.L;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.BuildConfig;
import com.mirazo.roadshow.component.refresh.WYHeader;
import com.mirazo.roadshow.data.SettingSp;
import com.mirazo.roadshow.net.ApiInit;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class BaseApp extends BaseApplication {

    private VManager vManager;

    @Override
    protected void onceInit() {
        // BUILD_TYPE_DEBUG is false in this build config, so the library runs in non-debug mode.
        LibSDK.getInstance()
                .setIsDebug(BuildConfig.BUILD_TYPE_DEBUG);
        ToastManager.init(this, Gravity.CENTER);
        initVManager();
        initRefresh();
        new ApiInit().init();

        // Any stored value other than "1", including no value, returns here and skips X5 setup.
        if(!TextUtils.equals("1", SettingSp.getInstance().getValue(SettingSp.PRIVACY_SHOW))) {  // 隐私提示未确认前不初始化X5
            return;
        }

        initX5();
    }

    @Override
    protected void moreInit() {

    }

    private void initVManager() {
        // With this configuration, activities never ask for a task clear and always report that
        // the error view cannot be shown.
        vManager = new VManager(new VManager.ConfigVManager() {
            @Override
            public boolean needClearTask(Activity activity) {
                return false;
            }

            @Override
            public boolean cantShowErrorView(Activity activity) {
                return true;
            }
        });
    }

    private void initRefresh() {
        // 全局下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Each new refresh layout gets white primary colours before the WYHeader is attached.
            layout.setPrimaryColorsId(android.R.color.white);
            return new WYHeader(context);
        });

        // 全局上拉加载
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context)
                .setDrawableSize(20));
    }

    public void initX5() {
        HashMap<String, Object> map = new HashMap<>();
        // These settings are applied before initX5Environment starts loading the core.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
// x5內核初始化完成的回调
                L.e("BaseApplication", " onViewInitFinished is " + isX5Core);
                QbSdk.resetDecoupleCore(instance);
            }

            @Override
            public void onCoreInitFinished() {
                L.e("BaseApplication", " onCoreInitFinished is ");
            }
        };
//x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public static BaseApp getInstance()   {
        // Throws ClassCastException if the registered instance is not a BaseApp.
        return (BaseApp) instance;
    }

    public VManager getVManager() {
        return vManager;
    }
}
