package com.quaderix.zjyxC.Tool;

/**
 * 字符串判断
 */
public class TextUtilNull {

    /**
     * @return true 表示有内容（不为 null 且不为空串）
     */
    public static boolean hasText(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
