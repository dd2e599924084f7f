package com.mirazo.roadshow.ui.policy;

import java.io.Serializable;
import java.util.List;

/**
 * Response body of Policy/policyType: the policy type names, one tab each.
 */
public class PolicyTypeBean implements Serializable {

    private List<String> type;

    public List<String> getType() {
        return type;
    }
}
