/*
 * Wraps the BleManager singleton to check GPS and Bluetooth state and to send one encrypted
 * instruction to a device identified by its MAC address without colons. controlDeivce reuses a
 * matching connected device, or else scans, stops at the first match and connects. It then runs
 * reallyControlDevice, which asks for indications on the read characteristic before writing the
 * AES-encrypted instruction to the write characteristic. Results arrive only through
 * OnControlDeivceCallback: failures call onFailure then onFinish with false, and each decrypted
 * reply calls onFinish with its hex string and true.
 */
package com.dorvavio.smartbike.mvp.model;

import android.annotation.TargetApi;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.utils.HexUtil;
import com.dorvavio.smartbike.App;

import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 蓝牙 操作类
 */

public class BluethDao {

    private BluethDao() {
    }

    /**
     * Built when the class loads. The class keeps no other fields, so connection state is whatever
     * BleManager tracks.
     */
    private static BluethDao bluethDao = new BluethDao();

    public static BluethDao getInstance() {
        return bluethDao;
    }

    /**
     * 获取GPS开启或跳转请求。
     */
    public Intent getGPSIntent() {
        // Returns null when no action is needed, either below Android M or when GPS is already on.
        // Otherwise it returns an intent for the system location settings screen, so callers must
        // check for null before starting it.
        Intent gpsIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isOpenGPS()) {
            gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        }
        return gpsIntent;
    }


    /*======================bluetooth protocol================*/
    public boolean isOpenGPS() {
        LocationManager locationManager
                = (LocationManager) getApp().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        boolean b_gps = false, b_network = false;
        // A missing location service counts as GPS off.
        if (locationManager == null) {
            return false;
        }
        b_gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        b_network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // The result is true exactly when the GPS provider is enabled.
        if (b_gps) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSupportBlueth(){
        if (BleManager.getInstance().isSupportBle()) {
            return true;
        } else {
            return false;
        }
    }

    public void openBlueth(){
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
        }
    }

    public boolean isOpenBlueth(){
        return BleManager.getInstance().isBlueEnable();
    }

    public void disconnectDevice(BleDevice bleDevice){
        BleManager.getInstance().disconnect(bleDevice);
    }

    /**
     * Every connected device is dropped first, then BleManager itself is destroyed.
     */
    public void destory(){
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    public void controlDeivce(String deviceID, OnControlDeivceCallback callback){
        // Forwards null as the instruction, which reaches HexUtil.hexStringToBytes in
        // reallyControlDevice.
        controlDeivce(deviceID, null, callback);
    }

    public void controlDeivce(final String deviceID, final String instruction, final OnControlDeivceCallback callback){
        // Each early exit reports onFailure, then onFinish(null, null, false), and returns before
        // any scan starts.
        if (!isSupportBlueth()){
            callback.onFailure(new OtherException("Can't Support Blueth"));
            callback.onFinish(null,null,false);
            return;
        }
        if (!isOpenBlueth()){
            callback.onFailure(new OtherException("Please Open Your Blueth"));
            callback.onFinish(null,null,false);
            return;
        }
        // Records whether an already connected device matched, which decides whether a scan is
        // needed.
        boolean finish = false;
        List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();
        if (bleDeviceList != null){
            for (BleDevice bleDevice : bleDeviceList){
                // Colons are stripped and case is ignored, so a MAC written with colons matches
                // deviceID given as the same twelve hex digits in either case.
                if (bleDevice.getMac().replaceAll(":","").equalsIgnoreCase(deviceID)){
                    BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
                    finish = true;
                    // The existing connection's gatt is reused, so no scan or new connect happens,
                    // and the loop stops at the first match.
                    reallyControlDevice(bleDevice, gatt, instruction, callback);
                    break;
                }
            }
        }
        if (!finish){
            BleManager.getInstance().scan(new BleScanCallback() {
                // Per-scan flag that lets onScanFinished report a miss only when no scanned device
                // matched.
                boolean isFindScanDevice = false;
                @Override
                public void onScanStarted(boolean success) {
                }

                @Override
                public void onScanning(final BleDevice bleDevice) {
                    if (bleDevice.getMac().replaceAll(":","").equalsIgnoreCase(deviceID)){
                        isFindScanDevice = true;
                        // Scanning is cancelled as soon as the target appears, before connecting.
                        BleManager.getInstance().cancelScan();
                        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                            @Override
                            public void onStartConnect() {
                            }

                            @Override
                            public void onConnectFail(final BleDevice bleDevice, BleException exception) {
                                // A failed connection reports the exception and ends with
                                // onFinish(null, null, false).
                                callback.onFailure(exception);
                                callback.onFinish(null,null,false);
                            }

                            @Override
                            public void onConnectSuccess(final BleDevice bleDevice, final BluetoothGatt gatt, int status) {
                                // The instruction is sent only after the connection succeeds.
                                reallyControlDevice(bleDevice, gatt, instruction, callback);
                            }

                            @Override
                            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                            }
                        });
                    }
                }

                @Override
                public void onScanFinished(List<BleDevice> scanResultList) {
                    // A matched device is handled by the connect callbacks, so only a miss is
                    // reported here.
                    if (!isFindScanDevice){
                        callback.onFailure(new OtherException("Don't Find Device"));
                        callback.onFinish(null,null,false);
                    }
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void reallyControlDevice(final BleDevice bleDevice, final BluetoothGatt gatt, String instruction, final OnControlDeivceCallback callback) {

        // The service and both characteristics must exist. If any is missing, the failure is
        // reported with the device and the connection is dropped.
        BluetoothGattService gattService = gatt.getService(SampleGattAttributes.serverUUID);

        if (gattService == null) {
            callback.onFailure(new OtherException("BluetoothGattService is null"));
            callback.onFinish(bleDevice,null,false);
            disconnectDevice(bleDevice);
            return;
        }

        BluetoothGattCharacteristic readCharacteristic = gattService.getCharacteristic(SampleGattAttributes.readUUID);

        BluetoothGattCharacteristic writeCharacteristic = gattService.getCharacteristic(SampleGattAttributes.writeUUID);

        if (readCharacteristic == null || writeCharacteristic == null) {
            callback.onFailure(new OtherException("BluetoothGattCharacteristic is null"));
            callback.onFinish(bleDevice,null,false);
            disconnectDevice(bleDevice);
            return;
        }
        // Indications are requested before the write so the device's reply can arrive through
        // onCharacteristicChanged.
        BleManager.getInstance().indicate(
                bleDevice,
                SampleGattAttributes.serverUUID.toString(),
                SampleGattAttributes.readUUID.toString(),
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Replies shorter than one 16-byte AES block are ignored, and longer ones
                        // are cut to their first block. For example, a 20-byte packet is decrypted
                        // from bytes 0 to 15 only.
                        if (data == null || data.length < 16) {
                            return;
                        }
                        byte[] temp = new byte[16];
                        System.arraycopy(data, 0, temp, 0, 16);
                        // Success path: the decrypted block goes out as a hex string with finished
                        // true. The connection stays open, and each qualifying indication triggers
                        // another onFinish.
                        callback.onFinish(bleDevice, HexUtil.encodeHexStr(decryptAES(temp, SampleGattAttributes.key), false), true);
                    }
                });

        BleManager.getInstance().write(
                bleDevice,
                SampleGattAttributes.serverUUID.toString(),
                SampleGattAttributes.writeUUID.toString(),
                encryptAES(HexUtil.hexStringToBytes(instruction), SampleGattAttributes.key),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // A write failure reports the exception, finishes with false and
                        // disconnects the device.
                        callback.onFailure(exception);
                        callback.onFinish(bleDevice,null,false);
                        disconnectDevice(bleDevice);
                    }
                });
    }

    /**
     * On success onFinish may fire repeatedly, once per reply of at least 16 bytes. Failure paths
     * call it once, right after onFailure.
     */
    public interface OnControlDeivceCallback{
        /**
         * 发现设备逻辑完毕的回调|
         * @param finished 是否成功找到设备，如果找到设备则返回true
         */
        void onFinish(BleDevice bleDevice, String value, boolean finished);

        /**
         * 扫描逻辑失败的回调
         */
        void onFailure(BleException e);
    }

    /**
     * Protocol constants: one service with a read characteristic used for indications and a write
     * characteristic for commands, plus the key used by encryptAES and decryptAES.
     */
    public static class SampleGattAttributes {

        public static final UUID serverUUID = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"); //设备此模块服务号
        public static final UUID readUUID = UUID.fromString("000036f6-0000-1000-8000-00805f9b34fb"); //设备此模块数据输出
        public static final UUID writeUUID = UUID.fromString("000036f5-0000-1000-8000-00805f9b34fb"); //设备此模块数据输入

        // 获取Token
        public static byte[] gettoken = new byte[]{0x06, 0x01, 0x01, 0x01, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        public static byte[] key = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};// 通讯加密密钥
        public static byte[] password = new byte[]{0x30, 0x30, 0x30, 0x30, 0x30, 0x30};//用户密码

    }

    /**
     * AES in ECB mode without padding. The text must be whole 16-byte blocks and the key 16, 24 or
     * 32 bytes. Any exception, including a bad length, yields null instead of throwing.
     */
    public static byte[] encryptAES(byte[] text, byte[] keyBytes) {
        try {
            SecretKey key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(text);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Inverse of encryptAES under the same key and mode; it returns null on any failure.
     */
    public static byte[] decryptAES(byte[] cipher, byte[] keyBytes) {
        try {
            SecretKey key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher2 = Cipher.getInstance("AES/ECB/NoPadding");
            cipher2.init(Cipher.DECRYPT_MODE, key);
            return cipher2.doFinal(cipher);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Application context from App, used only to reach the location service in isOpenGPS.
     */
    private static Application getApp(){
        return App.getApp();
    }
}
