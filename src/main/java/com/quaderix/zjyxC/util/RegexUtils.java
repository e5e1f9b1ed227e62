package com.quaderix.zjyxC.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *   正则表达式工具类
 */
public class RegexUtils {

    /**
     * Static-only utility. The constructor throws even when reached through reflection.
     */
    private RegexUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断输入是否为正则表达式中的特殊字符
     */
    public static boolean isNeedTransform(final CharSequence input) {
        // True only when the whole input is one of these characters, because Pattern.matches needs
        // a full match. e.g. "." gives true, ".." gives false.
        return isMatch("[\\[\\]+?*^.$(){}|\\/]", input);
    }

    /**
     * 判断是否匹配正则表达式
     * @param regex  正则表达式
     * @param input  要匹配的字符序列
     * @return  匹配true, 不匹配或为空false
     */
    public static boolean isMatch(final String regex, final CharSequence input) {
        // Null or empty input returns false before any regex is compiled.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /**
     * 根据正则表达式获取匹配字符串
     * @param regex  正则表达式
     * @param input  要匹配的字符序列
     * @return  输入为null返回null,否则返回所有匹配的字符
     */
    public static List<String> getMatches(final String regex, final CharSequence input) {
        // Collects successive non-overlapping matches. The result is an empty list when nothing
        // matches and null only for null input.
        if (input == null) {
            return null;
        }
        List<String> matches = new ArrayList<String>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    /**
     * 根据正则表达式分离字符串
     * @param input  要分离的字符序列
     * @param regex  正则表达式
     * @return  数组容器
     */
    public static String[] getSplits(final String input, final String regex) {
        if (input == null) {
            return null;
        }
        // String.split drops trailing empty strings, e.g. "a,b,," split on "," gives [a, b].
        return input.split(regex);
    }

    /**
     * 替换正则匹配的第一部分
     * @param input        要替换的字符序列
     * @param regex        正则表达式
     * @param replacement  代替者
     * @return 替换正则匹配的第一部分后的字符串
     */
    public static String getReplaceFirst(final String input, final String regex, final String replacement) {
        if (input == null) {
            return null;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        // replacement is not literal: $n refers to groups and a backslash escapes. Use
        // Matcher.quoteReplacement for plain text; getReplaceAll follows the same rules.
        return matcher.replaceFirst(replacement);
    }

    /**
     * 替换所有正则匹配的部分
     * @param input        要替换的字符序列
     * @param regex        正则表达式
     * @param replacement  代替者
     * @return  替换所有正则匹配的部分后的字符串
     */
    public static String getReplaceAll(final String input, final String regex, final String replacement) {
        if (input == null) {
            return null;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll(replacement);
    }
}
