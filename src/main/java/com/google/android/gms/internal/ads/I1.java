/*
 * Seek helper over a J1_2 source that always reports seeking as supported. It maps a time in
 * microseconds to one position, interpolated between m and n and clamped, which serves as both
 * seek points.
 */
package com.google.android.gms.internal.ads;

import java.math.BigInteger;

public final class I1 implements W_2 {
    public final J1_2 a;

    public I1(J1_2 source) {
        this.a = source;
    }

    @Override
    public final long a() {
        J1_2 source = this.a;
        return (source.q * 1000000L) / source.o.i;
    }

    @Override
    public final V_2 g(long timeUs) {
        J1_2 source = this.a;
        long targetPosition = (source.o.i * timeUs) / 1000000L;
        // BigInteger keeps the product from overflowing a long. For example, with o.i=1000,
        // timeUs=2000000, m=0, n=1000000 and q=10000, the result is 2000*1000000/10000 - 30000 =
        // 170000, which lies within [0, 999999].
        long max = Math.max(source.m, Math.min(BigInteger.valueOf(targetPosition).multiply(BigInteger.valueOf(source.n - source.m)).divide(BigInteger.valueOf(source.q)).longValue() + source.m + -30000L, source.n - 1L));
        X_2 seekPoint = new X_2(timeUs, max);
        return new V_2(seekPoint, seekPoint);
    }

    @Override
    public final boolean f() {
        return true;
    }
}
