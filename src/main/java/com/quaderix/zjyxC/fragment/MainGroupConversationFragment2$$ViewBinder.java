/*
 * Looks up the fragment's recycler and root layout by id through the given finder and casts them
 * into the target's fields in bind. Unbind sets both fields back to null.
 */
package com.quaderix.zjyxC.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MainGroupConversationFragment2$$ViewBinder<T extends MainGroupConversationFragment2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.ll_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'"), R.id.ll_root, "field 'll_root'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the target no longer holds the bound views after unbind.
        target.recycler = null;
        target.ll_root = null;

    }
}
