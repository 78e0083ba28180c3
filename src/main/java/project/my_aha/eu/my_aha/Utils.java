/*
 * Starts an app by package name; when the package manager gives no launch intent, a market details
 * link for that package is viewed instead.
 */
package project.my_aha.eu.my_aha;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {
    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null)
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        context.startActivity(intent);
    }
}
