/*
 * Activity that acts as presenter for the QR scan screen and returns a code to whoever started it.
 * The code can come from ScanView's scanner or from InputActivity's "data" extra. Either way it
 * goes through onScanResult, which sets RESULT_OK with the text under "data" and finishes. The
 * torch flag is kept here, and the view is told the new value on every toggle.
 */
package com.dorvavio.smartbike.mvp.block.scan;

import android.content.Intent;
import android.os.Bundle;

import com.dorvavio.smartbike.mvp.block.input.InputActivity;
import com.xq.androidfaster.util.tools.BundleUtil;
import com.xq.androidfaster.util.tools.IDUtils;
import com.xq.androidfaster.util.tools.PermissionUtils;
import com.xq.customfaster.base.base.CustomBaseActivity;

import java.util.List;

public class ScanActivity extends CustomBaseActivity<IScanView> implements IScanPresenter {

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        //请求摄像头权限
        PermissionUtils.permission("android.permission-group.CAMERA").callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
            }

        }).request();
    }

    @Override
    protected IScanView createBindView() {
        return new ScanView(this);
    }

    /**
     * Request code that marks results coming back from InputActivity.
     */
    private static final int REQUESTCODE_INPUT= IDUtils.getId();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUESTCODE_INPUT){
            // A null intent, such as when input is backed out of, leaves the user on the scan
            // screen.
            if(data==null){
                return;
            }
            // Manual input goes through the same path as a scan, so this activity finishes with
            // that text.
            onScanResult(data.getExtras().getString("data"));

        }
    }

    @Override
    public void toInput() {
        startActivityForResult(new Intent(getContext(),InputActivity.class),REQUESTCODE_INPUT);
    }

    @Override
    public void onScanResult(String result) {
        Intent intent=new Intent();
        intent.putExtras(new BundleUtil.Builder().putString("data",result).build());
        setResult(RESULT_OK,intent);
        finish();
    }

    private boolean isLight;

    @Override
    public void changeLightState() {
        // isLight starts false, so the first toggle turns the light on, the second turns it off,
        // and so on.
        isLight=!isLight;
        getBindView().changeLightState(isLight);
    }


}
