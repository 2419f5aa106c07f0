/*
 * Scan screen UI under a dark-styled toolbar. It looks up the scanner and control views, sets up
 * the toolbar and scanner drawing, and passes taps and decoded codes to the presenter. The scanner
 * is resumed and paused with the screen. A completed scan with a null result shows a failure
 * toast; any other result sends its text to presenter.onScanResult, which ends the screen. The
 * torch label and the scanner light both follow the boolean the presenter passes to
 * changeLightState.
 */
package com.dorvavio.smartbike.mvp.block.scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.dorvavio.smartbike.R;
import com.xq.androidfaster.base.base.TopContainer;
import com.xq.androidfaster.util.tools.ToastUtils;
import com.xq.customfaster.base.base.CustomBaseView;

@TopContainer
public class ScanView extends CustomBaseView<IScanPresenter> implements IScanView {
    public ScanView(IScanPresenter presenter) {
        super(presenter);
    }

    @Override
    protected boolean isLightStyle() {
        return false;
    }

    private TextView tv_light;

    private TextView tv_input;

    private ImageView iv_light;

    private ImageView iv_input;

    private ScannerView scannerView;

    @Override
    public int getToolbarBackgroundColor() {
        return getContext().getResources().getColor(R.color.scanBackground);
    }

    @Override
    public int getToolbarWidgetColor() {
        return getContext().getResources().getColor(R.color.colorWidely);
    }

    @Override
    public void afterOnCreate(Bundle savedInstanceState) {
        super.afterOnCreate(savedInstanceState);
        // Must run first, because the init methods below dereference the fields it fills.
        findView();
        {
            // The toolbar title reuses the same scan prompt string that the scanner draws.
            initToolbar(getString(R.string.scan_qr));
        }
        initscannerView();
        initiv_light();
        initiv_input();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Keeps the scanner in step with the screen: it restarts on resume and stops in onPause.
        scannerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.onPause();
    }

    private void initiv_input() {
        iv_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the choice of manual entry to the presenter, which opens InputActivity for
                // a result.
                presenter.toInput();
            }
        });
    }

    private void initiv_light() {
        iv_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view keeps no torch state; the presenter flips it and calls changeLightState
                // back.
                presenter.changeLightState();
            }
        });
    }

    private void findView() {

        // Each view is looked up by id in activity_scan, and a missing id would leave its field
        // null.
        scannerView =this.<ScannerView>findViewById(R.id.scannerView);

        iv_light =this.<ImageView>findViewById(R.id.iv_light);

        iv_input=this.<ImageView>findViewById(R.id.iv_input);

        tv_light=this.<TextView>findViewById(R.id.tv_light);

        tv_input=this.<TextView>findViewById(R.id.tv_input);
    }

    private void initscannerView() {
        //设置激光的颜色
        scannerView.setLaserColor(getContext().getResources().getColor(R.color.colorPrimary));

        // Draws the scan prompt text over the camera preview in colorWidely.
        scannerView.setDrawText(getString(R.string.scan_qr), 17, getContext().getResources().getColor(R.color.colorWidely), true, 40);
                    scannerView.setLaserFrameBoundColor(getContext().getResources().getColor(R.color.colorPrimary));
        scannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result result, ParsedResult parsedResult, Bitmap barcode) {
                // A null result counts as a failed scan, which shows a short toast and leaves the
                // scanner on screen.
                if (result==null){
                    ToastUtils.showShort(getString(R.string.scan_fail));
                }else {
                    // Only the decoded text is passed on; the parsed result and the barcode bitmap
                    // are dropped.
                    presenter.onScanResult(result.getText());
                }
            }
        });
    }

    @Override
    public void changeLightState(boolean lightState) {
        // The label shows the open or closed torch text to match the state just set.
        if(lightState){
            tv_light.setText(getString(R.string.flashlight_open));
        }else {
            tv_light.setText(getString(R.string.flashlight_close));
        }
        // The same flag switches the scanner's light, so the label and the light always change
        // together.
        scannerView.toggleLight(lightState);
    }
}
