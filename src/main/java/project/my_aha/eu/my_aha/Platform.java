/*
 * Holds one platform's display name, Android package name, signup URL and website, and any of them
 * may be null. MainActivity treats a null package name as meaning there is no app to launch.
 */
package project.my_aha.eu.my_aha;

public class Platform {
    String packageName;
    String signupUrl;
    String website;
    String appName;

    public Platform(String appName, String packageName, String signupUrl, String website){
        this.packageName = packageName;
        this.signupUrl = signupUrl;
        this.website = website;
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSignupUrl() {
        return signupUrl;
    }

    public String getWebsite() {
        return website;
    }

    public String getAppName() {
        return appName;
    }
}
