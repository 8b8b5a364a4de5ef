/*
 * Keeps the app in the foreground with an ongoing notification while keep-alive is on, and handles
 * the request to exit the app. onCreate sets the static isStart flag and calls startForeground
 * with a notification that opens SplashActivity. startFrontService starts the service only while
 * isStart is false. stopFrontService disposes the static container, stops the service and resets
 * the flag. A start intent whose flags are exactly FLAG_ACTIVITY_NEW_TASK is treated as an exit
 * request instead of a normal start.
 */
package com.dormelin.weeye.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.util.KeepUtils;
import com.dormelin.weeye.R;
import com.dormelin.weeye.SplashActivity;

import io.reactivex.disposables.CompositeDisposable;

public class FrontService extends Service {
    private static final int FOREGROUNDID = 4112;
    private RxBus rxBus;
    private static CompositeDisposable compositeDisposable;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Set in onCreate and reset only in stopFrontService, so a start call made between those two
     * is skipped.
     */
    private static boolean isStart;

    @Override
    public void onCreate() {
        super.onCreate();
        isStart = true;
        rxBus = RxBus.getInstance();
        compositeDisposable = new CompositeDisposable();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        NotificationCompat.Builder builder = getNotificationBuilder();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            builder.setGroup("FrontService").setGroupSummary(false);

        // Android 12 and later require a mutability flag; before that, no flags are passed.
        int pendingIntentFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            pendingIntentFlag = 0;
        }
        // Called in onCreate because a service started with startForegroundService must enter the
        // foreground shortly afterwards.
        startForeground(FOREGROUNDID, builder.setContentIntent(PendingIntent.getActivity(this, 0, intent,
                pendingIntentFlag)).setSmallIcon(getApplicationInfo().icon)
                .setColor(getResources().getColor(R.color.color_main))
                .setSound(null).setContentText(getString(R.string.com_keep_msg_open))
                .build());
    }

    private NotificationCompat.Builder getNotificationBuilder() {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ID is the class's simple name. Creating it again with the same ID on
            // each onCreate is allowed and does not make a duplicate.
            NotificationChannel channel = new NotificationChannel(FrontService.class.getSimpleName(),
                    getText(R.string.android_app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(false);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, FrontService.class.getSimpleName());
        } else {
            builder = new NotificationCompat.Builder(this);
        }
        return builder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Exact equality means any additional flag on the intent turns it into a normal start. On
        // this path the service stops itself. With keep-alive off, BellCallService's subscriptions
        // are cleared, that service is stopped and the process exits at once, so exitApp runs only
        // when keep-alive is on.
        if (intent != null && intent.getFlags() == Intent.FLAG_ACTIVITY_NEW_TASK) {
            stopFrontService(getApplicationContext());

            if (!KeepUtils.isKeepAlive()) {
                BellCallService.clearDisposable();
                stopService(new Intent(this, BellCallService.class));
                System.exit(0);
            }
            FenrofenApplication.getInstance().exitApp(0);
            return Service.START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static void startFrontService(Context ctx) {
        // From Android 8.0 the service is started with startForegroundService, which obliges
        // onCreate to call startForeground.
        if (!isStart) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ctx.startForegroundService(new Intent(ctx, FrontService.class));
            else
                ctx.startService(new Intent(ctx, FrontService.class));
        }
    }

    public static void stopFrontService(Context ctx) {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
        ctx.stopService(new Intent(ctx, FrontService.class));
        isStart = false;
    }
}
