package com.quaderix.zjyxC.Bean;

/**
 * Province entry of the area picker (held in a list, no member is read).
 */
public class JsonBean {
}
