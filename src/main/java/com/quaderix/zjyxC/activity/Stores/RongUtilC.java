/*
 * Declares a package-private method RongC that takes a RongIM instance.
 */
package com.quaderix.zjyxC.activity.Stores;

import io.rong.imkit.RongIM;

public class RongUtilC {
    void  RongC(RongIM rongIM){
    }


}
