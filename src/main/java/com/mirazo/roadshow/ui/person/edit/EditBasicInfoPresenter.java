/*
 * Loads the profile by handing the work to a new MyInfoPresenter whose view callback forwards the
 * result to this view's setInfo. Saving takes one network step or two. When the avatar changed,
 * the local image is uploaded first and the returned URL replaces it. submit then posts all six
 * fields to the edit endpoint. A progress indicator is shown when a save starts and hidden on
 * success or on any failure. Success reaches the view through submitSuccess.
 */
package com.mirazo.roadshow.ui.person.edit;

import android.text.TextUtils;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.belribex.lib.util.ToastManager;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.bean.ResultBean;
import com.mirazo.roadshow.bean.UploadImgBean;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.common.myinfo.MyInfoContract;
import com.mirazo.roadshow.ui.common.myinfo.MyInfoPresenter;
import com.mirazo.roadshow.utils.ChooseImg;
import com.mirazo.roadshow.utils.ProgressUtils;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.HashMap;

public class EditBasicInfoPresenter extends BasePresenter<EditBasicInfoContract.V> implements EditBasicInfoContract.P {

    @Override
    public void getInfo() {
        MyInfoPresenter presenter = new MyInfoPresenter();
        // The cast lets a lambda act as MyInfoContract.V, so the helper presenter's result goes
        // straight to this presenter's view v.
        presenter.setV((MyInfoContract.V) bean -> v.setInfo(bean));
        presenter.getData();
    }

    @Override
    public void save(boolean isUpdateHead, String icon, String name, String company, String position, String city,
                     String email) {
        // A changed avatar needs a hosted URL first, so it goes through the upload. Otherwise icon
        // is already the stored value and is submitted directly.
        if (isUpdateHead) {
            uploadHead(icon, name, company, position, city, email);
        } else {
            submit(icon, name, company, position, city, email);
        }
    }

    private void uploadHead(String pic, String name, String company, String position, String city, String email) {
        ProgressUtils.getInstance().showProgress();
        ChooseImg.uploadImg(pic, new ApiResult<UploadImgBean>() {
            @Override
            public void onSuccess(UploadImgBean bean) {
                // An upload that succeeds without a URL is treated as a failure: progress is
                // hidden, a toast is shown and nothing is submitted.
                if (bean.getList() == null || TextUtils.isEmpty(bean.getList().getUrl())) {
                    ProgressUtils.getInstance().hideProgress();
                    ToastManager.showShort(StringUtils.getString(R.string.common_upload_fail));
                    return;
                }

                // The uploaded URL replaces the local path in the edit request.
                submit(bean.getList().getUrl(), name, company, position, city, email);
            }

            @Override
            public void onFailed(String msg) {
                // Progress is hidden after the base failure handling, and no edit request is sent.
                super.onFailed(msg);
                ProgressUtils.getInstance().hideProgress();
            }
        });
    }

    private void submit(String icon, String name, String company, String position, String city, String email) {
        ProgressUtils.getInstance().showProgress();
        // All fields are sent, empty text included, and the position value goes under the key
        // "zhiwu".
        HashMap<String, Object> params = new ApiParams.Builder()
                .addParams("icon", icon)
                .addParams("name", name)
                .addParams("company", company)
                .addParams("zhiwu", position)
                .addParams("city", city)
                .addParams("email", email)
                .build();
        ApiConstant.post(ApiConstant.API_EDIT_MY_INFO, params, new ApiResult<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                ProgressUtils.getInstance().hideProgress();
                // The activity shows its success toast and closes.
                v.submitSuccess();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                ProgressUtils.getInstance().hideProgress();
            }
        });
    }
}
