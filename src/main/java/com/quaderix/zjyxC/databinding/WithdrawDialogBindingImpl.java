/*
 * Finds the withdraw dialog's three text views by id under the inflated root and passes them to
 * WithdrawDialogBinding. The static table gives mapBindings the slot for each id, and the private
 * constructor casts slots 1 to 3 in that order. A dirty-flag long marks pending rebinds; since no
 * data is bound, executeBindings only clears it.
 */
package com.quaderix.zjyxC.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.quaderix.zjyxC.R;

public class WithdrawDialogBindingImpl extends WithdrawDialogBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Order matters: slot 1 is cast to payText, slot 2 to quxiaoText and slot 3 to wechatText,
        // so swapping values here swaps the fields.
        sViewsWithIds.put(R.id.pay_text, 1);
        sViewsWithIds.put(R.id.quxiao_text, 2);
        sViewsWithIds.put(R.id.wechat_text, 3);
    }

    public WithdrawDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private WithdrawDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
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
     * All bits are set until invalidateAll sets the value to 1 at the end of construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
