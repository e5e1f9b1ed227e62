/*
 * Empty FileProvider subclass; all behavior is inherited unchanged.
 */
package com.tb.framelibrary.view;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
