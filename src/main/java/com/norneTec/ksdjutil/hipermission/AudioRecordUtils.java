/*
 * Decides microphone access by opening an 8 kHz mono 16-bit recorder, starting it and reading one
 * buffer; any failed step or exception counts as no access, and a recorder that was created is
 * released in finally.
 */
package com.norneTec.ksdjutil.hipermission;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/** Tells whether the microphone can really be recorded from, by trying it (8 kHz mono PCM16, as the engine uses). */
public class AudioRecordUtils {

    public static boolean isHasPermission(Context context) {
        int size = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code when this format is unsupported.
        if (size <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            // The read blocks until data comes, at 8000 samples × 2 bytes = 16000 bytes per second
            // of audio; zero or an error code means no access.
            return record.read(new byte[size], 0, size) > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                record.release();
            }
        }
    }
}
