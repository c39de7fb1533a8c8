// Stand-in for the HeWeather SDK's HeConfig: the weather service can't be had, so the account settings are unused.
package interfaces.heweather.com.interfacesmodule.view;

public class HeConfig {
    public static void init(String userId, String key) {}

    public static void switchToFreeServerNode() {}
}
