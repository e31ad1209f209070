/*
 * Holds one reason entry, made of a numeric id, title, title_urdu and a selected string, as a
 * Parcelable so it can travel between Android components. The Parcel constructor and CREATOR
 * rebuild an object from the fields that writeToParcel wrote, in the same order. All fields start
 * as null.
 */
package com.ralvorix.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DropReasonsObject implements Parcelable {
    public String title_urdu = null;
    public Integer id = null;
    public String title = null;
    public String selected = null;

    public DropReasonsObject() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, title, title_urdu,
     * selected. Changing one order without the other shifts every later field into the wrong slot.
     */
    public DropReasonsObject(Parcel in) {
        id = in.readInt();
        title = in.readString();
        title_urdu = in.readString();
        selected = in.readString();
    }

    public static final Creator<DropReasonsObject> CREATOR = new Creator<DropReasonsObject>() {
        @Override
        public DropReasonsObject createFromParcel(Parcel in) {
            return new DropReasonsObject(in);
        }

        @Override
        public DropReasonsObject[] newArray(int size) {
            return new DropReasonsObject[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_urdu() {
        return title_urdu;
    }

    public void setTitle_urdu(String title_urdu) {
        this.title_urdu = title_urdu;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeInt takes a primitive, so id is unboxed here and must be non-null before the object
        // is parcelled.
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(title_urdu);
        parcel.writeString(selected);
    }
}
