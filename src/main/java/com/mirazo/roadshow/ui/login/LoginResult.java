/*
 * Holds only the login uuid, which is null when the response omits it.
 */
package com.mirazo.roadshow.ui.login;

import java.io.Serializable;

/**
 * Response body of AppLogin/login.
 */
public class LoginResult implements Serializable {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
