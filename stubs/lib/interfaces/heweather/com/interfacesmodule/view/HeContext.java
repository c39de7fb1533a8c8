// Stand-in for the HeWeather SDK's HeContext: the SDK's context holder (the app uses it only as a request tag).
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;

public class HeContext {
    public static Context context;
}
