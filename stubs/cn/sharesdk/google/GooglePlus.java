// Stand-in for ShareSDK/MobSDK (social sign-in): a plain service stand-in, not the real library.
package cn.sharesdk.google;

import cn.sharesdk.framework.Platform;

public class GooglePlus extends Platform {

    public static final String NAME = "GooglePlus";

    @Override
    public String getName() {
        return NAME;
    }
}
