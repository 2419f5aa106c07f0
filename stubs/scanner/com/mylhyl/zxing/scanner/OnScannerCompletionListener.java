/*
 * Stand-in for the zxing scanner view (a camera device; not served): the scan result listener.
 */
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {

    void onScannerCompletion(Result result, ParsedResult parsedResult, Bitmap barcode);
}
