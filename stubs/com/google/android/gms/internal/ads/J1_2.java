// Stand-in for the media extractor's Ogg seeker state read by I1.
package com.google.android.gms.internal.ads;

public final class J1_2 {
    public final Stream o;
    // Total samples, and the first and end byte positions of the audio data.
    public final long q;
    public final long m;
    public final long n;

    public J1_2(int sampleRate, long totalSamples, long start, long end) {
        o = new Stream(sampleRate);
        q = totalSamples;
        m = start;
        n = end;
    }

    public static final class Stream {
        public final int i;

        public Stream(int sampleRate) {
            i = sampleRate;
        }
    }
}
