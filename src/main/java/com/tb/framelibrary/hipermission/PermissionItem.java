/*
 * Record of one runtime permission: the system permission string that is checked and requested,
 * the display name listed in the explanation dialog, and an icon resource id.
 */
package com.tb.framelibrary.hipermission;

/**
 * 一项动态权限：权限名、显示名称、图标
 */
public class PermissionItem {

    public String permission;
    public String permissionName;
    public int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
