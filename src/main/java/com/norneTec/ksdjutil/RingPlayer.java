/*
 * Process-wide singleton that plays looping ring sounds from app assets on the ring stream while
 * vibrating. It keeps two players, one for playMedia and one for playAlarm, and one shared
 * Vibrator. Starting either sound pauses the other, and stopping either releases its player and
 * resumes the other. A play call does nothing while its player exists, so the matching stop must
 * come first before a new sound can start.
 */
package com.norneTec.ksdjutil;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

/**
 * This class is used to play melody
 */
public class RingPlayer {
    private MediaPlayer mediaPlayer = null;
    private MediaPlayer alarmPlayer = null;
    private Vibrator vibrator = null;
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final RingPlayer ringPlayer = new RingPlayer();
    private MyLogger log = new MyLogger("gui-rin");

    private RingPlayer() {
        log.info("RingPlayer()");
    }

    public static RingPlayer getInstance(){
        return ringPlayer;
    }
    private void openShake() {
        if (this.vibrator == null) {
            log.severe("openShake err");
        } else {
            //Repeat the pattern from index 2 until cancelled
            long[] pattern = {100, 400, 100, 400};
            // The pattern waits 100 ms, vibrates 400, waits 100 and vibrates 400, then loops from
            // index 2 over the last wait-and-vibrate pair until cancel.
            vibrator.vibrate(pattern, 2);
        }

    }

    private void closeShake() {
        if (vibrator == null) {
            log.severe("closeShake err");
        } else {
            //Stop vibration
            vibrator.cancel();
            // Clearing the field makes the next play call fetch the Vibrator service again.
            vibrator = null;
        }
    }

    public void playMedia(String assetPath, Context context) {
        log.info("play:" + assetPath);
        // Acts only when no ring player exists; a second call while ringing is ignored, even with
        // a different asset path.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (vibrator == null)
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (alarmPlayer != null) {
                if (alarmPlayer.isPlaying())
                    alarmPlayer.pause();
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mediaPlayer.setLooping(true);
                // assetPath is a path inside the app's assets. openFd throws for compressed assets, and
                // that is caught below.
                AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
                openShake();
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the partly set-up player is released and the field cleared, so a
                // later call can try again; vibration has not started, since openShake comes last.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public void playAlarm(String assetPath, Context context) {
        log.info("play:" + assetPath);
        if (alarmPlayer == null) {
            alarmPlayer = new MediaPlayer();
            if (vibrator == null)
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Pausing keeps the ring player's position, so stopAlarm can resume it with start.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            try {
                alarmPlayer.reset();
                alarmPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                alarmPlayer.setLooping(true);
                AssetFileDescriptor afd = context.getAssets().openFd(assetPath);
                alarmPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                alarmPlayer.prepare();
                alarmPlayer.start();
                openShake();
            } catch (Exception e) {
                e.printStackTrace();
                alarmPlayer.release();
                alarmPlayer = null;
            }
        }
    }

    public void stopMedia() {
        if (mediaPlayer == null) {
            log.severe("stop err");
        } else {
            // Releases the player. Vibration is stopped only if the ring is currently playing.
            if (mediaPlayer.isPlaying()) {
                log.info("stop()");
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                closeShake();
            } else {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // The paused alarm resumes sound only; openShake is not called again, and closeShake
            // above may already have cancelled the shared vibration.
            if (alarmPlayer != null)
                alarmPlayer.start();
        }
    }

    public void stopAlarm() {
        if (alarmPlayer == null) {
            log.severe("stop err");
        } else {
            // Releases the player. Vibration is stopped only if the alarm is currently playing.
            if (alarmPlayer.isPlaying()) {
                log.info("stop()");
                alarmPlayer.stop();
                alarmPlayer.reset();
                alarmPlayer.release();
                alarmPlayer = null;
                closeShake();
            } else {
                alarmPlayer.release();
                alarmPlayer = null;
            }
            // The paused ring resumes sound only; vibration is not restarted.
            if (mediaPlayer != null)
                mediaPlayer.start();
        }
    }
}
