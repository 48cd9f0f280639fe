// Stand-in for ShareSDK/MobSDK (social sign-in): a plain service stand-in, not the real library.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {

    public static final String NAME = "Facebook";

    @Override
    public String getName() {
        return NAME;
    }
}
