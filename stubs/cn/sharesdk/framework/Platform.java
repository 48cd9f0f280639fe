// Stand-in for ShareSDK/MobSDK (social sign-in): a plain service stand-in, not the real library.
// No service is reached: showUser signs in a user whose id and e-mail are made from the platform
// name, and calls back onComplete at once with them.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb(getName());
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        // Only the user id is cleared and removeCookie is ignored here; ShareSDK's removeAccount
        // drops the stored authorisation, and the cookies too when asked.
        db.setUserId(null);
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in (when needed) and reports the user's data. */
    public void showUser(String account) {
        String name = getName().toLowerCase(Locale.ROOT);
        db.setUserId(name + "-user-1");
        HashMap<String, Object> res = new HashMap<>();
        res.put("id", db.getUserId());
        HashMap<String, Object> email = new HashMap<>();
        email.put("value", name + ".user@example.com");
        ArrayList<HashMap<String, Object>> emails = new ArrayList<>();
        emails.add(email);
        res.put("emails", emails);
        if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, res);
    }
}
