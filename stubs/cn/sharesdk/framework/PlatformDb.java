// Stand-in for ShareSDK/MobSDK (social sign-in): a plain service stand-in, not the real library.
package cn.sharesdk.framework;

/**
 * What a platform knows of the signed-in user.
 */
public class PlatformDb {

    private final String platformName;
    private String userId;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }
}
