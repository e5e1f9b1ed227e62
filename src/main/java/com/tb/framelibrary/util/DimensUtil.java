/*
 * Reads a dimension through the design library and truncates the returned value to an int, so 12.7
 * becomes 12.
 */
package com.tb.framelibrary.util;

/**
 * Dimens工具类
 */
public class DimensUtil {

    public static int getDimensValue(int dimensId) {
        return (int) com.tb.design.library.tbUtil.DimensUtil.INSTANCE.getDimensValue(dimensId);
    }
}
