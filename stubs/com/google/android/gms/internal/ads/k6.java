// Stand-in for the mobile ads SDK's ad event sent over a binder.
package com.google.android.gms.internal.ads;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public final class k6 {
    @SerializedName("format")
    public final String format;
    @SerializedName("adUnitId")
    public String l;
    @SerializedName("event")
    public String n;
    @SerializedName("errorCode")
    public int o;

    public k6(String format) {
        this.format = format;
    }

    public static String c(k6 event) {
        return new Gson().toJson(event);
    }
}
