/*
 * Holds one rule as three strings (package name, destination IPs, destination ports) and carries
 * it across Binder through Parcelable. writeToParcel and the Parcel constructor use the same field
 * order, and INetManager's Stub and Proxy rely on that order through CREATOR.
 */
package com.calsadex.sdk.system.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkRule implements Parcelable {
    public String packageName;

    public String dstIps;

    public String dstPorts;

    public NetworkRule(String packName, String dstIps, String dstPorts) {
        this.packageName = packName;
        this.dstIps = dstIps;
        this.dstPorts = dstPorts;
    }

    /**
     * Leaves all three fields null, and toString then prints them as "null".
     */
    public NetworkRule() {}

    public String toString() {
        Object[] arrayOfObject = new Object[3];
        String str = this.packageName;
        if (str == null)
            str = "null";
        arrayOfObject[0] = str;
        str = this.dstIps;
        if (str == null)
            str = "null";
        arrayOfObject[1] = str;
        str = this.dstPorts;
        if (str == null)
            str = "null";
        arrayOfObject[2] = str;
        // For example, new NetworkRule("pkg", null, "80") yields "package name = pkg, destination
        // ip = null, destination port = 80".
        return String.format("package name = %s, destination ip = %s, destination port = %s", arrayOfObject);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // This field order must match the reads in NetworkRule(Parcel), or the fields would come
        // back shifted.
        dest.writeString(this.packageName);
        dest.writeString(this.dstIps);
        dest.writeString(this.dstPorts);
    }

    /**
     * Parcel uses this to rebuild rules, including every element in createTypedArrayList.
     */
    public static final Parcelable.Creator<NetworkRule> CREATOR = new Parcelable.Creator<NetworkRule>() {
        public NetworkRule createFromParcel(Parcel parcel) {
            return new NetworkRule(parcel);
        }

        public NetworkRule[] newArray(int size) {
            return new NetworkRule[size];
        }
    };

    public NetworkRule(Parcel parcel) {
        this.packageName = parcel.readString();
        this.dstIps = parcel.readString();
        this.dstPorts = parcel.readString();
    }
}
