package com.fenrofen.base.entity.app_bean;

/**
 * The customer-service advert of the app: shown as a dialog when its state is 1.
 */
public class GetCustomerAdvertBean {
    private String advertId;
    private int state;
    private String advertTitle;
    private String advertText;
    private String advertImage;

    public String getAdvertId() {
        return advertId;
    }

    public int getState() {
        return state;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public String getAdvertText() {
        return advertText;
    }

    public String getAdvertImage() {
        return advertImage;
    }
}
