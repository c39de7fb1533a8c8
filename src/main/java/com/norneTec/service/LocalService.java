/*
 * Each start command binds SmarthomeService with BIND_IMPORTANT and returns START_STICKY, so the
 * system recreates this service if it is killed. The bound flag holds the result of the latest
 * bindService call, and onDestroy unbinds only when that call succeeded. Clients that bind here
 * get a Stub whose getValue returns a fixed label.
 */
package com.norneTec.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renrelia.smartcommunity.mobile.IMyAidlInterface;

/**
 * Keep-alive partner of SmarthomeService below API 21: each binds the other and restarts it when
 * the binding drops.
 */
public class LocalService extends Service {
    private final ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The partner is started before it is rebound, so it keeps running as a started
            // service and not only while this binding lasts.
            startService(new Intent(LocalService.this, SmarthomeService.class));
            bindSmarthome();
        }
    };
    private boolean bound;

    @Override
    public IBinder onBind(Intent intent) {
        return new IMyAidlInterface.Stub() {
            @Override
            public String getValue() {
                return "本地连接";
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindSmarthome();
        return START_STICKY;
    }

    private void bindSmarthome() {
        bound = bindService(new Intent(this, SmarthomeService.class), conn, Context.BIND_IMPORTANT);
    }

    @Override
    public void onDestroy() {
        if (bound) {
            unbindService(conn);
        }
        super.onDestroy();
    }
}
