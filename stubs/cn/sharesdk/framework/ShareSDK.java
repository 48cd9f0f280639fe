// Stand-in for ShareSDK/MobSDK (social sign-in): a plain service stand-in, not the real library.
package cn.sharesdk.framework;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.linkedin.LinkedIn;
import cn.sharesdk.twitter.Twitter;

public class ShareSDK {

    /** The platform of that name, or null for a name no platform has. */
    public static Platform getPlatform(String name) {
        if (GooglePlus.NAME.equals(name)) return new GooglePlus();
        if (Facebook.NAME.equals(name)) return new Facebook();
        if (Twitter.NAME.equals(name)) return new Twitter();
        if (LinkedIn.NAME.equals(name)) return new LinkedIn();
        return null;
    }
}
