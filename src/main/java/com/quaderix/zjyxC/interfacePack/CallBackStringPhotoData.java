/*
 * Callback delivering a list of photo strings with an int position.
 */
package com.quaderix.zjyxC.interfacePack;

import java.util.ArrayList;

public interface CallBackStringPhotoData {
    void getEntity(ArrayList<String> photos, int position);
}
