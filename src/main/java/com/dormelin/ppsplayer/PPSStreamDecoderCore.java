/*
 * Runs one MediaCodec video decoder in synchronous mode and renders each decoded buffer straight
 * to the given Surface. A caller constructs it with the surface, sets width and height, and calls
 * createCodec2 to start an AVC or HEVC codec; isPlaying must then be set true from outside before
 * any data method acts. Input goes through feedforfirstrender until a first frame or format change
 * appears, then through queueinputbuffer, while drainoutputbuffer pulls output. end queues an
 * empty end-of-stream buffer and sets isEndSent. After that, output ends either on the
 * end-of-stream flag or when an output timestamp matches one of the last seven queued ones. flush
 * and stop2 reset this shared tracking state.
 */
package com.dormelin.ppsplayer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class PPSStreamDecoderCore implements Runnable{
	private static final String TAG = "mrsdk-ppsplayer-java";
	private BlockingQueue<byte[]> mvideo_data_Queue=new ArrayBlockingQueue<byte[]>(10000);//视频中间队列
	public boolean isPlaying;
	private Surface msurface;
	private String mcodecName;
	private int mwidth;
	private int mheight;
	/**
	 * Format codes accepted by createCodec2: 1 selects AVC and 0 selects HEVC; any other value
	 * leaves no codec created.
	 */
	private static int H264_FORMAT = 1;
	private static int HEVC_FORMAT = 0;
	private MediaCodec mCodec;
	private boolean mpause;
	MediaCodec.BufferInfo minfo;
	ByteBuffer[] minputBuffers;
	ByteBuffer[] moutBuffers;
	/**
	 * Both flags are 0 while open and 1 once that direction has ended. At 1 they block input or
	 * output calls; createCodec2 clears them and stop2 sets them.
	 */
	public int isInputEndSteam = 0;
	public int isOutputEndSteam = 0;
	private MediaFormat mediaformat;
	/**
	 * Dequeue timeout in microseconds, set to 10 ms by createCodec2.
	 */
	long mtimeoutUs;

	public int isFirstRender = 0;         // 是否已经渲染画面

	/**
	 * Rolling record of the most recent 7 input timestamps, used to recognise the last frames
	 * after end-of-stream is sent.
	 */
	private ArrayBlockingQueue<Long> inputPTS = new ArrayBlockingQueue<Long>(7);
	private static final int MAX_PTS_CHECK_COUNT = 7;
	/**
	 * Set by queueinputbufferEnd once the end buffer is queued; flush and stop2 clear it.
	 */
	public boolean isEndSent;
	private int outputErrorCount = 0;     // 输出超时次数，达到2次后不再发送结束帧

	public PPSStreamDecoderCore(Surface msurface){
		this.msurface=msurface;
	}

	public void setwidth(int mwidth){
		this.mwidth=mwidth;
	}

	public void setheight(int mheight){
		this.mheight=mheight;
	}

	/**
	 * stop runs in try and release in finally, so the codec is released and nulled even if stop
	 * throws; exceptions from either are logged.
	 */
	private void release(){
		try {
			if (mCodec != null) {
				try {
					mCodec.stop();
				} finally {
					mCodec.release();
					mCodec = null;
				}
			}
		}catch (IllegalStateException e){
			fenrofenLog.getInstance().print(3, TAG, e.toString());
		}catch (Exception e){
			fenrofenLog.getInstance().print(3, TAG, e.toString());
		}
	}
	public synchronized void waitstop(){
	}
	@Override
	public synchronized void run() {
	}

	/**
	 * Does nothing for zero sizes, a null surface or an unknown format. If create or configure
	 * throws IOException, the error is logged and rethrown as IllegalStateException, so no
	 * codec is started and the caller sees the failure.
	 */
	public void createCodec2(int mformat){
		try {
			if (mwidth > 0 && mheight > 0 && msurface != null){
				if (mformat == HEVC_FORMAT){
					mcodecName = MediaFormat.MIMETYPE_VIDEO_HEVC;
				}else if (mformat == H264_FORMAT){
					mcodecName = MediaFormat.MIMETYPE_VIDEO_AVC;
				}else {
					fenrofenLog.getInstance().print(1, TAG, "invalid format:"+mformat);
					return;
				}
				try {
					mCodec = MediaCodec.createDecoderByType(mcodecName);
					mediaformat = MediaFormat.createVideoFormat(mcodecName, mwidth, mheight);
					mCodec.configure(mediaformat, msurface, null, 0);
				} catch (IOException e) {
					fenrofenLog.getInstance().print(3, TAG, e.toString());
					throw new IllegalStateException(e);
				}

				// The buffer arrays fetched here are indexed by dequeue results. The output array
				// must be fetched again when INFO_OUTPUT_BUFFERS_CHANGED is reported.
				mCodec.start();
				minputBuffers = mCodec.getInputBuffers();
				moutBuffers = mCodec.getOutputBuffers();
				minfo = new MediaCodec.BufferInfo();
				mtimeoutUs = 10 * 1000;
				isInputEndSteam = 0;
				isOutputEndSteam = 0;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Waits up to 200000 us (200 ms) for an input slot and queues the data, then waits 10 ms for
	 * output. It returns 1 for a rendered frame or format change, -1 when not playing, and 0
	 * otherwise. If no input slot frees, it flushes the codec and its tracking state.
	 */
	synchronized public int update(java.nio.ByteBuffer buffer, int len){
		try{
			if (!isPlaying) {
				return -1;
			}
			int inputIndex = mCodec.dequeueInputBuffer(200000);
			if (inputIndex >= 0){
				ByteBuffer inputbuffer = minputBuffers[inputIndex];
				inputbuffer.clear();
				inputbuffer.put(buffer.array(),buffer.arrayOffset(),len);
				mCodec.queueInputBuffer(inputIndex, 0, len, mtimeoutUs, 0);

				int outputIndex = mCodec.dequeueOutputBuffer(minfo,mtimeoutUs);
				if (outputIndex >= 0) {
					ByteBuffer outbuffer = moutBuffers[outputIndex];
					// Passing true renders the buffer to the surface as it is returned to the
					// codec.
					mCodec.releaseOutputBuffer(outputIndex, true);
					return 1;
				} else if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
					fenrofenLog.getInstance().print(1, TAG, "dequeueOutputBuffer timed out!");
				}
				else if (outputIndex== MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					MediaFormat newformat = mCodec.getOutputFormat();
					Log.i(TAG, "update:New-format "+newformat);
					fenrofenLog.getInstance().print(1, TAG, "New-format "+newformat);
					return 1;
				} else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					fenrofenLog.getInstance().print(1, TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
					moutBuffers = mCodec.getOutputBuffers();
				}

				// All decoded frames have been rendered, we can stop playing now
				if ((minfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
					Log.d(TAG, "deocode end --- end of stream");
					isPlaying = false;
				}
			}else{
				Log.d(TAG,"queueInputBuffer  error "+inputIndex);
				flush();
			}
		}
		catch (Exception e) {
			fenrofenLog.getInstance().print(3, TAG, e.toString());
		}
		return 0;
	}

	/**
	 * Returns 0 when queued, -2 when no input slot freed within 10 ms so the same data can be
	 * retried, and -1 when not playing, input has ended or an exception occurred.
	 */
	synchronized public int queueinputbuffer(java.nio.ByteBuffer buffer, int len, long pts){
		try{
			if (!isPlaying) {
				return -1;
			}

			if (isInputEndSteam == 0) {
				int inputIndex = mCodec.dequeueInputBuffer(mtimeoutUs);
				if (inputIndex >= 0) {
					ByteBuffer inputbuffer = minputBuffers[inputIndex];
					inputbuffer.clear();
					inputbuffer.put(buffer.array(), buffer.arrayOffset(), len);
					mCodec.queueInputBuffer(inputIndex, 0, len, pts, 0);
					recordPTS(pts);
					return 0;
				} else {
					Log.d(TAG, "queueInputBuffer  error " + inputIndex);
					return -2;
				}
			}else{
				return  -1;
			}
		}
		catch (Exception e) {
			Log.e(TAG,e.toString());
		}
		return -1;
	}

	/**
	 * When full, the oldest entry is dropped. Example: holding p1..p7, offering p8 fails, p1 is
	 * polled, p8 is added, leaving p2..p8.
	 */
	private void recordPTS(long pts) {
		if (!inputPTS.offer(pts)) {
			inputPTS.poll();
			inputPTS.offer(pts);
		}
	}

	/**
	 * Counts as the end only after end-of-stream was sent, and then for any output whose timestamp
	 * is among the recent inputs.
	 */
	private boolean checkEnd(long pts) {
		return isEndSent && inputPTS.contains(pts);
	}

	// 输出超时时，计数+1
	private void checkOutputError(int outputIndex) {
		// Only output timeouts are counted. The count is reset only by flush and stop2, not by
		// later successful output.
		if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {   //-1
			outputErrorCount ++;
			Log.e(TAG, "OutputError: count="+outputErrorCount);
		}
	}

	private static String optionalInteger(MediaFormat format, String key) {
		return format.containsKey(key) ? String.valueOf(format.getInteger(key)) : "n/a";
	}

	// 是否出现错误了，输出超时累计达到2次
	private boolean isExistOutputError() {
		// Two or more timeouts make queueinputbufferEnd refuse to send the end buffer.
		if (outputErrorCount >= 2) {
			Log.e(TAG, "isExistOutputError: true");
			return true;
		}
		return false;
	}

	// 0: 正常解码，无问题；  1: 输出格式变化； 2表示流已经全部解完； -1: 没有输出
	synchronized public int drainoutputbuffer(){
		// 输出
		try{
			if (!isPlaying) {
				return -1;
			}

			int outputIndex;

			if (isOutputEndSteam == 0) {
				outputIndex = mCodec.dequeueOutputBuffer(minfo, mtimeoutUs);

				checkOutputError(outputIndex);

				if (outputIndex >= 0) {
					ByteBuffer outbuffer = moutBuffers[outputIndex];
					mCodec.releaseOutputBuffer(outputIndex, true);

					// End detection applies only after end was sent, so rendered frames before
					// that return 0.
					if (isEndSent) {
						if ((minfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
								Log.e(TAG, "deocode end --- end of stream");
								isOutputEndSteam = 1;
								isPlaying = false;
								return 2;
						}else {
							if (checkEnd(minfo.presentationTimeUs)) {
								Log.e(TAG, "deocode end --- end of stream");
								isOutputEndSteam = 1;
								isPlaying = false;
								return 2;
							}
						}
					}
					return 0;
				} else if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
					Log.i(TAG, "dequeueOutputBuffer timed out!");
				} else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					// Optional keys such as stride or crop-left may be missing; they are logged
					// only when present.
					mediaformat=null;
					mediaformat = mCodec.getOutputFormat();

					Log.i(TAG, "width:"+mediaformat.getInteger("width"));
					Log.i(TAG, "height:"+mediaformat.getInteger("height"));
					Log.i(TAG, "color-format:"+mediaformat.getInteger("color-format"));
					Log.i(TAG, "stride:"+optionalInteger(mediaformat, "stride"));
					Log.i(TAG, "slice-height:"+optionalInteger(mediaformat, "slice-height"));
					Log.i(TAG, "crop-left:"+optionalInteger(mediaformat, "crop-left"));
					Log.i(TAG, "crop-top:"+optionalInteger(mediaformat, "crop-top"));
					Log.i(TAG, "crop-right:"+optionalInteger(mediaformat, "crop-right"));
					Log.i(TAG, "crop-bottom:"+optionalInteger(mediaformat, "crop-bottom"));

					//NV12 21
					//YV12 842094169
					//I420 19
					return 1;
				} else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					moutBuffers = mCodec.getOutputBuffers();
				}

				// All decoded frames have been rendered, we can stop playing now
				if ((minfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
					Log.d(TAG, "deocode end --- end of stream");
					isOutputEndSteam = 1;
					isPlaying = false;
					return 2;
				}
			}

		}catch (Exception e) {
			Log.e(TAG,e.toString());
		}
		return -1;
	}

	// 1: 已渲染首帧或输出格式变化；  -2: 没有可用的输入缓冲； -1: 其它
	synchronized public int feedforfirstrender(java.nio.ByteBuffer buffer, int len, long pts){
		try{
			if (!isPlaying) {
				return -1;
			}

			int inputIndex;
			int outputIndex;
			if (isInputEndSteam == 0){
				inputIndex = mCodec.dequeueInputBuffer(mtimeoutUs);

				/* input */
				if (inputIndex >= 0){
					ByteBuffer inputbuffer = minputBuffers[inputIndex];
					inputbuffer.clear();
					inputbuffer.put(buffer.array(),buffer.arrayOffset(),len);
					mCodec.queueInputBuffer(inputIndex, 0, len, pts, 0);

					recordPTS(pts);
				} else{
					Log.d(TAG,"feedforfirstrender queueInputBuffer  error "+inputIndex);
					return -2;
				}
			}


			/* output */
			if (isOutputEndSteam == 0) {
				outputIndex = mCodec.dequeueOutputBuffer(minfo, mtimeoutUs);
				if (outputIndex >= 0) {
					ByteBuffer outbuffer = moutBuffers[outputIndex];
					mCodec.releaseOutputBuffer(outputIndex, true);
					isFirstRender = 1;
					return 1;
				} else if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
					Log.i(TAG, "dequeueOutputBuffer timed out!");
				} else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					mediaformat=null;
					mediaformat = mCodec.getOutputFormat();

					Log.i(TAG, "width:"+mediaformat.getInteger("width"));
					Log.i(TAG, "height:"+mediaformat.getInteger("height"));
					Log.i(TAG, "color-format:"+mediaformat.getInteger("color-format"));
					Log.i(TAG, "stride:"+optionalInteger(mediaformat, "stride"));
					Log.i(TAG, "slice-height:"+optionalInteger(mediaformat, "slice-height"));
					Log.i(TAG, "crop-left:"+optionalInteger(mediaformat, "crop-left"));
					Log.i(TAG, "crop-top:"+optionalInteger(mediaformat, "crop-top"));
					Log.i(TAG, "crop-right:"+optionalInteger(mediaformat, "crop-right"));
					Log.i(TAG, "crop-bottom:"+optionalInteger(mediaformat, "crop-bottom"));

					//NV12 21
					//YV12 842094169
					//I420 19

					isFirstRender = 1;
					return 1;
				} else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
					moutBuffers = mCodec.getOutputBuffers();
				}

				// All decoded frames have been rendered, we can stop playing now
				if ((minfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
					Log.d(TAG, "deocode end --- end of stream");
					isOutputEndSteam = 1;
					isPlaying = false;
				}
			}
		}
		catch (Exception e) {
			Log.e(TAG,e.toString());
		}
		return -1;
	}

	/**
	 * Re-opens the input flag so queueinputbufferEnd will actually queue the end buffer.
	 */
	public int end() {
		if (isPlaying) {
			isInputEndSteam = 0;
			return queueinputbufferEnd();
		}

		return -1;
	}

	/**
	 * Returns 0 when the empty end buffer is queued. It returns -2 after two output timeouts or on
	 * an exception, and -1 when not playing. It tries twice, 10 ms each, for an input slot. On API
	 * 21+ it logs whether a CodecException is recoverable, transient or fatal, adding the error
	 * code on API 23+.
	 */
	public synchronized int queueinputbufferEnd() {
		try {
			if (!isPlaying) {
				return -1;
			}

			if (isExistOutputError()) {
				Log.e(TAG, "isExistOutputError: true. [force] 【input end-flag】 -> failed");
				return -2;
			}

			if (isInputEndSteam == 0) {
				int inputIndex;
				inputIndex = mCodec.dequeueInputBuffer(mtimeoutUs);
				if (inputIndex < 0)
				{
					Log.e(TAG, "queueInputBuffer: EOF 111 index---" + inputIndex);
					inputIndex = mCodec.dequeueInputBuffer(mtimeoutUs);
				}

				Log.e(TAG, "queueInputBuffer: EOF 222  index---" + inputIndex);
				mCodec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				Log.e(TAG, "queueInputBuffer: EOF " + inputIndex);

				isEndSent = true;
				return 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG,e.toString());
			if (Build.VERSION.SDK_INT >= 21) {
				if (e instanceof MediaCodec.CodecException) {
					MediaCodec.CodecException ce = (MediaCodec.CodecException)e;
					if (ce.isRecoverable()){
						if (Build.VERSION.SDK_INT >= 23) {
							Log.e(TAG, "CodecException Recoverable: " + ce.getErrorCode());
						}
					} else if (ce.isTransient()) {
						if (Build.VERSION.SDK_INT >= 23) {
							Log.e(TAG, "CodecException Transient: " + ce.getErrorCode());
						}
					} else {
						if (Build.VERSION.SDK_INT >= 23) {
							Log.e(TAG, "CodecException Fatal: " + ce.getErrorCode());
						}
					}
				}
			}
			return -2;
		}
		return -1;
	}

	/**
	 * Discards all pending codec input and output, but only while playing. Clearing isFirstRender
	 * routes the wrapper back through feedforfirstrender until a frame shows again. Returns 1 when
	 * flushed, 0 otherwise.
	 */
	public int flush() {
		if (isPlaying) {
			mCodec.flush();
			Log.e(TAG, "flush: video codec-buffer");
			// 清空状态信息
			isFirstRender = 0;
			outputErrorCount = 0;
			inputPTS.clear();
			isEndSent = false;
			return 1;
		}
		return 0;
	}

	/**
	 * Clears isPlaying first so data methods return -1, then releases the codec and marks both
	 * directions ended.
	 */
	public void stop2(){
		if(isPlaying){
			isPlaying=false;
		}
		waitstop();
		release();
		isInputEndSteam = 1;
		isOutputEndSteam = 1;

		// 清空状态信息
		outputErrorCount = 0;
		inputPTS.clear();
		isEndSent = false;
	}
}
