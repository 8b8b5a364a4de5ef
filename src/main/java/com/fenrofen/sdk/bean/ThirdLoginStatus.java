/*
 * Public-field record of a third-party login: user ID, bind state, email account and bind-enabled
 * flag. Its toString prints all four fields.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class ThirdLoginStatus  implements Serializable {
    public String thirdUserId;
    public boolean  bindState;
    public String emailAccount;
    public boolean bindEnable;

    @Override
    public String toString() {
        return "ThirdLoginStatus{" +
                "thirdUserId='" + thirdUserId + '\'' +
                ", bindState=" + bindState +
                ", emailAccount='" + emailAccount + '\'' +
                ", bindEnable='" + bindEnable + '\'' +
                '}';
    }
}
