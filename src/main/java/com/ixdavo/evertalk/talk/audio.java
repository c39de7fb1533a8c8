/*
 * Plays and records 8 kHz mono 16-bit PCM, using an AudioTrack on the voice-call stream and an
 * AudioRecord on the microphone, both held in static fields. init_track and init_record create and
 * start them. write and read move bytes and return 0 when the object is missing or playback is
 * off. stop clears the playback flag and releases both; release_track also releases the recorder.
 */
package com.ixdavo.evertalk.talk;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

public class audio {
	
	private static final int STREAM_TYPE = AudioManager.STREAM_VOICE_CALL;
	private static final int MODE_INT = AudioTrack.MODE_STREAM;
	private static final int SAMPLERATEINHZ = 8000;
	private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
	private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_CONFIGURATION_MONO;

	private static AudioTrack smp = null;
	private static AudioRecord record = null;
	private static boolean t_ena = false;
	
	public static void init_track() {
		// The buffer is the platform minimum for this rate, channel and format.
		int min = AudioTrack.getMinBufferSize( SAMPLERATEINHZ, CHANNEL_CONFIG, AUDIO_FORMAT );
		smp = new AudioTrack( STREAM_TYPE, SAMPLERATEINHZ, CHANNEL_CONFIG, AUDIO_FORMAT, min, MODE_INT );
		smp.setStereoVolume( 1.0f, 1.0f );
		smp.play();
		t_ena = true;
	}
	
	public static void init_record() {
		int bufferSizeInBytes = AudioRecord.getMinBufferSize(SAMPLERATEINHZ, CHANNEL_CONFIG, AUDIO_FORMAT);
		record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLERATEINHZ, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSizeInBytes);
		record.startRecording();
	}
	
	public static void release_track() {
		if ( null != smp ) {
			smp.stop();
			smp.release();
			smp = null;
		}
		release_record();
	}
	
	public static void release_record() {
		if (null != record) {
			record.stop();
			record.release();
			record = null;
		}
	}
	
	public static void stop() {
		t_ena = false;
		release_track();
		release_record();
	}
	
	public static int write( byte[] data, int len ) {
		// Returns 0 before init_track or after stop, so callers see nothing written rather than an
		// exception.
		return (t_ena && (null != smp)) ? smp.write( data, 0, len ) : 0;
	}
	
	public static int read(byte[] data) {
		// Reads up to data.length bytes; AudioRecord may return a negative error code instead of a
		// count.
		return (null != record) ? record.read( data, 0, data.length ) : 0;
	}
}
