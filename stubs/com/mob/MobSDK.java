// Stand-in for ShareSDK/MobSDK (social sign-in): a plain service stand-in, not the real library.
package com.mob;

import android.content.Context;

public class MobSDK {

    /**
     * Empty here, whereas MobSDK sets itself up.
     */
    public static void init(Context context) {
    }

    /** Records the user's consent; the callback hears at once that it was submitted. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) callback.onComplete(null);
    }
}
