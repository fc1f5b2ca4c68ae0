/*
 * Holds one image record and lets it travel through a Parcel. writeToParcel writes the eight
 * fields in declaration order, and the Parcel constructor reads them back in the same order with
 * the same types. Adding, removing or reordering a field therefore means changing both methods
 * together, or every later field is read from the wrong bytes. CREATOR is what the platform uses
 * to rebuild single instances and arrays.
 */
package cn.pelvelix.comeasy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AllDetailImageBean implements Parcelable {

    private int imgId;
    private int type;
    private String img;
    private String imgNote;
    private int tagValue;
    private int createBy;
    private long createTime;
    private int deleted;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgNote() {
        return imgNote;
    }

    public void setImgNote(String imgNote) {
        this.imgNote = imgNote;
    }

    public int getTagValue() {
        return tagValue;
    }

    public void setTagValue(int tagValue) {
        this.tagValue = tagValue;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imgId);
        dest.writeInt(this.type);
        dest.writeString(this.img);
        dest.writeString(this.imgNote);
        dest.writeInt(this.tagValue);
        dest.writeInt(this.createBy);
        // createTime goes in as a long, so the reader must use readLong. Reading it with readInt
        // would shift the read of deleted.
        dest.writeLong(this.createTime);
        dest.writeInt(this.deleted);
    }

    public AllDetailImageBean() {
    }

    protected AllDetailImageBean(Parcel in) {
        // These reads must mirror writeToParcel step for step: int, int, string, string, int, int,
        // long, int.
        this.imgId = in.readInt();
        this.type = in.readInt();
        // readString returns null when a null string was written, so img and imgNote survive as
        // null.
        this.img = in.readString();
        this.imgNote = in.readString();
        this.tagValue = in.readInt();
        this.createBy = in.readInt();
        this.createTime = in.readLong();
        this.deleted = in.readInt();
    }

    public static final Parcelable.Creator<AllDetailImageBean> CREATOR = new Parcelable.Creator<AllDetailImageBean>() {
        @Override
        public AllDetailImageBean createFromParcel(Parcel source) {
            return new AllDetailImageBean(source);
        }

        @Override
        public AllDetailImageBean[] newArray(int size) {
            // Returns an array of nulls with the requested length, for the platform to fill.
            return new AllDetailImageBean[size];
        }
    };
}
