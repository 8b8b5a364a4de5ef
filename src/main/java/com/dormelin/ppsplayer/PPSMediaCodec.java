/*
 * Wraps one hardware video decoder that draws onto a GL surface view, plus static checks for
 * whether the device can hardware-decode H.264 or HEVC. The checks scan MediaCodecList, and the
 * sized check records the matching decoder name in codecinfo. The stream steps run in order: set
 * the view, then width, height and format, then startStream2 builds a PPSStreamDecoderCore on the
 * view's surface. Callers then write compressed data into the shared buffer and call feedframe,
 * renderframe, end, flush and finally stopstream2. Every stream method is synchronized and returns
 * -1 when streamplayingFlag is false.
 */
package com.dormelin.ppsplayer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;

public class PPSMediaCodec {
	private final static String TAG = "mrsdk-ppsplayer-java";
	private int mwidth;
	private int mheight;
	private int mformat;
	private PPSGLSurfaceView glSurfaceView = null;
	PPSStreamDecoderCore streamdecoder=null;
	boolean streamplayingFlag=false;
	/**
	 * Holds the name of the decoder that the last successful sized check matched; each later match
	 * overwrites it.
	 */
	public static String codecinfo="ffmeg3.1.0";
	/**
	 * When false, the sized check reports 0 for every request; the type-only check ignores this
	 * switch.
	 */
	public static boolean switchHard = true;
	/**
	 * Shared 1 MiB (1048576-byte) staging area. feedframe and update hand it to the core, which
	 * copies datalen bytes from its start, so each frame must be written at the front and fit in
	 * this size.
	 */
	public java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocateDirect(1024*1024);

