package com.quaderix.zjyxC.Bean;

/**
 * Image of a course review (declared, no member is read).
 */
public class ReviewImagesBean {
}
