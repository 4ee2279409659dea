package engine.app.billing.config;

import android.content.Context;

/**
 * The name the purchase dialogs greet the user with. The app reads no account, so it is a fixed
 * name.
 */
public class UserInfo {

    private static final String DEFAULT_USER_NAME = "Premium";

    public UserInfo(Context context) {
    }

    public String getUserName() {
        return DEFAULT_USER_NAME;
    }
}
