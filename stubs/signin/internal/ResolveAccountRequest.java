// Stand-in for the Play services sign-in ResolveAccountRequest (a Parcelable with no fields).
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class ResolveAccountRequest implements Parcelable {
    public static final Creator<ResolveAccountRequest> CREATOR = new Creator<ResolveAccountRequest>() {
        @Override
        public ResolveAccountRequest createFromParcel(Parcel in) {
            return new ResolveAccountRequest();
        }

        @Override
        public ResolveAccountRequest[] newArray(int size) {
            return new ResolveAccountRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike the Play services class, which parcels its fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
