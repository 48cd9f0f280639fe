// Stand-in for ShareSDK/MobSDK (social sign-in): a plain service stand-in, not the real library.
package cn.sharesdk.linkedin;

import cn.sharesdk.framework.Platform;

public class LinkedIn extends Platform {

    public static final String NAME = "LinkedIn";

    @Override
    public String getName() {
        return NAME;
    }
}
