/*
 * Pages through the user's followed activities for the generic recycler screen. getMoreData posts
 * the page, the page size and type activity to the follow list endpoint, and answers with setData
 * or getDataError. toMe opens RecyclerActivity set up by class names for this presenter and
 * RenderAct.
 */
package com.mirazo.roadshow.ui.common.focus.my;

import android.content.Context;

import com.belribex.lib.mvp.BasePresenter;
import com.belribex.lib.net.ApiParams;
import com.belribex.lib.net.ApiResult;
import com.mirazo.roadshow.R;
import com.mirazo.roadshow.data.MyInfoSp;
import com.mirazo.roadshow.net.ApiConstant;
import com.mirazo.roadshow.ui.act.ActBean;
import com.mirazo.roadshow.ui.common.recycler.RecyclerActivity;
import com.mirazo.roadshow.ui.common.recycler.RecyclerContract;
import com.mirazo.roadshow.ui.common.recycler.RecyclerToMeBean;
import com.mirazo.roadshow.ui.main.act.list.RenderAct;
import com.mirazo.roadshow.utils.StringUtils;

import java.util.ArrayList;

public class CollectActPresenter extends BasePresenter<RecyclerContract.V> implements RecyclerContract.P {

    /**
     * Ignored, since the request carries no ticket.
     */
    @Override
    public void setTicket(String ticket) {

    }

    @Override
    public void getMoreData(int page, int pageNum) {
        ApiConstant.post(ApiConstant.API_MY_FOCUS,
                new ApiParams.Builder()
                        .addParams("page", page)
                        .addParams("num", pageNum)
                        .addParams("type", "activity")
                        .build(),
                new ApiResult<ActBean>() {
                    @Override
                    public void onSuccess(ActBean bean) {
                        // The items are passed on as a raw ArrayList to fit the recycler view's
                        // setData.
                        v.setData(((ArrayList) bean.getList()));
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        v.getDataError();
                    }

                });
    }

    /**
     * Returns without opening anything when login is needed. Otherwise the bean carries the title
     * and the class names of the presenter and the renderer.
     */
    public static void toMe(Context context){
        if(MyInfoSp.getInstance().needLogin()){
            return;
        }
        RecyclerToMeBean toMeBean = new RecyclerToMeBean();
        toMeBean.setTitle(StringUtils.getString(R.string.my_frg_menu_collect));
        toMeBean.setPresenterClassName(CollectActPresenter.class.getName());
        toMeBean.setRenderClassName(RenderAct.class.getName());
        RecyclerActivity.toMe(context,toMeBean);
    }

}
