package com.quaderix.zjyxC.Bean;

/**
 * Points exchange detail reply (parsed, no member is read).
 */
public class ExchangeBean {
}
