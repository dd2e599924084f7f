package com.mirazo.roadshow.ui.act;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Response body of the activity lists. list holds one page of activities.
 */
public class ActBean implements Serializable {

    private List<DetailBean> list;

    public List<DetailBean> getList() {
        return list;
    }

    /**
     * The follow state of an activity or a sponsor for the current user.
     */
    public static class FocusBean implements Serializable {
        /**
         * "1" when the current user follows it.
         */
        private String is_focus;

        public void setIs_focus(String is_focus) {
            this.is_focus = is_focus;
        }

        public boolean isFocus() {
            return TextUtils.equals("1", is_focus);
        }

        /**
         * The is_focus value to send for the other state.
         */
        public String changeFocus() {
            return isFocus() ? "0" : "1";
        }
    }

    /**
     * One activity, as a list row and as the detail. Serializable: it travels as an intent extra.
     */
    public static class DetailBean extends FocusBean {
        private String activity_id;
        private String id;
        private String name;
        private String logo;
        private String start_time;
        private String end_time;
        private String address;
        private String city;
        private String sponsor_name;
        private List<SponsorBean> sponsor;
        private String activityshareurl;
        /**
         * HTML description.
         */
        private String miaoshu;
        /**
         * 1 and 2 open, 3 ended, 4 withdrawn; see ActUtils.getBookStatus.
         */
        private int status;
        /**
         * "" not booked, "1" booked, "2" failed, "3" succeeded.
         */
        private String join_status;
        private String person_name;
        private String phone;

        public String getActivity_id() {
            return activity_id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getSponsor_name() {
            return sponsor_name;
        }

        public List<SponsorBean> getSponsor() {
            return sponsor;
        }

        public String getActivityshareurl() {
            return activityshareurl;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public int getStatus() {
            return status;
        }

        public String getJoin_status() {
            return join_status;
        }

        public String getPerson_name() {
            return person_name;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * One sponsor of an activity, also a row of the sponsor lists. Serializable: it travels
         * as an intent extra.
         */
        public static class SponsorBean extends FocusBean {
            private String sponsor_id;
            private String sponsor_name;
            private String sponsor_icon;
            private String sponsor_desc;
            /**
             * Number of the sponsor's activities.
             */
            private int count;

            public String getSponsor_id() {
                return sponsor_id;
            }

            public String getSponsor_name() {
                return sponsor_name;
            }

            public String getSponsor_icon() {
                return sponsor_icon;
            }

            public String getSponsor_desc() {
                return sponsor_desc;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
