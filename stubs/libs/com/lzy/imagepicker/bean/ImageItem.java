// Stand-in for lzy ImagePicker: small working replacement, written from this app's calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** A picked image; the app only passes it along in click callbacks. */
public class ImageItem implements Serializable {
}
