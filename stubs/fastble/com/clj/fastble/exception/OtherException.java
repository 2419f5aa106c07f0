/*
 * Plain stand-in for FastBle (not served): a failure that is not the radio's.
 */
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(description);
    }
}
