package com.quaderix.zjyxC.Tool;

/**
 * 网络请求工具（页面持有的实例）
 */
public class HttpUtil {
}