	/**
	 * Returns 1 for the first non-encoder whose supported type equals mimeType (case-insensitive)
	 * and that passes the size test, else 0. On API 21+ the test is
	 * VideoCapabilities.isSizeSupported; below it, the test relies on name substrings and a 1920
	 * limit.
	 */
	private static int IsSupportMimeTypeAndSizeDecoder(String mimeType, int width, int height){
		// MediaCodecList does not exist before API 16, so older devices are reported as unable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			return 0;
		}
		if (!switchHard){
			return 0;
		}
		for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
			MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
			if (info.isEncoder()) {
				continue;
			}
			String[] types = info.getSupportedTypes();
			if (types != null) {
				for (String type : types) {
					if (mimeType.equalsIgnoreCase(type)){
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
							MediaCodecInfo.VideoCapabilities videoCapabilities = info.getCapabilitiesForType(type).getVideoCapabilities();
							if (videoCapabilities != null){
								boolean IsSupported = videoCapabilities.isSizeSupported(width, height);
								if (IsSupported == true){
									fenrofenLog.getInstance().print(1, TAG, "codecName:" + info.getName() + "\tisEncoder:" + info.isEncoder() + " " + width + "x" + height + ":" + IsSupported);
									codecinfo = info.getName();
									return 1;
								}
							}
						}else {
							if(TextUtils.equals(MediaFormat.MIMETYPE_VIDEO_AVC, mimeType)){
								if (info.getName().contains("avc") || info.getName().contains("h264") ){
									// Example on API 19: an AVC request for 3840x2160 fails width
									// <= 1920, so scanning continues and usually ends in 0.
									if(!info.isEncoder() && width <= 1920 && height <= 1920) {
										codecinfo = info.getName();
										return 1;
									}
								}
							}else if (TextUtils.equals(mimeType, MediaFormat.MIMETYPE_VIDEO_HEVC)){
								if (info.getName().contains("hevc") && !info.isEncoder()){
									if(width <= 1920 && height <= 1920){
										codecinfo = info.getName();
									}
									return 1;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Checks only that some decoder lists the type. It ignores size and switchHard, and it leaves
	 * codecinfo unchanged.
	 */
	private static int IsSupportMimeTypeDecoder(String mimeType){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
			return 0;
		}
		for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
			MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
			if (info.isEncoder()) {
				continue;
			}
			String[] types = info.getSupportedTypes();
			if (types != null) {
				for (String type : types) {
					if (mimeType.equalsIgnoreCase(type)){
						return 1;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * 判断设备硬解码h264的能力
	 * @param width
	 * @param height
	 * @return 1能 0不能
	 */
	public int IsSupportH264Size(int width, int height) {
		return IsSupportMimeTypeAndSizeDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
	}

	/**
	 * 判断设备硬解码hevc的能力
	 * @param width
	 * @param height
	 * @return 1能 0不能
	 */
	public int IsSupportHevcSize(int width, int height) {
		return IsSupportMimeTypeAndSizeDecoder(MediaFormat.MIMETYPE_VIDEO_HEVC, width, height);
	}

	/**
	 * 判断设备硬解码h264的能力
	 * @return 1能 0不能
	 */
	public static int IsSupportH264() {
		return IsSupportMimeTypeDecoder(MediaFormat.MIMETYPE_VIDEO_AVC);
	}

	/**
	 * 判断设备硬解码hevc的能力
	 * @return 1能 0不能
	 */
	public static  int IsSupportHEVC() {
		return IsSupportMimeTypeDecoder(MediaFormat.MIMETYPE_VIDEO_HEVC);
	}
	/**
	 * glSurfaceView must be set before this and setheight, because both forward the size to the
	 * view.
	 */
	public void setwidth(int mwidth) {
		this.mwidth = mwidth;
		glSurfaceView.setVideoWidth(mwidth);
	}
	public void setheight(int mheight) {
		this.mheight = mheight;
		glSurfaceView.setVideoHeight(mheight);
	}

	public void setFormat(int mformat) {
		this.mformat = mformat;
	}

	public void setGLsurfaceView(PPSGLSurfaceView glSurfaceView){
		this.glSurfaceView=glSurfaceView;
		fenrofenLog.getInstance().print(1, TAG, "setGLsurfaceView:"+this.glSurfaceView);
	}
	/**
	 * Starts nothing unless a view is set and both sizes are above 0. A running decoder is stopped
	 * before the new one replaces it. Exceptions are logged, and streamplayingFlag is then false.
	 */
	synchronized public void startStream2(){
		try {
			fenrofenLog.getInstance().print(1, TAG, "startStream2");
			if(glSurfaceView!=null && mwidth>0 && mheight>0){
				// The old decoder is stopped and its codec released before a new one is configured
				// on the same view surface.
				if(streamdecoder!=null){
					fenrofenLog.getInstance().print(1, TAG, "startStream2-stop2");
					streamplayingFlag=false;
					streamdecoder.stop2();
					streamdecoder=null;
				}
				streamdecoder=new PPSStreamDecoderCore(glSurfaceView.surface);
				streamdecoder.setheight(mheight);
				streamdecoder.setwidth(mwidth);
				streamdecoder.createCodec2(mformat);
				streamplayingFlag=true;
				// The core's data methods all return -1 until isPlaying is true, so this line is
				// what enables them.
				streamdecoder.isPlaying=true;
				fenrofenLog.getInstance().print(1, TAG, "startStream2-PPSStreamDecoderCore");
			}
		}catch (IllegalArgumentException  e) {
			Log.e(TAG,e.toString());
		}catch (IllegalStateException  e) {
			Log.e(TAG,e.toString());
		}catch (Exception e) {
			Log.e(TAG,e.toString());
		}
	}
	synchronized public void stopstream2(){
		try {
			fenrofenLog.getInstance().print(1, TAG, "stopstream2");
			// Does nothing when no stream is running, so calling it twice is harmless.
			if(streamplayingFlag){
				fenrofenLog.getInstance().print(1, TAG, "stopstream2-stop2");
				streamdecoder.stop2();
				streamplayingFlag=false;
				streamdecoder=null;
			}
		}catch (IllegalStateException  e) {
			Log.e(TAG,e.toString());
		}catch (Exception e) {
			Log.e(TAG,e.toString());
		}
	}
	/**
	 * Single-call path that queues datalen bytes and tries one output in the same call.
	 */
	synchronized public int update(int datalen){
		if(streamplayingFlag){
			return streamdecoder.update(this.buffer, datalen);
		}else{
			fenrofenLog.getInstance().print(1, TAG, "invalid call update():"+datalen);
			return -1;
		}
	}

	/**
	 *
	 * @return -1表示没有初始化 或者 未在播放 ,0表示成功 ,-2表示失败
	 */
	synchronized public int end(){
		if (streamplayingFlag){
			return streamdecoder.end();
		}else{
			Log.e(TAG,"invalid call renderframe():");
			return -1;
		}
	}

	/**
	 *
	 * @return -1表示没有初始化 ,0表示未在播放 ,1表示成功
	 */
	synchronized public int flush(){
		if (streamplayingFlag){
			return streamdecoder.flush();
		}else{
			Log.e(TAG,"invalid call renderframe():");
			return -1;
		}
	}

	/**
	 *
	 * @return -1表示没有初始化 或者 没有输出 ,0表示成功 ,1表示输出格式变化 , 2表示流已经全部解完
	 */
	synchronized public int renderframe(){
		// Before the first frame shows and before end is sent, this returns -1 without touching
		// the codec, so the first output must come from feedframe. After end is sent, it drains
		// regardless, so the end-of-stream result 2 can be reached.
		if(streamplayingFlag){
			if(streamdecoder.isEndSent){
				return streamdecoder.drainoutputbuffer();
			}else{
				if (streamdecoder.isFirstRender == 0){
					return -1;
				}else{
					return streamdecoder.drainoutputbuffer();
				}
			}
		}else{
			Log.e(TAG,"invalid call renderframe():");
			return -1;
		}
	}
	/**
	 * Until the first frame renders, each feed also tries one output and may return 1. After that,
	 * feeding is input-only and output comes from renderframe.
	 */
	synchronized public int feedframe(int datalen, long pts){
		if(streamplayingFlag){
			if (streamdecoder.isFirstRender == 0){
				return streamdecoder.feedforfirstrender(this.buffer, datalen, pts);
			}else{
				return streamdecoder.queueinputbuffer(this.buffer, datalen, pts);
			}
		}else{
			Log.e(TAG,"invalid call update():"+datalen);
			return -1;
		}
	}

	/**
	 * Forwards to the view's renderer, so a view must already be set.
	 */
	public int zoom3(float scale_x, float center_x, float center_y){
		return glSurfaceView.renderer.zoom3(scale_x,center_x,center_y);
	}

	public int move3(float translate_x, float translate_y, float _width, float _height){
		return glSurfaceView.renderer.move3(translate_x,translate_y,_width,_height);
	}
}
