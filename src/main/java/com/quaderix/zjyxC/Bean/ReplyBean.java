package com.quaderix.zjyxC.Bean;

/**
 * Reply entry (held in lists, no member is read).
 */
public class ReplyBean {
}
