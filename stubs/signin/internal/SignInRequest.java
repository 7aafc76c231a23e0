// Stand-in for the Play services sign-in SignInRequest (a Parcelable with no fields).
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInRequest implements Parcelable {
    public static final Creator<SignInRequest> CREATOR = new Creator<SignInRequest>() {
        @Override
        public SignInRequest createFromParcel(Parcel in) {
            return new SignInRequest();
        }

        @Override
        public SignInRequest[] newArray(int size) {
            return new SignInRequest[size];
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
