package com.mirazo.roadshow.ui.policy;

import java.io.Serializable;
import java.util.List;

/**
 * Response body of Policy/showPolicyListApp: one page of policies and the total of matches.
 */
public class PolicyBean implements Serializable {

    private List<PolicyDetailBean> list;
    private int count;

    public List<PolicyDetailBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    /**
     * One policy, as a list row and as the detail.
     */
    public static class PolicyDetailBean implements Serializable {
        private String policy_id;
        private String policy_title;
        private String policy_type;
        private String policy_publish_time;
        /**
         * HTML content; when empty, policy_url is shown instead.
         */
        private String policy_content;
        private String policy_url;

        public String getPolicy_id() {
            return policy_id;
        }

        public String getPolicy_title() {
            return policy_title;
        }

        public String getPolicy_type() {
            return policy_type;
        }

        public String getPolicy_publish_time() {
            return policy_publish_time;
        }

        public String getPolicy_content() {
            return policy_content;
        }

        public String getPolicy_url() {
            return policy_url;
        }
    }
}
