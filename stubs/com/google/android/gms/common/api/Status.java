// Stand-in for the Play services common.api.Status (a Parcelable with no fields).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Status implements Parcelable {
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status();
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike Play services Status, which parcels its code and message.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
