// Stand-in for the HeWeather SDK's HeWeather: the weather service can't be had, so every request ends in onError.
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;

import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;

import java.util.List;

public class HeWeather {
    public interface OnResultWeatherNowBeanListener {
        void onError(Throwable e);

        void onSuccess(List<Now> list);
    }

    public static void getWeatherNow(Context context, OnResultWeatherNowBeanListener listener) {
        listener.onError(new IllegalStateException("HeWeather service not available"));
    }
}
