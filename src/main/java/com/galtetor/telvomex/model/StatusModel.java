/*
 * Holds one status entry's path, date, size and selection flag and carries it across a Parcel.
 * Both public constructors end in the three-value one. The Parcel constructor reads the fields
 * back in the same order writeToParcel writes them.
 */
package com.galtetor.telvomex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One status: its path (a plain file path for saved statuses, a content:// document URI string
 * for the others), date, size and selection flag. It is Parcelable because whole lists go to the
 * preview screen through intent extras. equals stays the identity of Object, since the callers
 * remove and look up the very instances they hold.
 */
public class StatusModel implements Parcelable {

    /**
     * Public and mutable, so adapters may set it directly as well as through setSelected. It is
     * written into the parcel, so a receiving screen gets the same selection.
     */
    public boolean selected = false;
    private final String filePath;
    private final long lastModified;
    private final long length;

    /**
     * For a saved file: its date and size are read from the file itself (0 when it is gone).
     */
    public StatusModel(String filePath) {
        // Two File objects are made for one path. Date and size are read once, at construction, so
        // later changes to the file are not reflected in this model.
        this(filePath, new File(filePath).lastModified(), new File(filePath).length());
    }

    /**
     * For a document: the URI string, with the date (epoch ms) and size (bytes) the provider gave.
     */
    public StatusModel(String filePath, long lastModified, long length) {
        this.filePath = filePath;
        this.lastModified = lastModified;
        this.length = length;
    }

    protected StatusModel(Parcel in) {
        filePath = in.readString();
        lastModified = in.readLong();
        length = in.readLong();
        // The boolean travels as an int, 1 for true and 0 for false, matching writeToParcel.
        selected = in.readInt() != 0;
    }

    public static final Creator<StatusModel> CREATOR = new Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel in) {
            return new StatusModel(in);
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };

    public String getFilePath() {
        return filePath;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getLength() {
        return length;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written into the parcel.
        return 0;
    }

    // The order here must match the Parcel constructor above.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeLong(lastModified);
        dest.writeLong(length);
        dest.writeInt(selected ? 1 : 0);
    }
}
