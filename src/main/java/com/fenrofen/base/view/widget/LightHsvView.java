/*
 * Draws a hue ring picker with a tappable center button and lets a drag on the ring choose the
 * hue. A sweep gradient of 13 HSV stops is stroked as a ring around the view center, rotated so
 * hue 360/0 sits at the top and hue falls clockwise. Touch angles go through calculateColor to set
 * hColor and through calculatePointerPosition to place the knob, and refreshColor then pushes the
 * new color into the center circle, the tinted diffuse image and the optional knob fill.
 * wheelRadius is zero until onSizeChanged runs, and that call resets the hue to 0 with the knob at
 * the top.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenrofen.base.R;
import com.fenrofen.base.view.wheelview.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LightHsvView extends View {
    public final String TAG = getClass().getSimpleName();
    private Paint mColorWheelPaint;
    private int wheelRadius;

    private int[] mColors;
    private int mCurrentColor;

    /**
     * Unscaled radius of the center circle; its scaled form, centerRadius, also bounds the center
     * touch zone together with a 20-unit margin.
     */
    private static final int centerCircleRadius = 55;
    private Bitmap centerBitmap;
    private Paint centerBitmapPaint;
    private RectF centerBitmapRectF;
    private Paint centerCirclePaint;
    private int centerRadius;

    private Paint smallCirclePaint;
    private float smallRadius;

    /**
     * circleX and circleY are the view center in pixels; smallCircleX and smallCircleY are the
     * knob's offset from that center, in the unrotated frame onDraw uses after translating.
     */
    private int circleX, circleY, smallCircleX, smallCircleY;


    /**
     * Hue in degrees, 0 to 360; both ends give red.
     */
    private int hColor = 0;//色相
    /**
     * sColor and vColor are fractions from 0 to 1, while their setters take percentages and divide
     * by 100.
     */
    private float sColor = 1f;//饱和度
    private float vColor = 1f;//明度

    /**
     * Number of 30-degree hue steps in the gradient; initColor adds one more stop, so the ring
     * ends on the same red it starts with.
     */
    private static final int colorCount = 12;

    /**
     * Set on ACTION_DOWN by the zone that was hit, these route later MOVE and UP events, so a
     * press that starts in the center never changes the hue.
     */
    private boolean mPressInWheel = false;
    private boolean mPressInCenter = false;

    private IColorListener colorListener;

    /**
     * Rotation applied only to the ring, moving the gradient's start from the right side to the
     * top; onSizeChanged also uses it as the knob's starting angle.
     */
    private final int offsetDegree;
    private Bitmap diffuseBitmap;
    private RectF diffuseBitmapRectF;
    private Paint diffusePaint;
    private Paint innerSmallCirclePaint;

    private final int centerBitmapId;
    private final float wheelStrokeWidth;
    private final float smallCircleRadius;
    private final boolean enableSmallCircleColor;
    private boolean enableSwitch;

    public int getHColor() {
        return hColor;
    }

    /**
     * Inverts the touch math, since a touch angle d gives hue 270 - d: hue 270 gives offset 0
     * (right side), hue 0 gives 270 (top), and hue 300 gives -30, which wraps to 330. Called
     * before the first onSizeChanged, it puts the knob at the center because wheelRadius is still
     * 0, and onSizeChanged later overwrites the hue.
     */
    public void sethColor(int hColor) {
        this.hColor = hColor;
        refreshColor();
        int offset = 360 - (hColor + 90);
        if (offset < 0) offset = (360 + offset);
        calculatePointerPosition(offset);
        invalidate();
    }

    public float getSColor() {
        return sColor;
    }

    /**
     * Takes a percentage, so 50 becomes 0.5; only mCurrentColor and the paints follow it, while
     * the ring keeps the stops built in init.
     */
    public void setSColor(float sColor) {
        this.sColor = sColor / 100;
        refreshColor();
        invalidate();
    }

    public float getVColor() {
        return vColor;
    }

    public void setVColor(float vColor) {
        this.vColor = vColor / 100;
        refreshColor();
        invalidate();
    }

    public LightHsvView(Context context) {
        this(context, null);
    }

    public LightHsvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Style attributes are read before init(), which sizes the paints and loads the center image
     * from them; the TypedArray is recycled once it has been read.
     */
    public LightHsvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        offsetDegree = -90;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LightHsvView, 0, 0);
        centerBitmapId = typedArray.getResourceId(R.styleable.LightHsvView_hsv_center_image, R.drawable.img_light_open);
        wheelStrokeWidth = typedArray.getDimension(R.styleable.LightHsvView_hsv_circle_stroke_width, getPx(15));
        smallCircleRadius = typedArray.getDimension(R.styleable.LightHsvView_hsv_small_circle_radius, getPx(8));
        enableSmallCircleColor = typedArray.getBoolean(R.styleable.LightHsvView_hsv_enable_small_circle_color, false);
        enableSwitch = typedArray.getBoolean(R.styleable.LightHsvView_hsv_enable_switch, true);
        typedArray.recycle();
        init();
    }

    private void init() {
        initColor();
        // Centered at 0,0 because onDraw translates the canvas to the view center before it
        // strokes the ring.
        SweepGradient sweepGradient = new SweepGradient(0, 0, mColors, null);
        mColorWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mColorWheelPaint.setShader(sweepGradient);
        mColorWheelPaint.setStyle(Paint.Style.STROKE);
        mColorWheelPaint.setStrokeWidth(wheelStrokeWidth);


        centerBitmap = BitmapFactory.decodeResource(getResources(), centerBitmapId, null);
        // Centered on the origin, so the image draws at its own pixel size around the view center.
        centerBitmapRectF = new RectF(-centerBitmap.getWidth() / 2f, -centerBitmap.getHeight() / 2f, centerBitmap.getWidth() / 2f, centerBitmap.getHeight() / 2f);

        centerBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerBitmapPaint.setStyle(Paint.Style.STROKE);
        centerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerBitmapPaint.setStyle(Paint.Style.FILL);
        centerCirclePaint.setColor(Color.RED);
        centerRadius = getPx(centerCircleRadius);

        diffuseBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.light_bg_diffuse, null);
        diffuseBitmapRectF = new RectF(-diffuseBitmap.getWidth() / 2f, -diffuseBitmap.getHeight() / 2f, diffuseBitmap.getWidth() / 2f, diffuseBitmap.getHeight() / 2f);
        diffusePaint = new Paint();
        diffusePaint.setStyle(Paint.Style.STROKE);
        diffusePaint.setStrokeWidth(getPx(20));

        smallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallCirclePaint.setStrokeWidth(getPx(2));
        smallCirclePaint.setColor(Color.WHITE);
        smallRadius = smallCircleRadius;
        //小圆是否设置颜色
        if (enableSmallCircleColor) {
            smallCirclePaint.setStyle(Paint.Style.FILL);
            smallCirclePaint.setShadowLayer(getPx(3), 0, 1, Color.parseColor("#7F000000"));
            innerSmallCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            innerSmallCirclePaint.setStyle(Paint.Style.FILL);
            innerSmallCirclePaint.setColor(Color.RED);
        } else {
            smallCirclePaint.setStyle(Paint.Style.STROKE);
        }

    }

    private void initColor() {
        List<Integer> mColorList = new ArrayList<>();
        // Stops run hue 360, 330 and so on down to 0, using the sColor and vColor values at
        // construction time.
        for (int i = 0; i <= colorCount; i++)
            mColorList.add(Color.HSVToColor(new float[]{360 - i * (360 / colorCount), sColor, vColor}));
        mColors = toPrimitive(mColorList.toArray(new Integer[mColorList.size()]));
    }

    /**
     * Unboxes each element in order, because SweepGradient takes an int array.
     */
    public static int[] toPrimitive(Integer[] array) {
        int[] result = new int[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore confine the -90 rotation to the ring, so the images and the knob below
        // use the unrotated frame that touch angles are measured in.
        canvas.save();
        canvas.translate(circleX, circleY);
        canvas.rotate(offsetDegree);
        canvas.drawCircle(0, 0, wheelRadius, mColorWheelPaint);
        canvas.restore();
        // Everything after this draws in order (diffuse image, center circle, center image, knob),
        // each layer on top of the one before.
        canvas.translate(circleX, circleY);
        //绘制中心扩散背景
        canvas.drawBitmap(diffuseBitmap, null, diffuseBitmapRectF, diffusePaint);
        //按下绘制一个圆形在最底下
        canvas.drawCircle(0, 0, centerRadius, centerCirclePaint);
        //中心的bitmap
        canvas.drawBitmap(centerBitmap, null, centerBitmapRectF, centerBitmapPaint);

        canvas.drawCircle(smallCircleX, smallCircleY, smallRadius, smallCirclePaint);
        if (enableSmallCircleColor) {
            // The inner disc is 2 units smaller, leaving a white rim of the outer disc around it.
            canvas.drawCircle(smallCircleX, smallCircleY, smallRadius - getPx(2), innerSmallCirclePaint);
        }
    }

    /**
     * @param w    Current width of this view.
     * @param h    Current height of this view.
     * @param oldw Old width of this view.
     * @param oldh Old height of this view.
     */


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circleX = w / 2;
        circleY = h / 2;
        // Inset keeps both the half stroke and the knob inside the view. For example, a 30 px
        // stroke and a 16 px knob give off = 16, and a 400x300 view then gets wheelRadius 150 - 16
        // = 134.
        int off = Math.round(Math.max(wheelStrokeWidth / 2, smallCircleRadius));
        if (enableSmallCircleColor) {
            //如果小圆圈填色，则适配外边框大小
            wheelRadius = Math.min(circleX, circleY) - off - getPx(3);
        } else {
            wheelRadius = Math.min(circleX, circleY) - off;
        }

        // Gives hue 360 - 360 = 0 with the knob at -90 degrees, the top of the ring, where the red
        // gradient start is.
        calculateColor(360);
        calculatePointerPosition(0 + offsetDegree);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are taken relative to the center, so d is the touch's distance from it.
        float x = event.getX() - circleX;
        float y = event.getY() - circleY;
        double d = Math.sqrt(x * x + y * y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The center zone is checked first and wins. Anything else out to 20 units past
                // the ring, including the gap inside it, starts a wheel drag.
                if (d <= centerRadius + getPx(20)) {
                    if (enableSwitch) {
                        //颜色改变
                        centerCirclePaint.setAlpha(80);
                    }
                    mPressInCenter = true;
                    invalidate();
                } else if (d <= wheelRadius + getPx(20)) {
                    mPressInWheel = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPressInWheel) {
                    // atan2 gives -180 to 180 with y pointing down, so 0 is the right side and -90
                    // the top. Adding 90 lines it up with the rotated gradient: the top gives
                    // calculateColor(0) and hue 360, the right gives hue 270, and the bottom gives
                    // 180.
                    int degree = (int) (Math.atan2(y, x) * 180 / Math.PI);
                    calculateColor(degree + 90);
                    calculatePointerPosition(degree);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // The hue is reported once here, on UP or CANCEL, and not during moves.
            case MotionEvent.ACTION_UP:
                if (mPressInWheel) {
                    if (colorListener != null) {
                        colorListener.hueColorChange(hColor);
                    }
                    mPressInWheel = false;
                }
                if (mPressInCenter) {
                    // Only a real UP that is still inside the center zone fires onCloseLight; a
                    // CANCEL, or sliding out of the zone, just restores the circle.
                    if (event.getAction() == MotionEvent.ACTION_UP && d <= centerRadius + getPx(20)) {
                        //如果抬起的时候还在按钮处，则触发switch
                        if (colorListener != null && enableSwitch) {
                            colorListener.onCloseLight();
                        }
                    }
                    if (enableSwitch) {
                        //颜色改变
                        centerCirclePaint.setAlpha(0);
                    }
                    mPressInCenter = false;
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * SRC_IN keeps the source's alpha and replaces its color, so the result is the image's shape
     * filled with tintColor. A new bitmap of the same size and config is returned on each call,
     * and null returns null.
     */
    public static Bitmap tintBitmap(Bitmap inBitmap, int tintColor) {
        if (inBitmap == null) {
            return null;
        }
        Bitmap outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), inBitmap.getConfig());
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(inBitmap, 0, 0, paint);
        return outBitmap;
    }

    /**
     * @param degree angle in degrees; negative values are wrapped by adding 360
     */
    private void calculateColor(int degree) {
        // For example, degree -30 wraps to 330 and gives hue 30, while degree 90 gives 270.
        hColor = 360 - (degree < 0 ? degree + 360 : degree);
        Log.d(TAG, "hColor: " + hColor);
        refreshColor();
    }

    /**
     * The center circle keeps its own alpha, so a pressed or released look survives a hue change.
     * The diffuse image is re-tinted from its previous tinted copy, which works because SRC_IN
     * reads only the alpha.
     */
    private void refreshColor() {
        mCurrentColor = Color.HSVToColor(new float[]{hColor, sColor, vColor});
        centerCirclePaint.setColor((mCurrentColor & 0x00FFFFFF) | (centerCirclePaint.getAlpha() << 24));
        diffusePaint.setColor(mCurrentColor);
        diffuseBitmap = tintBitmap(diffuseBitmap, mCurrentColor);

        if (enableSmallCircleColor) {
            innerSmallCirclePaint.setColor(mCurrentColor);
        }
    }

    /**
     * Accepts text such as "[10, 20, 30]" and splits it on commas with optional spaces. Only the
     * hue of that color is applied, through sethColor; saturation and value are logged but not
     * set. Fewer than three parts returns silently, and a non-numeric part makes parseInt throw
     * NumberFormatException.
     */
    public void setColorRGB(String rgb) {
        if (TextUtils.isEmpty(rgb)) {
            return;
        }
        //在[10,20,30]中找到  10,20,30
        rgb = rgb.replaceAll("\\[", "").replaceAll("]", "").trim();
        String[] rgbArray = rgb.split("\\s*,\\s*");
        if (rgbArray.length < 3) {
            return;
        }
        int color = Color.rgb(Integer.parseInt(rgbArray[0]),
                Integer.parseInt(rgbArray[1]),
                Integer.parseInt(rgbArray[2]));
        Log.d(TAG, "setColorRGB:[" + rgbArray[0] + "," + rgbArray[1] + "," + rgbArray[2] + "]");
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        //h[0-360] s[0-1] v[0-1];
        Log.d(TAG, "setColorRGB:h->" + hsv[0] + ",s->" + hsv[1] + ",v->" + hsv[2]);
        sethColor((int) hsv[0]);
    }

    /**
     * Extracts the channels from the packed ARGB value, so full red gives "[255,0,0]". It reports
     * "[0,0,0]" until refreshColor has run once.
     */
    public String getColorRGB() {
        int color = mCurrentColor;
        float red = (color >> 16) & 0xFF;
        float green = (color >> 8) & 0xFF;
        float blue = (color) & 0xFF;
        Log.d(TAG, "getColorRGB:[" + red + "," + green + "," + blue + "]");
        return "[" + (int) red + "," + (int) green + "," + (int) blue + "]";
    }

    /**
     * Places the knob on the ring at the given angle in a frame where y grows downward (0 is
     * right, 90 bottom, -90 top), and truncates the result to whole pixels.
     */
    private void calculatePointerPosition(float degree) {
        double realX = Math.toRadians(degree);
        Log.d(TAG, "realX: " + realX);
        smallCircleX = (int) (wheelRadius * Math.cos(realX));
        smallCircleY = (int) (wheelRadius * Math.sin(realX));
        Log.d(TAG, "smallCircleX: " + smallCircleX + ",smallCircleY" + smallCircleY);
    }

    /**
     * Scales a value through DensityUtil.dip2px using this view's context.
     */
    private int getPx(float dimension) {
        return DensityUtil.dip2px(getContext(), dimension);
    }

    /**
     * hueColorChange receives hColor when a wheel press ends, and onCloseLight fires on a center
     * tap while the switch is enabled.
     */
    public interface IColorListener {

        //色相发生改变
        void hueColorChange(int hColor);

        //关闭
        void onCloseLight();

    }

    public void setColorListener(IColorListener colorListener) {
        this.colorListener = colorListener;
    }
}
