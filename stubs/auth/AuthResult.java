// Stand-in for the Play services auth ConnectionResult (a Parcelable with no fields).
package auth;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthResult implements Parcelable {
    public static final Creator<AuthResult> CREATOR = new Creator<AuthResult>() {
        @Override
        public AuthResult createFromParcel(Parcel in) {
            return new AuthResult();
        }

        @Override
        public AuthResult[] newArray(int size) {
            return new AuthResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike Play services' ConnectionResult, which parcels its status code,
     * resolution and message.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
