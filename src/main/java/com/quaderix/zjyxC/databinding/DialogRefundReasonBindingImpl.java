/*
 * Wires the refund-reason dialog layout to DialogRefundReasonBinding. The constructor finds four
 * check boxes, a close image and a title by id under the inflated root and passes them to the
 * parent's fields. The static id table tells mapBindings which slot of the returned array each
 * view goes in, and the private constructor casts slots 1 to 6 in that order. A dirty-flag long
 * records whether a rebind is pending; with no variables or observed fields, executing bindings
 * just clears it.
 */
package com.quaderix.zjyxC.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quaderix.zjyxC.R;

public class DialogRefundReasonBindingImpl extends DialogRefundReasonBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Values are slot numbers in the array mapBindings returns and must match the cast order
        // in the private constructor: slot 1 becomes the first CheckBox and slot 6 the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check1, 1);
        sViewsWithIds.put(R.id.check2, 2);
        sViewsWithIds.put(R.id.check3, 3);
        sViewsWithIds.put(R.id.check4, 4);
        sViewsWithIds.put(R.id.close_image, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    public DialogRefundReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, one past the highest slot, 6, so every entry of the table fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogRefundReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]);
        // Tags the root view with this binding so the library can find the binding from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so the value is dropped and true comes back for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; instance initializers run once super returns, so the value stays
     * all ones until invalidateAll in the constructor narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
