package com.mirazo.roadshow.ui.common.banner;

import java.io.Serializable;
import java.util.List;

/**
 * Response body of Banner/showBanner, for the home banner and the cached splash ad.
 */
public class BannerBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String banner_img;
        /**
         * "2" activity, "3" policy, anything else a web link; see BannerPresenter.reduceClick.
         */
        private String banner_type;
        /**
         * The activity id, the policy id or the link, by banner_type.
         */
        private String banner_content;

        public String getBanner_img() {
            return banner_img;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public String getBanner_content() {
            return banner_content;
        }
    }
}
