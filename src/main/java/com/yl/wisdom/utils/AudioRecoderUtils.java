package com.yl.wisdom.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message from the microphone into an AMR file (the format IM voice messages
 * use). While recording, the listener gets the loudness in dB and the elapsed time in ms every
 * 100 ms; when the recording stops it gets the file's path.
 */
public class AudioRecoderUtils {
    private static final String TAG = "AudioRecoderUtils";
    /**
     * Milliseconds between loudness updates.
     */
    private static final int SPACE = 100;

    private MediaRecorder mMediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    /**
     * The main looper, so the listener is called on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.audioStatusUpdateListener = listener;
    }

    /**
     * Starts recording into a new file in the app's cache folder. A call while already recording
     * keeps the running recording.
     */
    public void startRecord() {
        // A non-null recorder is the only sign that a recording is running.
        if (mMediaRecorder != null) {
            return;
        }
        File folder = new File(System.getProperty("java.io.tmpdir"), "record");
        folder.mkdirs();
        // Each recording gets a new file named by its start time in ms.
        filePath = new File(folder, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, file, prepare, start. Any
            // other order throws IllegalStateException.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Set after start(), so elapsed times count from the actual recording.
            startTime = System.currentTimeMillis();
            // The first update comes now, and each later one comes SPACE ms after the one before.
            updateMicStatus();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecord failed", e);
            // Releasing and nulling lets the next startRecord try again and makes stopRecord do
            // nothing. No onStop is sent.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Stops recording and hands the file to the listener; does nothing when not recording.
     */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // Ends the update loop before the recorder is released.
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no audio to write; the file is then empty.
            Log.e(TAG, "stopRecord failed", e);
        }
        // Runs even when stop() threw, and the listener still gets the path.
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath);
        }
    }

    private void updateMicStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        // getMaxAmplitude is the peak since the last call, 1 .. 32767.
        double ratio = mMediaRecorder.getMaxAmplitude();
        double db = 0;
        // A peak of 0 or 1 gives 0 dB, and log10 of 0 would be -infinity. 100 gives 40 dB, and
        // 32767 gives about 90.3 dB.
        if (ratio > 1) {
            db = 20 * Math.log10(ratio);
        }
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
        }
        mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   loudness in dB
         * @param time elapsed recording time in ms
         */
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }
}
