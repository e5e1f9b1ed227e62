/*
 * Base holder for expandable-list child rows: each instance builds its row once and tags the row
 * with itself, so a reused row leads back to its holder.
 */
package com.quaderix.zjyxC.util;

import android.view.View;

import java.util.List;

public abstract class ChildHolder<T> {

    //只在子类中使用,初始化子View
    public abstract View initView();

    //只在Holder中调用,刷新View
    public abstract void refreshView(List<T> list, int groupPosition);

    protected <T extends View> T findID(View convertView, int id) {
        return convertView.findViewById(id);
    }


    private View convertView;

    public ChildHolder() {
        // Called during superclass construction, so subclass fields are not yet initialized when
        // initView runs.
        convertView = initView();
        convertView.setTag(this);//绑定
    }

    public View getConvertView() {
        return convertView;
    }

}
