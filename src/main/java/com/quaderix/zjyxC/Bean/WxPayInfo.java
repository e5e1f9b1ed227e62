package com.quaderix.zjyxC.Bean;

/**
 * WeChat pay result (declared, no member is read).
 */
public class WxPayInfo {
}
