/*
 * Gathers a feedback message with its category, contact phone, product model and uploaded image
 * paths into one request body.
 */
package com.example.servicedata.manager.http.request;

/**
 * Body of /v3/user/feedback. imgs holds the paths returned by the image upload.
 */
public class FeedBackBeanReq {
    private String content;
    private String customerPhone;
    private String category;
    private String[] imgs;
    private String productModel;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The array is stored as given, not copied, so changing it later changes the body.
     */
    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }
}
