/*
 * Holds one productModel string and implements Parcelable. writeToParcel writes that single
 * string, the Parcel constructor reads it back, and CREATOR is the factory the framework looks up
 * by name.
 */
package com.example.servicedata.manager.http.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchProductNoBeanReq extends BaseBeanReq implements Parcelable {

    private String productModel;

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productModel);
    }

    public SearchProductNoBeanReq() {
    }

    protected SearchProductNoBeanReq(Parcel in) {
        this.productModel = in.readString();
    }

    /**
     * Must stay public static final and be named CREATOR, because Android finds it by reflection
     * when it unparcels. newArray lets the framework build typed arrays of this class.
     */
    public static final Parcelable.Creator<SearchProductNoBeanReq> CREATOR = new Parcelable.Creator<SearchProductNoBeanReq>() {
        @Override
        public SearchProductNoBeanReq createFromParcel(Parcel source) {
            return new SearchProductNoBeanReq(source);
        }

        @Override
        public SearchProductNoBeanReq[] newArray(int size) {
            return new SearchProductNoBeanReq[size];
        }
    };
}
