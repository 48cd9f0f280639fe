/*
 * A static entry point that hands out the app's GlideRequests, so requests started here chain with
 * the app's typed builders.
 */
package com.cts.oct.app;

import android.content.Context;

public final class GlideApp {

    // Returns the Glide request manager as the app's own GlideRequests type
    public static GlideRequests with(Context context) {
        // The cast fails unless the request manager for this context is a GlideRequests.
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }
}
