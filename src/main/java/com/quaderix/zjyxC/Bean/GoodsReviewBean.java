/*
 * Pairs the values for one reviewed product with that block's own widgets and image adapter, so
 * code holding the bean can reach both the data and the views of the same block. The class is not
 * Serializable and holds Android views. Keeping the bean referenced also keeps those views
 * reachable.
 */
package com.quaderix.zjyxC.Bean;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.adapter.ImagePickerNewAdapter;

import java.util.ArrayList;

/**
 * One review block of the evaluate screens: the goods reviewed, the rating, the uploaded photo
 * URLs and the views of the block.
 */
public class GoodsReviewBean {
    private int prodcutId;
    /**
     * The rating is a String, not a number, and whatever is stored here is kept as given.
     */
    private String rating;
    private String text;
    /**
     * anonymous is an int flag set from outside; nothing here ties it to the check box state.
     */
    private int anonymous;
    /**
     * photos and selImageList are set separately, and nothing here keeps the two lists in step.
     */
    private ArrayList<String> photos;
    private ArrayList<ImageItem> selImageList;
    private CheckBox checkBox;
    private EditText share_edit;
    private ImagePickerNewAdapter adapter;
    private RecyclerView recyclerView;

    public int getProdcutId() {
        return prodcutId;
    }

    public void setProdcutId(int prodcutId) {
        this.prodcutId = prodcutId;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public ArrayList<ImageItem> getSelImageList() {
        return selImageList;
    }

    public void setSelImageList(ArrayList<ImageItem> selImageList) {
        this.selImageList = selImageList;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public EditText getShare_edit() {
        return share_edit;
    }

    public void setShare_edit(EditText share_edit) {
        this.share_edit = share_edit;
    }

    public ImagePickerNewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ImagePickerNewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
