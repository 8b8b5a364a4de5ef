/*
 * A siren button with a seconds countdown. Tapping the main button asks the PlayControlImp to
 * start the siren. The duration is then passed in through startShowSirenTimeView, which hides the
 * button, shows rl_siren_time and runs a TimeCount that rewrites tv_siren_time once per second.
 * When the countdown finishes, or a non-positive duration arrives, the button comes back and the
 * countdown area is hidden. Tapping the countdown area asks the implementation to close the siren.
 * The only timer state is the shared mTimeCount.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.R;

public class SirenView extends BasePlayControlView {

    private TextView tv_siren_time;

    private View rl_siren_time;

    /**
     * The countdown currently running, if any. It is replaced on each new start so that only one
     * timer drives the views.
     */
    TimeCount mTimeCount;

    public SirenView(Context context, ViewStyle viewType, PlayControlImp playControlImp, int index) {
        super(context, "SirenView", viewType, playControlImp, index);
        initView();
    }

    private void initView() {
        tv_siren_time = findViewById(R.id.tv_siren_time);
        rl_siren_time = findViewById(R.id.rl_siren_time);
        // Starts disabled; a disabled TextView does not fire its click listener, so
        // setSirenView(true) is needed before taps reach startSiren.
        setSirenView(false);
        tvPlayControl.setOnClickListener((View view) -> {
            if(getPlayControlImp() !=null){
                getPlayControlImp().startSiren();
            }
        });
        rl_siren_time.setOnClickListener((View view) -> {
            if(getPlayControlImp() !=null){
                getPlayControlImp().onCloseSirenClick();
            }
        });


    }


    public void setSirenView(boolean enable) {
        tvPlayControl.setEnabled(enable);
        tvPlayControl.setText(getContext().getString(R.string.device_flight_siren));
        // Both style branches load ic_siren_p, so the view style does not change the icon here.
        if (this.getViewStyleType() == ViewStyle.NORMAL) {
            Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.ic_siren_p);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }else {
            Drawable drawablew=getContext().getResources().getDrawable(R.drawable.ic_siren_p);
            tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawablew, null, null);
        }
    }

    /**
     * mProgress is a duration in seconds. For example, 30 builds a TimeCount of 30000 ms that
     * ticks every 1000 ms.
     */
    public void startShowSirenTimeView(int mProgress) {
        if (tv_siren_time != null &&  !tv_siren_time.isEnabled()) {
            tv_siren_time.setEnabled(true);
        }
        // Zero or negative means there is no countdown to show: the button is restored and the
        // method returns before any timer is created.
        if (mProgress <= 0) {
            tv_siren_time.setEnabled(false);
            tvPlayControl.setEnabled(true);
            rl_siren_time.setVisibility(GONE);
            tvPlayControl.setVisibility(VISIBLE);
            return;
        }
        // Cancelling first stops an older timer's onTick or onFinish from overwriting the new
        // count or bringing the button back early.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }

        tvPlayControl.setEnabled(false);

        mTimeCount = new TimeCount(mProgress * 1000, 1000);
        tvPlayControl.setVisibility(GONE);
        rl_siren_time.setVisibility(VISIBLE);
        // Shows the full value at once. The first onTick usually arrives with slightly less time
        // left, so it truncates to one less, e.g. 29999 / 1000 = 29.
        tv_siren_time.setText(mProgress + "");
        tv_siren_time.setEnabled(true);
        mTimeCount.start();

    }


    /**
     * An inner class, so its callbacks reach the enclosing view's tv_siren_time, rl_siren_time and
     * tvPlayControl directly.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    总计会回调的时间，也就是从开始计时到时间结束的毫秒数。
         * @param countDownInterval 间隔回调的时间，也就是间隔多少毫秒回调一次方法onTick()
         *                          millisInFuture  The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         *                          countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Leaves the same layout as the mProgress <= 0 path: button visible and enabled,
            // countdown area gone.
            tv_siren_time.setEnabled(false);
            tvPlayControl.setVisibility(VISIBLE);
            rl_siren_time.setVisibility(GONE);
            tvPlayControl.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_siren_time.setEnabled(false);
            // Integer division truncates, so 2500 ms remaining is shown as 2.
            int skipTime = (int) (millisUntilFinished / 1000);
            tv_siren_time.setText(String.valueOf(skipTime));
        }
    }

}
