/*
 * Has only getters and no constructor that sets the fields, so each value comes from parsing the
 * response. Any field absent from it stays null, and callers must allow for that.
 */
package com.mirazo.roadshow.ui.common.myinfo;

import java.io.Serializable;

/**
 * Response body of User/getUserInfo.
 */
public class MyInfoBean implements Serializable {
    private String icon;
    private String name;
    private String company;
    private String zhiwu;
    private String city;
    private String email;
    private String phone;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
