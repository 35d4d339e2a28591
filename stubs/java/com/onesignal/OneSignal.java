// Stand-in for the OneSignal push service (not served here): init registers nothing, it only
// records that the app started it.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static boolean initialised;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public void init() {
            initialised = true;
        }
    }
}
