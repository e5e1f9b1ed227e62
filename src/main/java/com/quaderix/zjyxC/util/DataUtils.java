/*
 * Keeps two shared static lists, reply beans and keyword strings, that callers fill and read.
 */
package com.quaderix.zjyxC.util;

import com.quaderix.zjyxC.Bean.ReplyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟固定数据，回复的数据，找关键字
 */

public class DataUtils {

    public static List<ReplyBean> listResult=new ArrayList<>();
    public static List<String> listFind=new ArrayList<>();

}
