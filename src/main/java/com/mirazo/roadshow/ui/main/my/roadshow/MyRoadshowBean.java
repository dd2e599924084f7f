/*
 * Holds a paged roadshow list response as serializable plain objects: an outer holder with a list
 * of DetailBean entries, each of which carries its own list of ReviewRecordsBean entries. Fields
 * are set and read through getters and setters, except commonUp, a public flag that the list
 * renderer flips to remember whether an entry's record list is shown in full. All three classes
 * implement Serializable, so an entry and its nested lists can be serialized when the list
 * implementations are serializable too.
 */
package com.mirazo.roadshow.ui.main.my.roadshow;

import java.io.Serializable;
import java.util.List;

public class MyRoadshowBean implements Serializable {
    /**
     * Package-private and without an initializer, so it stays null until set, and getList can then
     * return null.
     */
    List<DetailBean> list;


    /**
     * Returns the stored reference, not a copy, so changes made through it reach this holder.
     */
    public List<DetailBean> getList() {
        return list;
    }

    public void setList(List<DetailBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list; every field but commonUp is plain string or list data with a getter
     * and setter.
     */
    public static class DetailBean implements Serializable {
        /**
         * Public so the renderer's expand control can flip it directly; false by default, so an
         * entry with two or more records starts showing only the first.
         */
        public boolean commonUp=false;

        /**
         * Passed to the detail screen when the entry's detail text is tapped.
         */
        private String roadshow_id;
        private String product;
        private String lunci;
        private String track;
        private String yewu;
        private String plan_lunci;
        private String valuations_money;
        /**
         * May be null or empty, in which case the renderer hides its expand control and shows no
         * record lines.
         */
        private List<ReviewRecordsBean> reviewrecords;
        private String main_yewu;
        private String develop_scale;
        private String name;
        private String phone;
        private String email;
        private String company;
        private String zhiwu;
        private String bp_name;
        private String bp_url;

        public String getRoadshow_id() {
            return roadshow_id;
        }

        public void setRoadshow_id(String roadshow_id) {
            this.roadshow_id = roadshow_id;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getLunci() {
            return lunci;
        }

        public void setLunci(String lunci) {
            this.lunci = lunci;
        }

        public String getTrack() {
            return track;
        }

        public void setTrack(String track) {
            this.track = track;
        }

        public String getYewu() {
            return yewu;
        }

        public void setYewu(String yewu) {
            this.yewu = yewu;
        }

        public String getPlan_lunci() {
            return plan_lunci;
        }

        public void setPlan_lunci(String plan_lunci) {
            this.plan_lunci = plan_lunci;
        }

        public String getValuations_money() {
            return valuations_money;
        }

        public void setValuations_money(String valuations_money) {
            this.valuations_money = valuations_money;
        }

        /**
         * Returns the stored list itself, so the renderer reads size and elements from the same
         * list this entry holds.
         */
        public List<ReviewRecordsBean> getReviewrecords() {
            return reviewrecords;
        }

        public void setReviewrecords(List<ReviewRecordsBean> reviewrecords) {
            this.reviewrecords = reviewrecords;
        }

        public String getMain_yewu() {
            return main_yewu;
        }

        public void setMain_yewu(String main_yewu) {
            this.main_yewu = main_yewu;
        }

        public String getDevelop_scale() {
            return develop_scale;
        }

        public void setDevelop_scale(String develop_scale) {
            this.develop_scale = develop_scale;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getZhiwu() {
            return zhiwu;
        }

        public void setZhiwu(String zhiwu) {
            this.zhiwu = zhiwu;
        }

        public String getBp_name() {
            return bp_name;
        }

        public void setBp_name(String bp_name) {
            this.bp_name = bp_name;
        }

        public String getBp_url() {
            return bp_url;
        }

        public void setBp_url(String bp_url) {
            this.bp_url = bp_url;
        }

        /**
         * One record of an entry, with its own roadshow_id; the renderer shows review_time and
         * notes as one line, time first.
         */
        public static class ReviewRecordsBean implements Serializable {

            private String roadshow_id;
            private String review_time;
            private String notes;

            public String getRoadshow_id() {
                return roadshow_id;
            }

            public void setRoadshow_id(String roadshow_id) {
                this.roadshow_id = roadshow_id;
            }

            public String getReview_time() {
                return review_time;
            }

            public void setReview_time(String review_time) {
                this.review_time = review_time;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }
        }


    }
}
