// Stand-in for an obfuscated third-party class that MainActivity starts; it can't be had, so it does nothing.
package com.a.a;

import android.content.Context;

public class g {

    public g(Context context) {
    }

    public static void e() {
    }
}
