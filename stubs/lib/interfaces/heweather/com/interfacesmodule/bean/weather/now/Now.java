// Stand-in for the HeWeather SDK's Now bean (current weather); the stand-in service never delivers one.
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

public class Now {
}
