/*
 * Maps the app's layout resource ids to generated data-binding classes for the data-binding
 * framework. A layout id is first turned into a small local code from 1 to 8 through a static
 * table, and that code picks one switch branch. The branch checks the root view's tag before
 * building the matching binding. Two holder tables, each loaded on first use, answer the reverse
 * lookups: tag string to layout id, and numeric binding id to name. Unknown layouts give null or
 * 0, so other mappers, such as the one from collectDependencies, can handle them.
 */
package com.quaderix.zjyxC;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaderix.zjyxC.databinding.ActivityAddAddressBindingImpl;
import com.quaderix.zjyxC.databinding.DialogCancelReasonBindingImpl;
import com.quaderix.zjyxC.databinding.DialogChakanKebiaoBindingImpl;
import com.quaderix.zjyxC.databinding.DialogRefundReasonBindingImpl;
import com.quaderix.zjyxC.databinding.DiscountCouponDialogBindingImpl;
import com.quaderix.zjyxC.databinding.ItemAreaBindingImpl;
import com.quaderix.zjyxC.databinding.LayoutBottomSheetDialogBindingImpl;
import com.quaderix.zjyxC.databinding.WithdrawDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_DIALOGCANCELREASON = 2;

  private static final int LAYOUT_DIALOGCHAKANKEBIAO = 3;

  private static final int LAYOUT_DIALOGREFUNDREASON = 4;

  private static final int LAYOUT_DISCOUNTCOUPONDIALOG = 5;

  private static final int LAYOUT_ITEMAREA = 6;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETDIALOG = 7;

  private static final int LAYOUT_WITHDRAWDIALOG = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_reason, LAYOUT_DIALOGCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chakan_kebiao, LAYOUT_DIALOGCHAKANKEBIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_refund_reason, LAYOUT_DIALOGREFUNDREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discount_coupon_dialog, LAYOUT_DISCOUNTCOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_dialog, LAYOUT_LAYOUTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.withdraw_dialog, LAYOUT_WITHDRAWDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_area yields 6 and selects the LAYOUT_ITEMAREA branch. A layout id
    // not in the table yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tag on its root view, so a view without one fails here before
      // any branch runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // Only the exact string ending in _0 is accepted. A tag such as
          // layout/activity_add_address_1 reaches the throw below, and every other case follows
          // the same pattern.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELREASON: {
          if ("layout/dialog_cancel_reason_0".equals(tag)) {
            return new DialogCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHAKANKEBIAO: {
          if ("layout/dialog_chakan_kebiao_0".equals(tag)) {
            return new DialogChakanKebiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chakan_kebiao is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFUNDREASON: {
          if ("layout/dialog_refund_reason_0".equals(tag)) {
            return new DialogRefundReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refund_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOUNTCOUPONDIALOG: {
          if ("layout/discount_coupon_dialog_0".equals(tag)) {
            return new DiscountCouponDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discount_coupon_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAREA: {
          if ("layout/item_area_0".equals(tag)) {
            return new ItemAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMSHEETDIALOG: {
          if ("layout/layout_bottom_sheet_dialog_0".equals(tag)) {
            return new LayoutBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WITHDRAWDIALOG: {
          if ("layout/withdraw_dialog_0".equals(tag)) {
            return new WithdrawDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdraw_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known code
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; every other
      // path through this overload returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/item_area_0" returns
    // R.layout.item_area, while "layout/item_area_1" returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, so callers get null for unknown
    // binding ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's base-adapters mapper so the framework can look up that library's bindings
    // as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes a nested class on first use, so this table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Tag strings here must match the ones checked in getDataBinder, or getLayoutId and
   * getDataBinder will disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/dialog_cancel_reason_0", R.layout.dialog_cancel_reason);
      sKeys.put("layout/dialog_chakan_kebiao_0", R.layout.dialog_chakan_kebiao);
      sKeys.put("layout/dialog_refund_reason_0", R.layout.dialog_refund_reason);
      sKeys.put("layout/discount_coupon_dialog_0", R.layout.discount_coupon_dialog);
      sKeys.put("layout/item_area_0", R.layout.item_area);
      sKeys.put("layout/layout_bottom_sheet_dialog_0", R.layout.layout_bottom_sheet_dialog);
      sKeys.put("layout/withdraw_dialog_0", R.layout.withdraw_dialog);
    }
  }
}
