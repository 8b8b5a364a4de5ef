package com.fenrofen.sdk.bean;

import java.io.Serializable;

/** The account's link to the Alexa skill: whether it is on, and where linking starts. */
public class AlexaInfo implements Serializable {
    /** Opens the Alexa app at the skill's linking page. */
    public String alexaAppUrl;
    /** Login with Amazon in a browser, when the Alexa app is not installed. */
    public String lwaFallbackUrl;
    public boolean skillEnable;
}
