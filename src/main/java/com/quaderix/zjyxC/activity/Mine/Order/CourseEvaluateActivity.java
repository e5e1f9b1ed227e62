/*
 * Shows a review form where the user rates with two star bars, writes text, may add up to five
 * pictures and submits the review. Each picked image goes into selImageList for display and is
 * uploaded at once through Constants.uploadImage. The returned strings are appended to photos,
 * which is kept index-aligned with selImageList, so a deletion at one position removes the same
 * position from both. On submit, onUClick uses the type extra to choose between two JSON shapes
 * built from the star counts, text, anonymous flag and photos, and posts the result with
 * getReviewCourseOrder.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.ReviewImagesBean;
import com.quaderix.zjyxC.Bean.ServiceListBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImagePreviewDelActivity;
import com.quaderix.zjyxC.adapter.ImagePickerNewAdapter;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.SelectDialog;
import com.quaderix.zjyxC.interfacePack.CallBackStringPhotoData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.view.RatingBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseEvaluateActivity extends MyBaseTitleActivity implements ImagePickerNewAdapter.OnRecyclerViewItemClickListener,
        RatingBar.OnStarChangeListener {
    private ArrayList<ImageItem> selImageList;//当前选择的所有图片
    private ImagePickerNewAdapter adapter;
    private int selected;//评分星数
    private int service_selected;//服务评分星数
    /**
     * Read from the "data" extra only when the intent carries extras; otherwise it stays null.
     */
    public List<ServiceListBean.Orders.Course> courseList;
    private String order_sn = "";
    RecyclerView recyclerView;
    EditText share_edit;
    RatingBar ratingbar;
    RatingBar ratingbar_service;
    CheckBox checkbox;
    private String myCourse;
    /**
     * Uploaded image strings, one per entry of selImageList in the same order; the clear listener
     * and the preview result remove entries here by the same positions as the images.
     */
    private ArrayList<String> photos;
    /**
     * Defaults to 0 when the courseId extra is absent; it is sent as courseId in the order form
     * and as customer_course_id in the course form.
     */
    private int courseId;
    private ReviewImagesBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate; initData dereferences bound fields such as
        // ratingbar and recyclerView, so it must only run after ButterKnife.bind.
        setContentView(R.layout.course_evaluate_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("评价", R.color.tb_text_black, R.dimen.x30);
        // Any failure while reading extras or setting up the views is caught and printed, leaving
        // the screen partly set up instead of crashing.
        try {
            photos = new ArrayList<>();
            if (getIntent().getExtras() != null) {
                courseList = (List<ServiceListBean.Orders.Course>) getIntent().getSerializableExtra("data");
            }
            order_sn = getIntent().getStringExtra("order_sn");
            myCourse = getIntent().getStringExtra("type");
            courseId = getIntent().getIntExtra("courseId", 0);
            ratingbar.setOnStarChangeListener(this);
            // The limit is global state on the ImagePicker singleton; it starts at 5 here and is
            // lowered before each pick to the slots still free.
            ImagePicker.getInstance().setSelectLimit(5);
            selImageList = new ArrayList<>();
            adapter = new ImagePickerNewAdapter(CourseEvaluateActivity.this, selImageList, 5);
            adapter.setOnItemClickListener(CourseEvaluateActivity.this);
            adapter.setOnClearClickListener(clickListener);
            // Three-column grid; the adapter gets the same list object as selImageList and a
            // maximum of 5, and is refreshed through setImages after each change.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
            ratingbar_service.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
                @Override
                public void OnStarChanged(float mark, int pos) {
                    // Casting truncates the star value, e.g. 3.5 becomes 3.
                    service_selected = (int) mark;
                }
            });
            // Storage write permission is requested with request code 2 on API levels above 16
            // when it has not been granted yet.
            if (Build.VERSION.SDK_INT > 16 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Any position other than -1 opens the preview screen for the current images with request code
     * 101; its result arrives in onActivityResult with result code 1005.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position != -1) {//-1代表添加图片的item的position
            /**查看大图*/
            Intent intent1 = new Intent(CourseEvaluateActivity.this, ImagePreviewDelActivity.class);
            intent1.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent1.putExtra("selected_image_position", position);
            intent1.putExtra("extra_from_items", true);
            startActivityForResult(intent1, 101);
        } else {
            /**添加图片*/
            List<String> name = new ArrayList<>();
            name.add("拍照");
            name.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0://去拍照
                            // The allowance is 5 minus what is already selected, e.g. with 2
                            // images chosen the picker accepts 3 more; both options return through
                            // request code 100.
                            ImagePicker.getInstance().setSelectLimit(5 - selImageList.size());
                            Intent intent1 = new Intent(CourseEvaluateActivity.this, ImageGridActivity.class);
                            intent1.putExtra("TAKE", true); // 设置立即打开摄像头
                            startActivityForResult(intent1, 100);
                            break;
                        case 1://去相册
                            ImagePicker.getInstance().setSelectLimit(5 - selImageList.size());
                            // The album path turns cropping off and multi-select on; the camera
                            // path leaves those picker settings as they were.
                            ImagePicker.getInstance().setCrop(false);
                            ImagePicker.getInstance().setMultiMode(true);
                            Intent intent = new Intent(CourseEvaluateActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 100);
                            break;
                    }
                }
            }, name);
        }
    }

    /**
     * Removes the same position from selImageList and photos to keep them aligned; an index that
     * does not fit photos is caught and printed.
     */
    ImagePickerNewAdapter.OnRecyclerClearClickListener clickListener = new ImagePickerNewAdapter.OnRecyclerClearClickListener() {
        @Override
        public void onItemClick(int position) {
            if (selImageList != null && selImageList.size() > 0) {
                selImageList.remove(position);
                adapter.setImages(selImageList);
                try {
                    photos.remove(position);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };

    /**
     * Shows the choice dialog only while the activity is not finishing, but returns the dialog in
     * both cases.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,
                                    List<String> names) {
        SelectDialog dialog = new SelectDialog(CourseEvaluateActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    CallBackStringPhotoData callBackStringData = new CallBackStringPhotoData() {
        @Override
        public void getEntity(ArrayList<String> list, int code) {
            // A non-null list means the upload finished, so its strings are appended to photos. A
            // null list drops the images of the last pick, held in imagesAll, from selImageList.
            // The progress dialog is closed in both cases.
            if (list != null) {
                /**图片全部上传成功*/
                photos.addAll(list);
                adapter.setImages(selImageList);
            } else {
                selImageList.removeAll(imagesAll);
                adapter.setImages(selImageList);
            }
            dismissProgressDialog();
        }
    };
    /**
     * Images from the most recent pick, kept so the upload callback can take them back out of
     * selImageList on failure; each new pick overwrites it.
     */
    ArrayList<ImageItem> imagesAll;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int i = 0;
        // 1004 with request code 100 carries newly picked images; 1005 with request code 101
        // carries the list left after the preview screen plus the deleted positions.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                imagesAll = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imagesAll != null) {
                    // Images are shown before their upload finishes; the progress dialog stays up
                    // until callBackStringData runs.
                    selImageList.addAll(imagesAll);
                    showProgressDialog("图片正在上传中");
                    Constants.uploadImage(this, imagesAll, callBackStringData, 0);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                ArrayList<Integer> listInt = (ArrayList<Integer>) data.getSerializableExtra("listInt");
                if (images != null) {
                    // The preview result replaces the whole selection, then each index in listInt
                    // is removed from photos in the order given; an index that no longer fits is
                    // caught and printed.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    if (listInt != null && listInt.size() > 0) {
                        for (i = 0; i < listInt.size(); i++) {
                            try {
                                int i1 = listInt.get(i);
                                photos.remove(i1);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 提交评论
     */
    private void getReviewCourseOrder(String json) {
        showProgressDialog("");
        // The JSON string is sent as the request body with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Constants.callBackInit(this, getGetApi().getReviewCourseOrder(body), new RetrofitCallbackInter() {

            @Override
            public void onResponse(String jsonObject, String timestamp) {
                try {
                    // The response string itself is shown as the toast.
                    ToastUtils.INSTANCE.showToastBottom(jsonObject);
                    Intent intent = new Intent(CourseEvaluateActivity.this, GoodsSucceedActivity.class);
                    startActivity(intent);
                    // Result code 1001 is set before finish so the calling screen receives it.
                    setResult(1001);
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String message, String timestamp) {
                // Only the progress dialog is closed; the form stays open, so the user can submit
                // again.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the order form: orderSn and token at the top, plus a courseList array holding one
     * entry with the course id, the text, both ratings, the anonymous flag and the reviewImages
     * array.
     */
    private JSONObject initReviewOrder() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("orderSn", order_sn);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObjectCHild = new JSONObject();
            jsonObjectCHild.put("courseId", courseId);//课程id
            jsonObjectCHild.put("text", share_edit.getText().toString());//评论的内容
            // Ratings go out as strings, e.g. 4 stars becomes "4"; "0" is sent when the bar was
            // never touched.
            jsonObjectCHild.put("match_rating", "" + selected); //评分星数
            jsonObjectCHild.put("service_rating", "" + service_selected);//服务评分星数
            jsonObjectCHild.put("anonymous", checkbox.isChecked() ? 1 : 0);//0或1，0非匿名1匿名评价
            JSONArray jsonArray1 = new JSONArray();//多图字符串
            if (photos != null && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    // Only entries for which hasText returns true are sent. sort_order keeps the
                    // photos index, so skipped entries leave gaps, e.g. 0 and 2.
                    if (TextUtilNull.hasText(photos.get(i))) {
                        JSONObject jsonChild = new JSONObject();
                        jsonChild.put("image", photos.get(i));
                        jsonChild.put("sort_order", i);
                        jsonArray1.put(jsonChild);
                    }
                }
            } else {
                JSONObject jsonChild = new JSONObject();
                jsonChild.put("image", "");
                jsonChild.put("sort_order", 0);
                jsonArray1.put(jsonChild);
            }
            jsonObjectCHild.put("reviewImages", jsonArray1);
            jsonArray.put(jsonObjectCHild);
            jsonObject.put("courseList", jsonArray);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so a build failure stops the submit instead
            // of posting a partial form.
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    /**
     * 课程*/
    private JSONObject initReviewOrder1() {
        // Builds the flat course form: the same review fields as the order form, but at the top
        // level, with customer_course_id in place of courseId and no orderSn or courseList
        // wrapper.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("customer_course_id", courseId);
            jsonObject.put("text", share_edit.getText().toString());//评论的内容
            jsonObject.put("match_rating", "" + selected); //评分星数
            jsonObject.put("service_rating", "" + service_selected);//服务评分星数
            jsonObject.put("anonymous", checkbox.isChecked() ? 1 : 0);//0或1，0非匿名1匿名评价
            JSONArray jsonArray1 = new JSONArray();//多图字符串
            if (photos != null && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    // As in the order form, entries without text are skipped but keep their photos
                    // index as sort_order.
                    if (TextUtilNull.hasText(photos.get(i))) {
                        JSONObject jsonChild = new JSONObject();
                        jsonChild.put("image", photos.get(i));
                        jsonChild.put("sort_order", i);
                        jsonArray1.put(jsonChild);
                    }
                }
            } else {
                JSONObject jsonChild = new JSONObject();
                jsonChild.put("image", "");
                jsonChild.put("sort_order", 0);
                jsonArray1.put(jsonChild);
            }
            jsonObject.put("reviewImages", jsonArray1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    /**
     * Called through the binder's debounced click on the submit view; it posts whatever the form
     * holds at that moment.
     */
    public void onUClick(View view) {
        // The "type" extra picks the form: when hasText returns true, the flat course form is used;
        // otherwise the order form.
        if (TextUtilNull.hasText(myCourse)) {
            getReviewCourseOrder(initReviewOrder1().toString());
        } else {
            getReviewCourseOrder(initReviewOrder().toString());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu clicks unhandled here.
        return false;
    }

    @Override
    public void OnStarChanged(float mark, int pos) {
        // Keeps the whole-star part of the first bar's value, e.g. 4.5 gives 4.
        selected = (int) mark;
    }

    @Override
    protected void onDestroy() {
        // Any exception thrown by the base class's onDestroy is caught and printed.
        try {
            super.onDestroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
