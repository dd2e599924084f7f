package com.mirazo.roadshow.ui.common.recycler;

import android.content.Context;

import com.belribex.lib.mvp.IBaseContract;

import java.util.ArrayList;

/**
 * description: recycler 的p层的接口
 */
public interface RecyclerContract {

    /**
     * setData receives one page of rows. getDataError reports a failed request.
     */
    interface V extends IBaseContract.IBaseV {
        /**
         * 设置数据
         *
         * @param arrayList data
         */
        void setData(ArrayList arrayList);

        /**
         * 刷新数据错误
         */
        void getDataError();
    }

    /**
     * Pages start at 1, and num is the page size taken from RecyclerToMeBean.
     */
    interface P extends IBaseContract.IBaseP {
        /**
         * 获取更多数据
         *
         * @param page page
         * @param num  num
         */
        void getMoreData(int page, int num);

        /**
         * 设置入参
         *
         * @param ticket ticket
         */
        void setTicket(String ticket);

        /**
         * 设置请求的数据
         */
        default void setData(String tag) {
        }

        /**
         * 点击了右侧按钮
         *
         * @param context context
         */
        default void rightClick(Context context) {

        }
    }


    /**
     * The search variant pages the same way but also passes the search text.
     */
    interface RecyclerSearchP extends IBaseContract.IBaseP {

        default void setData(String tag) {
        }

        /**
         * 获取更多数据
         *
         * @param page       page
         * @param num        num
         * @param searchText 搜索内容
         */
        void getMoreData(int page, int num, String searchText);

        /**
         * 设置入参
         *
         * @param ticket ticket
         */
        void setTicket(String ticket);


        void setAutoAddInput(boolean autoAddInput);
    }
}
