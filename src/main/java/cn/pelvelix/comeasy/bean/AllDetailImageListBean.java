/*
 * Wraps a list of AllDetailImageBean so the whole list can pass through one Parcel. writeToParcel
 * writes it with writeList, and the Parcel constructor reads it back into a new ArrayList.
 */
package cn.pelvelix.comeasy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AllDetailImageListBean implements Parcelable {
    /**
     * Starts as an empty list, so getImgList on a new instance is non-null until setImgList
     * replaces it.
     */
    private List<AllDetailImageBean> imgList = new ArrayList<>();

    public List<AllDetailImageBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<AllDetailImageBean> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.imgList);
    }

    public AllDetailImageListBean() {
    }

    protected AllDetailImageListBean(Parcel in) {
        this.imgList = new ArrayList<AllDetailImageBean>();
        // The bean's class loader lets readList locate AllDetailImageBean and rebuild each
        // element.
        in.readList(this.imgList, AllDetailImageBean.class.getClassLoader());
    }

    public static final Creator<AllDetailImageListBean> CREATOR = new Creator<AllDetailImageListBean>() {
        @Override
        public AllDetailImageListBean createFromParcel(Parcel source) {
            return new AllDetailImageListBean(source);
        }

        @Override
        public AllDetailImageListBean[] newArray(int size) {
            return new AllDetailImageListBean[size];
        }
    };
}
