/*
 * ButterKnife view binder for ChoiceLogisticsActivity. On bind it looks up contact_list and
 * letter_view by id and assigns them to the activity's fields, and on unbind it sets both to null.
 * findRequiredView throws when an id is missing, and castView throws when a view does not match
 * the field type.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.LetterView;

public class ChoiceLogisticsActivity$$ViewBinder<T extends ChoiceLogisticsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.contact_list, "field 'contact_list'");
        target.contact_list = (RecyclerView) finder.castView(view, R.id.contact_list, "field 'contact_list'");
        view = (View) finder.findRequiredView(source, R.id.letter_view, "field 'letter_view'");
        target.letter_view = (LetterView) finder.castView(view, R.id.letter_view, "field 'letter_view'");

    }

    @Override
    public void unbind(T target) {
        target.contact_list = null;
        target.letter_view = null;

    }
}
