/*
 * Wraps the FastBle BleManager singleton for scanning, connecting, notification and chunked
 * writes, turning each asynchronous BLE step into an RxJava observable. enableNotify runs the
 * notify request on a new thread, retries it once on error, reports the outcome on the main thread
 * and passes reassembled messages to the caller. write sends the chunks of a BlePacket one after
 * another, each with its own retry policy and the whole sequence retried once, and reports a
 * single result on the main thread.
 */
package com.fenrofen.sdk.ble;

import android.app.Application;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class FenrofenBle {

    public static final int TRANSFER_SIZE = 300;

    /**
     * 初始化蓝牙连接，加载所需资源
     * @param application 上下文
     */
    public static void init(Application application) {
        // Every other method goes through the BleManager singleton, which is initialised here with
        // the application.
        BleManager.getInstance().init(application);
    }

    /**
     * 开始蓝牙连接
     * @param filterName 蓝牙设备名称前缀
     * @param scanAndConnectCallback 连接回调接口
     */
    public static void connect(String filterName, BleScanAndConnectCallback scanAndConnectCallback) {
        // The scan rule filters by device name with FastBle's fuzzy flag set and turns on
        // auto-connect; the rule is global to BleManager, so each call replaces the previous one
        // before scanAndConnect starts.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, filterName)
                .setAutoConnect(true).build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scanAndConnect(scanAndConnectCallback);
    }

    /**
     * 主动断开蓝牙连接
     * @param bleDevice 蓝牙设备
     */
    public static void disconnect(BleDevice bleDevice) {
        BleManager.getInstance().disconnect(bleDevice);
    }

    /**
     * 开始接收蓝牙传输数据
     * @param bleDevice 蓝牙设备
     * @param serviceUuid 服务 uuid
     * @param characteristicUuid 读取数据指令 uuid
     * @param callback 数据读取失败或成功回调
     */
    public static void enableNotify(BleDevice bleDevice, String serviceUuid, String characteristicUuid,
                             BleNotifyCallback callback) {
        // Uses protocol version 0 for reassembling incoming data.
        enableNotify(bleDevice, serviceUuid, characteristicUuid, 0, callback);
    }

    /**
     * 监听蓝牙传输数据，交给解析器处理后回调给业务层
     * @param bleDevice 蓝牙设备
     * @param serviceUuid 服务uuid
     * @param characteristicUuid 读取数据指令uuid
     * @param protocolVersion 协议版本，用来接收数据
     * @param callback 数据读取失败或成功回调
     */
    public static void enableNotify(BleDevice bleDevice, String serviceUuid, String characteristicUuid,
                                    int protocolVersion, BleNotifyCallback callback) {
        // Each call gets its own parser instance, shared by every notification of this
        // subscription.
        FenrofenBleTransProtocol.Parser parser = new FenrofenBleTransProtocol.Parser(protocolVersion);
        InnerRxNotifyCallback notifyCallback = new InnerRxNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                // The parser reassembles the device's packets, and the caller gets each whole message.
                byte[] message = parser.parseData(data);
                if (message != null) callback.onCharacteristicChanged(message);
            }
        };
        // Converts the Rx result into the BleNotifyCallback's success or failure; on failure only
        // the message survives, wrapped in a FastBle OtherException.
        FenrofenBleOpCallback opCallback = new FenrofenBleOpCallback() {
            @Override
            public void onSuccess() {
                callback.onNotifySuccess();
            }

            @Override
            public void onFail(int statusCode, String reason) {
                callback.onNotifyFailure(new OtherException(reason));
            }
        };
        // The emitter is attached before notify is called, so the callbacks below find the current
        // emitter; on retry the task runs again with a fresh emitter.
        TaskCallback1 task = (emitter) -> {
            notifyCallback.setEmitter(emitter);
            BleManager.getInstance().notify(bleDevice, serviceUuid, characteristicUuid, notifyCallback);
        };
        doRetryWhenError(task, opCallback);
    }

    /**
     * 停止数据接收监听
     * @param bleDevice 蓝牙设备
     * @param serviceUuid 服务uuid
     * @param characteristicUuid 读取数据指令uuid
     */
    public static void disableNotify(BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        BleManager.getInstance().stopNotify(bleDevice, serviceUuid, characteristicUuid);
    }

    /**
     * 蓝牙写入数据
     * @param bleDevice 蓝牙设备
     * @param serviceUuid 服务uuid
     * @param characteristicUuid 写入数据指令uuid
     * @param blePacket 传输数据
     * @param callback 传输数据成功或失败回调
     * @return 执行事件Disposable
     */
    public static Disposable write(BleDevice bleDevice, String serviceUuid, String characteristicUuid,
                                BlePacket blePacket, FenrofenBleOpCallback callback) {
        // A null packet, a null list or an empty list fails at once with code -1 and no
        // disposable.
        if (blePacket == null || blePacket.getDataList() == null || blePacket.getDataList().isEmpty()) {
            callback.onFail(-1, "write data empty");
            return null;
        }
        List<byte[]> list = blePacket.getDataList();
        // One write callback serves every chunk; this works because chunks are written one at a
        // time, each setting its own emitter before its write.
        InnerRxWriteCallback writeCallback = new InnerRxWriteCallback();
        return writeWithRetry(list, (emitter, dataList) -> {
            writeCallback.setEmitter(emitter);
            // The false split flag makes BleManager send each chunk as given, since BlePacket has
            // already sized them.
            BleManager.getInstance().write(bleDevice, serviceUuid, characteristicUuid, dataList, false, writeCallback);
        }, callback);
    }

    /**
     * 任务指令失败重试
     * @param callback 指令执行回调
     * @param opCallback 成功或失败回调
     * @return 执行事件Disposable
     */
    private static Disposable doRetryWhenError(TaskCallback1 callback, FenrofenBleOpCallback opCallback) {
        // Runs the task on a new thread, resubscribes once if it errors (so the task may run
        // twice), and delivers onSuccess for each emitted item or onFail with code -1 on the main
        // thread; the notify path emits one item, so onSuccess fires once.
        return Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        callback.doTask(emitter);
                    }
                })
                .retry(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        opCallback.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        opCallback.onFail(-1, throwable.getMessage());
                    }
                });
    }

    /**
     * 蓝牙传输数据发送
     * @param dataList 传输数据
     * @param task 发送数据指令
     * @param opCallback 成功或失败回调
     * @return 执行事件Disposable
     */
    private static Disposable writeWithRetry(List<byte[]> dataList, TaskCallback task, FenrofenBleOpCallback opCallback) {
        // Each chunk becomes its own observable with a RetryWithDelay(1, 1000) policy, and concat
        // subscribes to the next only after the previous one completes; collect waits for all
        // chunks, so success is reported once. If a chunk still fails, the outer retry(1) restarts
        // from the first chunk: for chunks A, B, C where B keeps failing, the second attempt
        // resends A before B fails again and onFail(-1, message) is called.
        return Observable.just(dataList)
                .concatMap((Function<List<byte[]>, ObservableSource<byte[]>>) list -> {
                    List<Observable<byte[]>> observableList = new ArrayList<>();
                    for (byte[] bytes : list) {
                        Observable<byte[]> observable = Observable.create((ObservableOnSubscribe<byte[]>) emitter -> {
                            task.doTask(emitter, bytes);
                        }).retryWhen(new RetryWithDelay(1, 1000));
                        observableList.add(observable);
                    }
                    // The writes themselves are subscribed on a new thread; results move to the
                    // main thread further down.
                    return Observable.concat(observableList).subscribeOn(Schedulers.newThread());
                })
                .collect((Callable<ArrayList<byte[]>>) ArrayList::new, List::add)
                .retry(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {
                    BleLog.log("write: all ok! ");
                    opCallback.onSuccess();
                }, (throwable) -> {
                    BleLog.log("write: ERROR. " + throwable.getMessage());
                    opCallback.onFail(-1, throwable.getMessage());
                });
    }

    /**
     * Adapts BleManager's notify result to the current emitter; subclasses handle incoming data in
     * onCharacteristicChanged.
     */
    private abstract static class InnerRxNotifyCallback extends BleNotifyCallback {

        private ObservableEmitter<Object> emitter;

        /**
         * A fixed item emitted only to signal success; its value is never read.
         */
        private final Object signal = new Object();

        public void setEmitter(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNotifySuccess() {
            if (!emitter.isDisposed()) {
                emitter.onNext(signal);
                emitter.onComplete();
            }
        }

        @Override
        public void onNotifyFailure(BleException e) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable(e.getDescription()));
                emitter.onComplete();
            }
        }
    }

    /**
     * Turns each BleManager write result into one item or an error on the emitter of the chunk
     * being written.
     */
    private static class InnerRxWriteCallback extends BleWriteCallback {

        private ObservableEmitter<byte[]> emitter;

        public void setEmitter(ObservableEmitter<byte[]> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            if (!emitter.isDisposed()) {
                emitter.onNext(justWrite);
                emitter.onComplete();
            }
        }

        @Override
        public void onWriteFailure(BleException exception) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Throwable(exception.getDescription()));
                emitter.onComplete();
            }
        }
    }

    /**
     * The first task shape starts a one-shot operation on an emitter; the one below writes one
     * chunk and reports on its emitter.
     */
    private interface TaskCallback1 {
        void doTask(ObservableEmitter<Object> emitter);
    }
    private interface TaskCallback {
        void doTask(ObservableEmitter<byte[]> emitter, byte[] bytes);
    }

}
