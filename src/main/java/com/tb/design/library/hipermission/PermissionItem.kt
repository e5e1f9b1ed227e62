package com.tb.design.library.hipermission

/**
 * 一项动态权限：权限名、显示名称、图标
 */
class PermissionItem(var permission: String, var permissionName: String, var permissionIconRes: Int)
