/*
 * Runtime permission helper used fluently: create it, set title, message, color and the permission
 * list, then call checkMutiPermission. That call skips permissions already granted and finishes at
 * once if none remain; otherwise a dialog lists the missing ones. Confirming adds a headless
 * RequestFragment that asks the system and reports each grant or denial, then onFinish or onClose.
 * Declining calls onClose without asking the system.
 */
package com.tb.framelibrary.hipermission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请：先说明需要的权限，再向系统申请，结果回调 PermissionCallback
 */
public class HiPermission {

    private final Context context;
    private String title;
    private String msg;
    private int filterColor;
    /**
     * Defaults to an empty list, so a check with no permissions set goes straight to onFinish.
     */
    private List<PermissionItem> permissions = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
        return this;
    }

    public HiPermission filterColor(int filterColor) {
        this.filterColor = filterColor;
        return this;
    }

    /**
     * 说明框使用系统对话框样式
     */
    public HiPermission style(int style) {
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<PermissionItem> needed = new ArrayList<>();
        // The message comes first, then each missing permission's display name on its own line; a
        // null message starts the text empty.
        StringBuilder names = new StringBuilder(msg == null ? "" : msg);
        for (PermissionItem item : permissions) {
            if (ContextCompat.checkSelfPermission(context, item.permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(item);
                names.append("\n").append(item.permissionName);
            }
        }
        if (needed.isEmpty()) {
            callback.onFinish();
            return;
        }
        // Not cancelable, so back or outside taps cannot dismiss it and the user must pick one of
        // the two buttons.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(names)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request(needed, callback);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callback.onClose();
                    }
                })
                .show();
        // The button exists only after show has run, so the color is applied afterwards; zero
        // means no color was set.
        if (filterColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(filterColor);
        }
    }

    /**
     * The context must be a FragmentActivity or the cast throws. commitNow attaches the fragment
     * synchronously so it can request permissions right away; request code 1 is not checked in the
     * result.
     */
    private void request(List<PermissionItem> needed, PermissionCallback callback) {
        String[] names = new String[needed.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = needed.get(i).permission;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "HiPermission").commitNow();
        fragment.requestPermissions(names, 1);
    }

    /**
     * 接收系统的权限申请结果
     */
    public static class RequestFragment extends Fragment {

        private PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as when the request is interrupted, leaves all false and ends in
            // onClose. Example: two permissions with the second denied gives onGuarantee, onDeny,
            // then onClose.
            boolean all = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(permissions[i], i);
                } else {
                    all = false;
                    callback.onDeny(permissions[i], i);
                }
            }
            // The fragment removes itself before the final callback; commitAllowingStateLoss lets
            // this run even after the activity saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (all) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        }
    }
}
