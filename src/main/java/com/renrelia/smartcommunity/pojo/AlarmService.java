/*
 * Holds a single alarm_name string, set through the constructor or the setter, and renders it in
 * toString.
 */
package com.renrelia.smartcommunity.pojo;

public class AlarmService {

    private String alarm_name;

    public AlarmService() {
    }

    public AlarmService(String alarm_name) {
        this.alarm_name = alarm_name;
    }

    public String getAlarm_name() {
        return alarm_name;
    }

    public void setAlarm_name(String alarm_name) {
        this.alarm_name = alarm_name;
    }

    @Override
    public String toString() {
        // A null name still prints inside the quotes as the text null, for example
        // AlarmService{alarm_name='null'}.
        return "AlarmService{" +
                "alarm_name='" + alarm_name + '\'' +
                '}';
    }
}
