/*
 * Keeps a static registry from exact URL strings to Platform entries, filled once when the class
 * loads. MainActivity queries it with every URL the WebView is about to follow.
 */
package project.my_aha.eu.my_aha;

import java.util.HashMap;
import java.util.Map;

public class PlatformsDb {
    private static Map<String,Platform> platforms = new HashMap<>();

    static {
        platforms.put("http://www.medisana.com/", new Platform("Medisana", "de.medisana.vitadockplus", "https://cloud.vitadock.com/signup", null));
        platforms.put("http://www.istoppfalls.eu/cms/front_content.php", new Platform("iStopFalls","eu.istoppfalls.questionaire",null, null));
        platforms.put("https://www.vitalinq.nl/", new Platform("Vitalinq", "com.vitalinq.q.food", null, null));
        platforms.put("https://play.google.com/store/apps/details?id=sanita.ismb.it.cognitivegame&hl=it", new Platform("Cognitive", "sanita.ismb.it.cognitivegame", null, null));
    }

    public static Platform getPlatform(String website){
        // Returns null for any URL not registered verbatim, so a different scheme, a trailing
        // slash or other query parameters miss the entry.
        return platforms.containsKey(website) ? platforms.get(website) : null;
    }
}
