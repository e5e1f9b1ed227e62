/*
 * Holds the dialog's root with an image and a MyExpandableListView from its layout, both final and
 * non-null, set once when the binding is built.
 */
package com.quaderix.zjyxC.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.quaderix.zjyxC.view.MyExpandableListView;

public abstract class DialogChakanKebiaoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageXiangxia;

  @NonNull
  public final MyExpandableListView myExpandableListView;

  /**
   * The subclass passes both views in after finding them in the layout.
   */
  protected DialogChakanKebiaoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageXiangxia, MyExpandableListView myExpandableListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageXiangxia = imageXiangxia;
    this.myExpandableListView = myExpandableListView;
  }
}
