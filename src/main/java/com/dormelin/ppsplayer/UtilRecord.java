/*
 * Captures microphone audio on a background thread and hands it to a listener as 16-bit mono PCM
 * at 8000 Hz, in chunks of 320 samples, along with a rough loudness value for each read.
 * startRecord ends any earlier capture thread and starts a new one running recordRunable.
 * stopRecord only clears isRecording; the loop then finishes its current read and stops and
 * releases the AudioRecord on the capture thread itself. Every listener call is made from that
 * capture thread.
 */
package com.dormelin.ppsplayer;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class UtilRecord {

    private final int sampleRateInHz=8000;
    /**
     * At 8000 samples per second, 320 samples is 40 ms of audio, or 640 bytes in 16-bit format.
     */
    private final int sendLEN=320;//每次回调的音频数据长度
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int bufferSizeInBytes = 0;
    /**
     * Written by the caller's thread and read by the capture loop on each pass; volatile makes a
     * cleared flag visible to that loop.
     */
    public volatile boolean isRecording = false;
    private Thread thread;
    private AudioRecord audioRecord;
    private OnRecordListener onRecordListener;

    public UtilRecord() {
        // The value is passed to the AudioRecord constructor as is, and any exception that
        // constructor throws ends in the outer catch and the listener's error callback.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,channelConfig,audioFormat);// 计算最小缓冲区
    }

    public void setOnRecordListener(OnRecordListener onRecordListener){
        this.onRecordListener = onRecordListener;
    }

    /**
     * Clears the flag and waits for an earlier thread to end, then sets the flag before starting
     * the new thread so the new loop runs.
     */
    public void startRecord(){
        if(thread != null){
            isRecording = false;
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the caller's interrupt status; startRecord still goes on to start the
                // new thread.
                Thread.currentThread().interrupt();
            }
        }
        isRecording = true;
        thread = new Thread(recordRunable);
        thread.setName("VoiceRecord");
        thread.start();
    }

    public void stopRecord(){
        // Returns at once: the capture thread leaves its loop only after the current blocking read
        // returns, then stops and releases the recorder.
        isRecording = false;
    }

    private Runnable recordRunable = new Runnable() {

        @Override
        public void run() {
            try {
                if(audioRecord == null){
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                            sampleRateInHz, channelConfig, audioFormat,
                            bufferSizeInBytes);// 创建AudioRecorder对象
                }

                try {
                    audioRecord.startRecording();
                } catch (IllegalStateException e) {
                    Log.e("UtilRecord","找不到麦克风");
                    audioRecord.release();
                    audioRecord = null;
                    return;
                } catch (Exception e) {
                    Log.e("UtilRecord", "startRecording 错误");
                    audioRecord.release();
                    audioRecord = null;
                    return;
                }
                //开始录制
                int ret;
                // Holds a partial chunk across loop passes; index counts the samples already
                // filled, so short reads add up until 320 samples are ready.
                short[] realCacheData = new short[sendLEN];  //缓存区
                short[] readCacheData;
                int index = 0;

                while (isRecording) {
                    // A new array each pass, so an array given to sound() on the full-read path is
                    // not written again by this loop.
                    readCacheData = new short[sendLEN];
                    //可循环从缓冲音频
                    ret = audioRecord.read(readCacheData, 0, sendLEN);

                    // Any error code leaves the loop, so the recorder is stopped and released below.
                    if(ret < 0){
                        if(onRecordListener != null){
                            onRecordListener.error("read error " + ret);
                        }
                        break;
                    }

                    // 取相邻采样点差值的最大值作为音量
                    int max = 0;
                    // Example: neighbouring samples 1000 and 1300 differ by 300, giving 300 - 127
                    // = 173. Differences of 127 or less never raise max above 0, so quiet input
                    // reports 0, as does a read of 0 or 1 samples.
                    for (int i = 0; i < ret - 1; ++i) {
                        int tmpValue = Math.abs(readCacheData[i] - readCacheData[i + 1])-127;
                        if (tmpValue > max) {
                            max = tmpValue;
                        }
                    }
                    if(onRecordListener != null){
                        onRecordListener.volume(max);
                    }

                    if(AudioRecord.ERROR_INVALID_OPERATION != ret && onRecordListener != null){
                        // A full 320-sample read goes straight out and leaves any partial chunk in
                        // realCacheData for later reads.
                        if(ret == sendLEN){
                            onRecordListener.sound(readCacheData,ret);
                            continue;
                        }

                        //不够320长度了，先攒到缓存区，凑满320再回调
                        int outoffset = 0;
                        // Example with reads of 200: the first copies 200 and index becomes 200;
                        // the second can take only 120, which fills the chunk, calls sound() and
                        // resets index to 0; the loop then copies the other 80, so index ends at
                        // 80.
                        while(true){
                            int left = ret - outoffset;
                            if(left <= 0){
                                break;
                            }

                            int needlen1 = sendLEN - index;
                            if(needlen1 < left){//最多只填满缓存区剩余的长度
                                left = needlen1;
                            }

                            int needlen = left;
                            System.arraycopy(readCacheData,outoffset,realCacheData,index,needlen);

                            index += needlen;
                            outoffset += needlen;

                            if(index >= sendLEN){
                                index = 0;
                                Log.e("debug-voice","不够" + sendLEN + ":" + ret + "," + sendLEN);
                                // The same realCacheData array is passed every time and is
                                // overwritten by later reads, so a listener that keeps the data
                                // must copy it before returning.
                                onRecordListener.sound(realCacheData,sendLEN);
                            }
                        }
                    }
                }
                // Clearing the field makes the next run build a new recorder.
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }catch (Exception e){
                // The recorder is released here without stop(), and the listener receives the
                // exception text.
                if(audioRecord != null){
                    audioRecord.release();
                    audioRecord = null;
                }
                if(onRecordListener != null){
                    onRecordListener.error(e.toString());
                }
            }
        }
    };

    public interface OnRecordListener{
        void volume(int volume);
        void showWarning();
        //用于回调音频数据
        void sound(short[] data, int size);
        void error(String msg);
    }
}
