/*
 * Receives permission results: each grant or denial with its index, then onFinish or onClose.
 */
package com.tb.framelibrary.hipermission;

/**
 * 权限申请结果
 */
public interface PermissionCallback {

    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
