/*
 * Abstract binding for the bottom-sheet dialog layout; it exposes no view fields and passes the
 * root and field count to ViewDataBinding.
 */
package com.quaderix.zjyxC.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBottomSheetDialogBinding extends ViewDataBinding {
  protected LayoutBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
