// Stand-in for yzq zxing: small working replacement, written from this app's calls.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/** Scanner settings passed to CaptureActivity as the "zxingConfig" extra. */
public class ZxingConfig implements Serializable {
    private boolean playBeep = true, shake, decodeBarCode = true;
    private int reactColor;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public int getReactColor() {
        return reactColor;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    /** The whole picture is always searched, so this changes nothing. */
    public void setFullScreenScan(boolean fullScreenScan) {
    }
}
