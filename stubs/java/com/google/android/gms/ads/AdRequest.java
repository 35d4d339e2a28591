// Stand-in for Google Mobile Ads (not served here; an ad service is not rebuilt): a request that
// carries nothing; the test devices it is given are not used.
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
