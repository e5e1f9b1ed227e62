/*
 * Holds permission names as string constants so code can refer to them without repeating the
 * literals; the nested permission class groups the four names.
 */
package com.quaderix.zjyxC;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="cn.rongcloud.im.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.quaderix.zjyxC.permission.JPUSH_MESSAGE";
        public static final String MESSAGE="cn.rongcloud.im.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE="cn.rongcloud.im.permission.MIPUSH_RECEIVE";
    }
}
