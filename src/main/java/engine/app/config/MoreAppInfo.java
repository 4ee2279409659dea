package engine.app.config;

/**
 * One app shown in the exit prompt's more-apps list.
 */
public class MoreAppInfo {
    public String appName;
    public String imageUrl;
}
