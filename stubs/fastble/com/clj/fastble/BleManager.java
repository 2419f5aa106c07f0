/*
 * Plain stand-in for FastBle (a BLE device; not served): reports what Android's Bluetooth
 * adapter says; no lock is within reach here, so scans find nothing and device calls fail.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.pm.PackageManager;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one shared instance; unlike FastBle, the settings calls ignore their arguments, and scan,
 * connect, indicate and write finish at once with no device or a failure callback.
 */
public class BleManager {

    private static final BleManager instance = new BleManager();
    private Application context;

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager setOperateTimeout(int time) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
    }

    public boolean isSupportBle() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void enableBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.enable();
        }
    }

    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>();
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        return null;
    }

    /**
     * FastBle reports each found device through onScanning; this stub never calls it and ends with
     * an empty list.
     */
    public void scan(BleScanCallback callback) {
        callback.onScanStarted(true);
        callback.onScanFinished(new ArrayList<BleDevice>());
    }

    public void cancelScan() {
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onConnectFail(device, new OtherException("No device"));
    }

    public void indicate(BleDevice device, String serviceUuid, String characteristicUuid, BleIndicateCallback callback) {
        callback.onIndicateFailure(new OtherException("No device"));
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        callback.onWriteFailure(new OtherException("No device"));
    }

    public void disconnect(BleDevice device) {
    }

    public void disconnectAllDevice() {
    }

    public void destroy() {
    }
}
