/*
 * Holds a current-conditions reading, with every value, numeric ones included, kept as an unparsed
 * String.
 */
package com.renrelia.smartcommunity.pojo;

/** Weather reading; NowBean holds the HeWeather "now" fields. */
public class Weather {

    /**
     * Static, so a NowBean can be created without a Weather instance; its thirteen fields are set
     * only by the constructor and have no getters.
     */
    public static class NowBean {
        private String cloud, cond_code, cond_txt, fl, hum, pcpn, pres, tmp, vis, wind_deg, wind_dir, wind_sc, wind_spd;

        public NowBean(String cloud, String cond_code, String cond_txt, String fl, String hum, String pcpn, String pres,
                       String tmp, String vis, String wind_deg, String wind_dir, String wind_sc, String wind_spd) {
            this.cloud = cloud;
            this.cond_code = cond_code;
            this.cond_txt = cond_txt;
            this.fl = fl;
            this.hum = hum;
            this.pcpn = pcpn;
            this.pres = pres;
            this.tmp = tmp;
            this.vis = vis;
            this.wind_deg = wind_deg;
            this.wind_dir = wind_dir;
            this.wind_sc = wind_sc;
            this.wind_spd = wind_spd;
        }
    }
}
