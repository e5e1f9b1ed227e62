package com.quaderix.zjyxC.activity.Climagepicker.bean;

import java.io.Serializable;

/**
 * A picked image: the file path of a device photo.
 */
public class ImageItem implements Serializable {
    public String path;
}
