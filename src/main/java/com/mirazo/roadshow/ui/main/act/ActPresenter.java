/*
 * Fetches the filter data with no parameters and hands it to the view. Before that, the data is
 * reshaped: the industry names become checkable options and a "newest" type is put first.
 */
package com.mirazo.roadshow.ui.main.act;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;

public class ActPresenter extends BasePresenter<ActContract.V> implements ActContract.P {

    @Override
    public void getFilter() {
        ApiConstant.post(ApiConstant.API_ACT_FILTER, new ApiParams.Builder().build(), new ApiResult<ActFilterBean>() {
            @Override
            public void onSuccess(ActFilterBean data) {
                v.setFilter(data);
            }

            @Override
            public ActFilterBean reduceData(ActFilterBean data) {

                // Any industry list from the response is replaced by options built from the plain
                // hangye names.
                data.setIndustry(new ArrayList<>());

                ActFilterBean.TypeBean firstBean = new ActFilterBean.TypeBean("", StringUtils.getString(R.string.act_frg_newest));
                // The first tab's key is empty, so its list query sends an empty type.
                data.getType().add(0, firstBean);

                for (String name : data.getHangye()) {
                    ActFilterBean.TypeBean otherBean = new ActFilterBean.TypeBean("", name);
                    data.getIndustry().add(otherBean);
                }

                return super.reduceData(data);
            }
        });
    }
}
