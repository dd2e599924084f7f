/*
 * Loads the user's info for the view, sending the user to the login screen instead when no uuid is
 * stored.
 */
package com.mirazo.roadshow.ui.common.myinfo;

import android.text.TextUtils;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.base.BaseApp;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.login.LoginActivity;

public class MyInfoPresenter extends BasePresenter<MyInfoContract.V> implements MyInfoContract.P {
    @Override
    public void getData() {
        // An empty stored uuid means no request and no setData call at all.
        if(TextUtils.isEmpty(MyInfoSp.getInstance().getValue(MyInfoSp.KEY_MY_UUID))){
            LoginActivity.toMe(BaseApp.getInstance().getVManager().getCurActivity());
            return;
        }
        // The request has no parameters of its own.
        ApiConstant.post(ApiConstant.API_MY_INFO, new ApiParams.Builder()
                        .build(),
                new ApiResult<MyInfoBean>() {
                    @Override
                    public void onSuccess(MyInfoBean bean) {
                        v.setData(bean);
                    }
                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // A failure reaches the view as setData(null), so setData must accept
                        // null.
                        v.setData(null);
                    }
                });
    }

}
