/*
 * Shows decoded video in a GLES 2.0 view through one renderer that runs in one of two modes. Hard
 * mode draws through PPSProgram, which also supplies the SurfaceTexture and Surface created when
 * the view is built. Soft mode uploads Y, U and V planes held in direct buffers and draws them
 * with GLProgram. On each frame the renderer works out a viewport from the video size, rotation
 * and image type, draws, and then writes any pending snapshot as a JPEG. update(w, h) sizes the
 * planes, takephoto arms a capture for the next drawn frame, and stopRendering releases the
 * renderer, after which it draws nothing. Renderer methods that touch the planes or the mode share
 * its monitor with onDrawFrame.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PPSGLSurfaceView extends GLSurfaceView {

    /**
     * Set in init and cleared by stopRendering; forwarding methods other than takephoto and the
     * getters check it for null.
     */
    public PPSRenderer renderer;

    public int videoHeight;
    public int videoWidth;


    /**
     * Copied into the renderer's program by the sized constructor and overwritten by
     * onSurfaceChanged with the real surface size.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Wraps texture; both are created once by getSurfaceTexture.
     */
    public Surface surface;

    public SurfaceTexture texture;

    boolean playing;
    /**
     * Allowed rotations in degrees; 90 and 270 swap the width and height used for layout.
     */
    public static final int ROTATION_0   = 0;
    public static final int ROTATION_90  = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;

    
    @Deprecated
    public PPSGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    @Deprecated
    public PPSGLSurfaceView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The window size given here is used for layout and snapshots until onSurfaceChanged reports
     * the surface size.
     */
    public PPSGLSurfaceView(Context context,int windowsWidth,int windowsHeight) {
        super(context);
        init(context);
        screenWidth = windowsWidth;
        screenHeight = windowsHeight;
        renderer.program.screenHeight = screenHeight;
        renderer.program.screenWidth = screenWidth;
        playing = false;
    }

    protected void init(Context context) {
        // Must come before setRenderer, which starts the render thread with this client version.
        setEGLContextClientVersion(2);
        renderer = new PPSRenderer();
        setRenderer(renderer);
        playing = false;
        // Called here so the SurfaceTexture and Surface exist as soon as the view is built.
        getSurfaceTexture();
    }

    /**
     * Creates the texture from the renderer's program only on the first call; later calls return
     * the same instance.
     */
    public SurfaceTexture getSurfaceTexture(){
        if(texture == null){
            texture = renderer.program.createSurfaceTexture();
            surface = new Surface(texture);
            
        }
        return texture;
    }

    public PPSRenderer getRender(){
        return renderer;
    }

    /**
     * The released renderer draws nothing further, and with the field cleared later forwarding
     * calls are skipped; the tracked-memory table is then dumped.
     */
    public synchronized void stopRendering() {
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        Memng.printMem();
    }

    /**
     * Mirrors the size into the renderer for layout only; the planes are resized by update(w, h),
     * not here.
     */
    void setVideoWidth(int videoWidth)
    {
        this.videoWidth=videoWidth;
        if (renderer != null) {
        	renderer.videoWidth = videoWidth;
        }
    }

    void setVideoHeight(int videoHeight)
    {
        this.videoHeight=videoHeight;
        if (renderer != null) {
            renderer.videoHeight = videoHeight;
        }
    }
    
    public void takephoto(String filepath,CameraPlayerListener listener){
        renderer.takephoto(filepath,listener);
    }

    public PPSRenderer getGLFrameRenderer(){
        return renderer;
    }

    public void clearblack() {
        if(renderer!=null) {
            renderer.clearblack();
        }
    }

    public void setImageRotation(@ImageRotation int imageRotation){
        if(renderer!=null) {
            renderer.setImageRotation(imageRotation);
        }
    }

    public void setImageType(@ImageType int imageType){
        if(renderer!=null) {
            renderer.setImageType(imageType);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageRotation {
    }

   
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageType {
    	   int TYPE_FIT_XY      = 0;
    	   int TYPE_CENTER_CORP = 1;
    	   int TYPE_FIT_CENTER  = 2;
    }

    /**
     * Returns -1 when there is no renderer or the view has no width yet; otherwise returns the
     * renderer's zoom result, computed with the view size in pixels.
     */
    public int zoom(float scale)
    {
    	if (renderer != null)
    	{
    		if (getWidth() == 0)
    		{
    			return -1;
    		}
        	return renderer.zoom3(scale , getWidth() , getHeight());
    	}
    	return -1;
    }

    /**
     * Same guards as zoom; dx and dy are passed with the view size to the move routine of the
     * current mode.
     */
    public int move(float dx , float dy)
    {
    	if (renderer != null)
    	{
    		if (getWidth() == 0)
    		{
    			return -1;
    		}
        	return renderer.move3(dx  , dy ,  getWidth() , getHeight());
    	}
    	return -1;
    }
    public class PPSRenderer implements  Renderer {


        private static final String TAG = "PPSRenderer";
        private PPSProgram program = new PPSProgram();

        // YUV planes for soft decoding
        public ByteBuffer y;
        public ByteBuffer u;
        public ByteBuffer v;

        /**
         * Video size after rotation, as used by the crop and fit layouts.
         */
        private int realShowW;
        private int realShowH;
        private GLProgram prog = new GLProgram();
        public int videoHeight;
        public int videoWidth;
        /**
         * The mode constants are instance fields; decode_mode starts in hard mode and changes only
         * through switchmode.
         */
        public int HARD_DECODE_MODE = 0;
        public int SOFT_DECODE_MODE = 1;
        public int decode_mode = HARD_DECODE_MODE;
        /**
         * Set by takephoto and cleared after each capture attempt in snapshot.
         */
        boolean isTakePicture = false;
        public String filepath = null;
        /**
         * Viewport rectangle recomputed by configImageType on every frame; when cropping it can
         * extend past the screen with negative offsets.
         */
        private int imageX = 0;
        private int imageY = 0;
        private int imageW = 0;
        private int imageH = 0;
        private int imageType = 0;
        private int imageRotation = 0;
        private int changeVideo = 0;
        /**
         * One-way flag set by release; the drawing and plane-upload paths check it first.
         */
        private boolean isReleased = false;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            Log.i(TAG, "onSurfaceChanged "+width+" "+height);
            // Both the program's and the view's screen size are updated, so layout and snapshots
            // use the current surface.
            GLES20.glViewport(0, 0, width, height);
            program.screenWidth = width;
            program.screenHeight = height;
            screenHeight = height;
            screenWidth = width;
        }

        @Override
        public synchronized void onDrawFrame(GL10 gl) {

            // Once released, frames are skipped entirely, so nothing is drawn from freed planes.
            if (checkReleased()) return;

            if (decode_mode == HARD_DECODE_MODE)
            {

                if (program != null) {
                    // A program id of zero or less means it is not built, so the old one is
                    // deleted and the texture program is recreated before drawing.
                    if (program.program <= 0) {
                        Log.i(TAG, "decode_hard... mediacodec-create-program");
                        program.glDeleteProgram();
                        program.initTexture();
                    }
                }

                if (program != null) {
                    configImageType();
                    gl.glViewport(imageX, imageY, imageW, imageH);
                    program.draw();
                    // Runs after draw, so the capture reads the frame just rendered.
                    snapshot(gl);
                }
            }
            else if (decode_mode == SOFT_DECODE_MODE)
            {
                // The soft program is built lazily once the video size is known, and the planes
                // are then seeded with black.
                if (!prog.isProgramBuilt() && videoWidth !=0 && videoHeight != 0)
                {
                    prog.buildProgram();
                    Log.i(TAG, "decode_soft... buildProgram " + videoWidth + " " + videoHeight);

                    // Plane sizes for 4:2:0 data: a 640x480 frame gives 307200 luma bytes and
                    // 76800 bytes for each chroma plane.
                    int len = videoWidth * videoHeight;
                    int mapLen = len/4;
                    byte[] pixelsy = new byte[len];
                    byte[] pixelsu = new byte[mapLen];
                    byte[] pixelsv = new byte[mapLen];

                    for(int i=0;i<mapLen;i++)
                    {
                        // (byte)-128 is the unsigned midpoint 128, so zero luma with neutral
                        // chroma gives black.
                        pixelsu[i] = (byte)-128;
                        pixelsv[i] = (byte)-128;
                    }
                    for(int i=0;i<len;i++)
                    {
                        pixelsy[i] = 0;
                    }
                    update(pixelsy, pixelsu, pixelsv);
                }
                if (y != null) {
                    try {
                        // Positions are reset so the upload reads each plane from its start.
                        y.position(0);
                        u.position(0);
                        v.position(0);
                        byte[] b_y =y.array();
                        byte[] b_u =u.array();
                        byte[] b_v =v.array();
                        // Any empty plane skips this frame.
                        if(b_y.length==0||b_u.length==0||b_v.length==0)
                        {
                            return;
                        }
                        prog.buildTextures(y,u,v,videoWidth,videoHeight);
                        configImageType();
                        gl.glViewport(imageX, imageY, imageW, imageH);
                        prog.drawFrame();
                        snapshot(gl);
                    }catch (IndexOutOfBoundsException e)
                    {
                        return;
                    }
                }
            }
        }



        /**
         * Unknown video size or TYPE_FIT_XY fills the screen; crop and fit-center keep the rotated
         * aspect ratio. Example on a 1080x1920 screen with 1280x720 video at rotation 0: the
         * height at full width is 1080*720/1280 = 607, which fits. Fit-center then gives 1080x607
         * at y=656, while center-crop scales to full height, giving 3413x1920 at x=-1167.
         */
        private void configImageType() {
            if (videoHeight == 0 || videoWidth == 0) {
                imageX = 0;
                imageY = 0;
                imageW = screenWidth;
                imageH = screenHeight;
                return;
            }
            getRealShowWidthHeight();
            if (imageType == ImageType.TYPE_FIT_XY) {
                imageX = 0;
                imageY = 0;
                imageW = screenWidth;
                imageH = screenHeight;
            }else if (imageType == ImageType.TYPE_CENTER_CORP){
                // Crop fills the dimension that would otherwise leave bars, so the other dimension
                // overflows the screen and is centered with a negative offset.
                int imageTempH = screenWidth *realShowH/realShowW;
                if (imageTempH > screenHeight){
                    imageW = screenWidth;
                    imageH = imageTempH;
                    imageX = 0;
                    // Unary minus binds before the shift, so a negative offset is halved by an
                    // arithmetic shift that rounds down.
                    imageY = -(imageH-screenHeight)>>1;
                }else {
                    imageW = screenHeight * realShowW / realShowH;
                    imageH = screenHeight;
                    imageX = (screenWidth-imageW) >>1;
                    imageY = 0;
                }
            }else if (imageType == ImageType.TYPE_FIT_CENTER){
                // If the height needed at full width is taller than the screen, the height is
                // fitted with side bars; otherwise the width is fitted with bars above and below.
                int imageTempH = screenWidth *realShowH/realShowW;
                if (imageTempH > screenHeight){
                    imageW = screenHeight * realShowW / realShowH;
                    imageH = screenHeight;
                    imageX = (screenWidth-imageW) >>1;
                    imageY = 0;
                }else {
                    imageW = screenWidth;
                    imageH = imageTempH;
                    imageX = 0;
                    imageY = -(imageH-screenHeight)>>1;
                }
            }
        }


        /**
         * Quarter turns swap the video width and height, so layout uses the displayed orientation.
         */
        private void getRealShowWidthHeight(){
            if (imageRotation == ROTATION_90 || imageRotation == ROTATION_270) {
                realShowW = videoHeight;
                realShowH = videoWidth;
            } else {
                realShowW = videoWidth;
                realShowH = videoHeight;
            }
        }

        /**
         * Refills the planes with black at the current video size; since update(byte[]) writes
         * nothing in hard mode, only the clear color is set there.
         */
        public void clearblack()
        {
            
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

            
            if ((videoHeight <= 0) || (videoWidth<= 0))
            {
                return;
            }

            
            int len = videoWidth * videoHeight;

            
            int mapLen = len/4;

            
            // Locked so update(w, h) or release cannot swap the planes while they are being
            // refilled.
            synchronized (this) {
                if (checkReleased()) {
                    return;
                }
                byte[] pixelsy = new byte[len];
                byte[] pixelsu = new byte[mapLen];
                byte[] pixelsv = new byte[mapLen];

                
                for(int i=0;i<mapLen;i++)
                {
                    pixelsu[i] = (byte)-128;
                    pixelsv[i] = (byte)-128;
                }
                for(int i=0;i<len;i++)
                {
                    pixelsy[i] = 0;
                }

                update(pixelsy, pixelsu, pixelsv);
            }
        }

        /**
         * Consumes a pending capture after a frame is drawn. The screen-sized pixels are read
         * back, scaled toward the video size in hard mode, and written as a quality-100 JPEG to
         * filepath. The listener then receives the path or the error text, and the flag is cleared
         * in finally whatever the outcome.
         */
        void snapshot(GL10 gl)
        {
            if (isTakePicture == true && decode_mode == HARD_DECODE_MODE)
            {
                FileOutputStream fileout = null;
                try {
                    File file = new File(filepath);
                    fileout = new FileOutputStream(file);

                    Bitmap bitmap = program.createBitmapFromGLSurface(0, 0, screenWidth, screenHeight, gl);


                    // Uses non-short-circuit &, so both sides are always evaluated. Sizes above
                    // 3000, or unset sizes, fall back to the screen size for this snapshot only.
                    int outW = videoWidth;
                    int outH = videoHeight;
                    if(outW>0&outH>0)
                    {
                        if(outW>3000||outH>3000)
                        {
                            outW=screenWidth;
                            outH=screenHeight;
                        }
                    }
                    else
                    {
                        outW =screenWidth;
                        outH  =screenHeight;
                    }
                    //bitmap size
                    float x=((float)outW/(float)screenWidth);
                    float y=((float)outH/(float)screenHeight);
                    Matrix matrix = new Matrix();
                    matrix.postScale(x,y);
                    int width = screenWidth;
                    int height = screenHeight;

                    bitmap = Bitmap.createBitmap(bitmap,0,0,width,height,matrix,true);
                    //bitmap to jpg
                    boolean is = bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileout);

           
                    // The stream is closed before the success callback, so the file is complete
                    // when the listener gets the path; closeQuietly in finally then closes an
                    // already closed stream, which has no effect.
                    if (is == true) {
                        fileout.flush();
                        fileout.close();
                        cameraPlayerListener.PPSuccessHandler(filepath);
                        isTakePicture = false;
                    } else {

                        // On a compress failure the failure text is sent through the failure
                        // callback, and the capture is not tried again.
                        cameraPlayerListener.PPFailureError( "snapshot failed");
                    }
                } catch (FileNotFoundException ex) {
                    cameraPlayerListener.PPFailureError(ex.toString());
                    isTakePicture = false;
                } catch (IOException ex) {
                    cameraPlayerListener.PPFailureError(ex.toString());
                    isTakePicture = false;
                } finally {
                    isTakePicture = false;
                    closeQuietly(fileout);
                }
            }
            else if (isTakePicture==true && decode_mode==SOFT_DECODE_MODE)
            {
                FileOutputStream fileout = null;
                try {
                    File file = new File(filepath);
                    fileout = new FileOutputStream(file);
                    Bitmap bitmap = prog.createBitmapFromGLSurface(0, 0, screenWidth, screenHeight, gl);
                    boolean is = bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileout);
                    if(is == true){
                        fileout.flush();
                        fileout.close();
                        cameraPlayerListener.PPSuccessHandler(filepath);
                        isTakePicture = false;
                    } else {

                        cameraPlayerListener.PPFailureError( "snapshot failed");
                    }
                } catch(FileNotFoundException ex) {
                    cameraPlayerListener.PPFailureError(ex.toString());
                    isTakePicture = false;
                } catch(IOException ex) {
                    cameraPlayerListener.PPFailureError(ex.toString());
                    isTakePicture = false;
                } finally {
                    isTakePicture = false;
                    closeQuietly(fileout);
                }
            }
        }

        /**
         * Acts only when the mode differs. Both programs are deleted; hard mode recreates its
         * texture program at once, while soft mode leaves GLProgram to the lazy build in
         * onDrawFrame.
         */
        public synchronized void switchmode(int mode)
        {
            Log.i(TAG, "call switchmode"+mode);
            if(mode != decode_mode)
            {
                if (mode == HARD_DECODE_MODE)
                {
                    decode_mode = HARD_DECODE_MODE;
                    prog.glDeleteProgram();
                    program.glDeleteProgram();
                    program.initTexture();
                }
                else if (mode == SOFT_DECODE_MODE)
                {
                    decode_mode = SOFT_DECODE_MODE;
                    program.glDeleteProgram();
                    prog.glDeleteProgram();
                }
            }
        }

        
                                    
        /**
         * Only arms the capture; the file is written and the listener called from the next
         * onDrawFrame on the render thread.
         */
        synchronized void takephoto(String filepath,CameraPlayerListener listener)
        {
            this.filepath = filepath;
            this.cameraPlayerListener = listener;
            this.isTakePicture=true;
        }

        private boolean checkReleased() {
            if (isReleased) {
                Log.e(TAG, "checkReleased: has released");
                return true;
            }
            return false;
        }

        /**
         * Swallows close errors, so cleanup in finally cannot replace the result already reported.
         */
        private void closeQuietly(FileOutputStream out) {
            if (out == null) return;
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }

        private CameraPlayerListener cameraPlayerListener;
        
        /**
         * Runs once: it marks the renderer released, untracks and drops the three planes, and
         * deletes the soft program. renderer here is the outer view's field, which still points at
         * this renderer while stopRendering calls release.
         */
        synchronized void release(){
            Log.i(TAG, "mediacodec-release-view");
            if (checkReleased()) return;
            isReleased = true;
            Memng.remove(renderer.y);
            renderer.y = null;
            Memng.remove(renderer.u);
            renderer.u = null;
            Memng.remove(renderer.v);
            renderer.v = null;

            if (prog != null) {
                prog.glDeleteProgram();
                prog = null;
                
            }
        }

        /**
         * Zoom and move go to PPSProgram in hard mode and to GLProgram otherwise, under the
         * renderer lock so they do not overlap a mode switch.
         */
        public synchronized int zoom3(float scale , float width , float height)
        {
            if (decode_mode == HARD_DECODE_MODE)
                return program.zoom3(scale , width  , height);
            return prog.zoom2(scale , width , height);
        }

        public synchronized int move3(float x , float y , float width , float height)
        {
            if (decode_mode == HARD_DECODE_MODE)
                return program.move3(x , y , width  , height);
            return prog.move2(x , y , width , height);

        }

        
        /**
         * Sizes the planes: buffers are reallocated only when the size changes or none exist yet,
         * old ones are untracked first, and new ones are seeded with black. Non-positive sizes are
         * ignored and an OutOfMemoryError is swallowed.
         */
        public synchronized void update(int w, int h) {
            if(checkReleased() == true)
            {
                return;
            }
            try {
                Log.i(TAG, "call update W:" + w + " H:" + h  + "" + this);
                if ((w > 0) && (h > 0)) {
                    if (!(w == videoWidth && h == videoHeight) || this.y == null) {
                        this.videoWidth = w;
                        this.videoHeight = h;

                        // For 1920x1080 this gives 2073600 luma bytes and 518400 bytes per chroma
                        // plane.
                        int len = w * h;

                       
                        int mapLen = len / 4;

                       
                        if (y != null) {
                            Memng.remove(y);
                            y = null;
                        }
                        if (u != null) {
                            Memng.remove(u);
                            u = null;
                        }
                        if (v != null) {
                            Memng.remove(v);
                            v = null;
                        }

                       
                        y = ByteBuffer.allocateDirect(len);
                        Memng.insert("gl_y", y, len);

                        u = ByteBuffer.allocateDirect(mapLen);
                        Memng.insert("gl_u", u, mapLen);

                        v = ByteBuffer.allocateDirect(mapLen);
                        Memng.insert("gl_v", v, mapLen);

                        byte[] pixelsy = new byte[len];
                        byte[] pixelsu = new byte[mapLen];
                        byte[] pixelsv = new byte[mapLen];
                        for(int i=0;i<mapLen;i++)
                        {
                            pixelsu[i] = (byte)-128;
                            pixelsv[i] = (byte)-128;
                        }
                        for(int i=0;i<len;i++)
                        {
                            pixelsy[i] = 0;
                        }
                        // The seed is copied only in soft mode; in hard mode the new direct
                        // buffers keep their zero fill.
                        update(pixelsy, pixelsu, pixelsv);
                    }
                }
            }catch (OutOfMemoryError e)
            {
            }
        }
        
        /**
         * Copies one frame into the planes in soft mode and does nothing in hard mode. Each array
         * must fit its plane, so it can be no larger than the size set by update(w, h); clear
         * resets position and limit before each copy.
         */
        public void update(byte[] pixelsy, byte[] pixelsu, byte[] pixelsv) {
            if(decode_mode==SOFT_DECODE_MODE)
            {
                synchronized (this) {
                    if (checkReleased()) {
                        return;
                    }
                    y.clear();
                    u.clear();
                    v.clear();

                    y.put(pixelsy, 0, pixelsy.length);
                    u.put(pixelsu, 0, pixelsu.length);
                    v.put(pixelsv, 0, pixelsv.length);
                }
            }
        }

        /**
         * Rotation goes to both programs and is kept for layout, so switching modes keeps the same
         * orientation.
         */
        public synchronized void setImageRotation(@ImageRotation int rotation) {
            if (prog != null) {
                prog.setRotation(rotation);
            }
            this.imageRotation = rotation;
            if (program != null) {
                program.setRotation(rotation);
            }
        }

        /**
         * Takes effect on the next frame, when configImageType reads it.
         */
        public synchronized void setImageType(@ImageType int type) {
            this.imageType = type;
        }
        
        
        
        
    }

}
