// Stand-in for the mobile ads SDK's internal utility object held by shared.AdClient.
package com.google.android.gms.internal.ads;

public final class nt {
}
