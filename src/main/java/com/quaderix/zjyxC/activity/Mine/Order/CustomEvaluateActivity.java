/*
 * Builds a review form for a custom order passed in through intent extras, collects a star rating,
 * text and up to five photos, uploads the picked photos and posts the review as JSON. initData
 * reads the extras and calls initViewData, which inflates a form row and keeps its widgets, image
 * lists and adapter in a GoodsReviewBean at the row's index in goodsReviewBeans. That index is
 * also the request code for the picker and preview activities, so onActivityResult can find the
 * row again. Uploaded URLs come back through callBackStringData into the bean's photos list, which
 * initReviewOrder reads when onUClick triggers getReviewOrder.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CustomOrderDetailBean;
import com.quaderix.zjyxC.Bean.CustomizedOrderBean;
import com.quaderix.zjyxC.Bean.GoodsReviewBean;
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

public class CustomEvaluateActivity extends MyBaseTitleActivity {

    LinearLayout add_linear;

    TextView tb_toolbar_ok;

    /**
     * Holds the latest batch returned by the image picker. The upload callback removes exactly
     * these items from the row's list again when the upload returns no data.
     */
    ArrayList<ImageItem> imagesAll;

    private ArrayList<ImageItem> selImageList; // 当前选择的所有图片

    private ImagePickerNewAdapter adapter;

    /**
     * Only one of produces and producess is filled: the "products" extra wins, and "productss" is
     * read only when "products" is absent.
     */
    private List<CustomizedOrderBean.CustomizationsBean.OrderBean.CustomOrderDetailsBean> produces;

    private List<CustomOrderDetailBean.OrderBean.OrderDetailsBean> producess;
    private String order_sn;

    /**
     * Holds one bean per inflated form row; a row's position here is the request code its picker
     * activities use.
     */
    private List<GoodsReviewBean> goodsReviewBeans;


    /**
     * Receives upload results for row pos. A non-null URL list is appended to photos and the grid
     * is refreshed. A null list means the batch failed, so its ImageItems, which were added to
     * selImageList before uploading, are taken out again. The progress dialog is closed either
     * way.
     */
    CallBackStringPhotoData callBackStringData = new CallBackStringPhotoData() {
        @Override
        public void getEntity(ArrayList<String> data, int pos)  {
            if(goodsReviewBeans != null) {
                if (data != null) {
                    try {
                        goodsReviewBeans.get(pos).getPhotos().addAll(data);
                        goodsReviewBeans.get(pos).getAdapter().setImages(goodsReviewBeans.get(pos).getSelImageList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    goodsReviewBeans.get(pos).getSelImageList().removeAll(imagesAll);
                    goodsReviewBeans.get(pos).getAdapter().setImages(goodsReviewBeans.get(pos).getSelImageList());
                }
            }
            dismissProgressDialog();
        }
    };
    private String[] strs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the ButterKnife bindings are set up before super.onCreate, so any
        // base-class setup that runs there already finds add_linear and tb_toolbar_ok assigned.
        setContentView(R.layout.goods_evaluate_activity);
        initFinish("评价",this);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        try {
            goodsReviewBeans = new ArrayList<>();
            order_sn = getIntent().getStringExtra("order_sn");
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                CustomOrderDetailBean.OrderBean productss = (CustomOrderDetailBean.OrderBean) bundle.getSerializable("productss");
                CustomizedOrderBean.CustomizationsBean.OrderBean products = (CustomizedOrderBean.CustomizationsBean.OrderBean) bundle.getSerializable("products");
               if(products != null) {
                   produces = products.getCustomOrderDetails();
               }else {
                   if(productss != null) {
                       producess = productss.getOrderDetails();
                   }
               }
                // The form is built only when a bundle exists. initViewData itself does nothing if
                // neither detail list has entries.
                initViewData();

            }
            //多选
            ImagePicker.getInstance().setSelectLimit(5);

            // Asks for external-storage write access with request code 2 on API 17 and above, only
            // when it has not been granted yet.
            if (Build.VERSION.SDK_INT > 16 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initViewData() {
        // && binds tighter than ||, so this passes when either detail list is non-null and
        // non-empty.
        if((produces != null) && (produces.size() > 0) || (producess != null) && (producess.size() > 0)){
            // The loop runs once, so only the first order detail gets a form row, at index 0.
            for(int i=0;i<1;i++){
                CustomizedOrderBean.CustomizationsBean.OrderBean.CustomOrderDetailsBean model = null;
                CustomOrderDetailBean.OrderBean.OrderDetailsBean models = null;
                if((produces != null) && (produces.size() >0)){
                    model = produces.get(i);
                }else if(((producess != null) && (producess.size() >0))){
                    models = producess.get(i);
                }

                final int reviewIndex = i;
                final GoodsReviewBean goodsReviewBean =new GoodsReviewBean();

                // The product id comes from whichever detail object was found, the
                // customized-order detail taking priority.
                if(model != null){
                    goodsReviewBean.setProdcutId(model.getCustomOrderDetailId());
                }else if(models != null){
                    goodsReviewBean.setProdcutId(models.getCustomOrderDetailId());
                }

                goodsReviewBean.setRating("0");
                goodsReviewBean.setText("");
                // Reviews are always marked not anonymous, which is why the anonymous checkbox is
                // hidden just below.
                goodsReviewBean.setAnonymous(0);
                goodsReviewBean.setPhotos(new ArrayList<String>());


                // Inflated without a parent and attached to add_linear only after every listener
                // is set.
                View view = getLayoutInflater().inflate(R.layout.goods_evaluate_item,null);
                CheckBox checkBox = view.findViewById(R.id.niming_check);
                goodsReviewBean.setCheckBox(checkBox);
                checkBox.setVisibility(View.GONE);
                EditText editText = view.findViewById(R.id.share_edit);
                goodsReviewBean.setShare_edit(editText);

                RatingBar ratingBar = view.findViewById(R.id.ratingbar);
                RoundedImageView iv_show_pic = view.findViewById(R.id.iv_show_pic);
                if(model != null){
                    Constants.initImage(CustomEvaluateActivity.this, model.getImage(),iv_show_pic);
                }else if(models != null){
                    Constants.initImage(CustomEvaluateActivity.this, models.getImage(),iv_show_pic);
                }
                //添加评论图片
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                // Each row has its own image list and adapter, so picked images never mix between
                // rows. The adapter is capped at five images.
                final ArrayList<ImageItem> selImageList = new ArrayList<>();
                final ImagePickerNewAdapter adapters = new ImagePickerNewAdapter(CustomEvaluateActivity.this,selImageList, 5);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapters);
                goodsReviewBean.setAdapter(adapters);
                goodsReviewBean.setRecyclerView(recyclerView);
                goodsReviewBean.setSelImageList(selImageList);
                /**
                 * 选取图片
                 */
                adapters.setOnItemClickListener(new ImagePickerNewAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Tapping an existing image opens the preview-and-delete screen. Position
                        // -1 instead offers the camera and album choices.
                        if (position != -1) {
                            Intent intent = new Intent(CustomEvaluateActivity.this, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapters.getImages());
                            intent.putExtra("selected_image_position", position);
                            intent.putExtra("extra_from_items", true);
                            // The row index is the request code, so onActivityResult applies the
                            // preview's changes to this row only.
                            startActivityForResult(intent, reviewIndex);
                        } else {
                            List<String> butStr = new ArrayList<>();
                            butStr.add("拍照");
                            butStr.add("相册");


                            showDialog(new SelectDialog.SelectDialogListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (position == 0) { // 相机
                                        // The global picker limit is reduced by the images already
                                        // chosen, e.g. 2 selected leaves room for 3 more. It has
                                        // to be reset here because the picker instance is shared.
                                        ImagePicker.getInstance().setSelectLimit(5 - selImageList.size());
                                        Intent intent = new Intent(CustomEvaluateActivity.this, ImageGridActivity.class);
                                        intent.putExtra("TAKE", true); // 是否是直接打开相机
                                        startActivityForResult(intent, reviewIndex);


                                    } else if (position == 1) { // 相册

                                        ImagePicker.getInstance().setSelectLimit(5 - selImageList.size());
                                        // Album picking allows several images at once and disables
                                        // cropping, both set on the shared picker before it opens.
                                        ImagePicker.getInstance().setCrop(false);
                                        ImagePicker.getInstance().setMultiMode(true);
                                        Intent intent4 = new Intent(CustomEvaluateActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent4, reviewIndex);


                                    }
                                }


                            }, butStr);



                        }
                    }
                });

                adapters.setOnClearClickListener(new ImagePickerNewAdapter.OnRecyclerClearClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        // Removes the tapped image from the displayed list and the same position
                        // from photos. The photos removal is guarded because selImageList gains
                        // items before their upload finishes, so photos can be shorter.
                        if(goodsReviewBeans.get(reviewIndex).getSelImageList() != null && goodsReviewBeans.get(reviewIndex).getSelImageList().size() > 0){
                            goodsReviewBeans.get(reviewIndex).getSelImageList().remove(position);
                            adapters.setImages(goodsReviewBeans.get(reviewIndex).getSelImageList());
                            try {
                                goodsReviewBeans.get(reviewIndex).getPhotos().remove(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });



                ratingBar.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
                    @Override
                    public void OnStarChanged(float starCount, int type) {
                        // The star count is truncated to an integer string, e.g. 3.5 stars is
                        // stored as "3".
                        goodsReviewBean.setRating(""+(int)starCount);
                    }
                });
                goodsReviewBeans.add(goodsReviewBean);
                add_linear.addView(view);
            }

        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener,List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, list);
        // The dialog is shown only while the activity is still alive, but it is returned in either
        // case.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 means the picker returned new images and 1005 means the preview
        // returned the remaining images plus the deleted indices. The loop applies the result only
        // to the row whose index equals requestCode.
        if (resultCode == 1004 ) {
            for(int i=0;i<goodsReviewBeans.size();i++){
                if (data != null && requestCode == i) {
                    imagesAll = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (imagesAll != null) {
                        //进行上传
                        showProgressDialog("图片正在上传中");
                        // Images are shown right away and uploaded afterwards. The callback either
                        // appends the URLs or removes this batch again.
                        goodsReviewBeans.get(i).getSelImageList().addAll(imagesAll);
                        Constants.uploadImage(this, imagesAll, callBackStringData,i);
                    }
                }
            }
        } else if (resultCode == 1005) {
            for(int i=0;i<goodsReviewBeans.size();i++){
                if (data != null && requestCode == i) {
                    ArrayList<ImageItem> imageItemList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    //删除
                    ArrayList<Integer> listInt = (ArrayList<Integer>) data.getSerializableExtra("listInt");
                    if (imageItemList !=null) {
                        // The preview's remaining list replaces the row's images outright instead
                        // of being merged into them.
                        goodsReviewBeans.get(i).getSelImageList().clear();
                        goodsReviewBeans.get(i).getSelImageList().addAll(imageItemList);
                        goodsReviewBeans.get(i).getAdapter().setImages(goodsReviewBeans.get(i).getSelImageList());
                        if(listInt != null && listInt.size() >0){
                            for(int z =0; z<listInt.size();z++){
                                try {
                                    // The value is unboxed to int, so List.remove(int) removes by
                                    // position, not by matching an object.
                                    int value = listInt.get(z);
                                    goodsReviewBeans.get(i).getPhotos().remove(value);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                    }
                }
            }
        }
    }

    private void getReviewOrder() {
        showProgressDialog("");
        // Each row is checked and sent in order. An empty text shows a toast, closes the dialog
        // and stops before that row's request is made.
        for(int i=0;i<goodsReviewBeans.size();i++){
            final int index = i;
            GoodsReviewBean goodsReviewBean = goodsReviewBeans.get(i);
            if(goodsReviewBean.getShare_edit().getText().toString().equals("")){
                ToastUtils.INSTANCE.showToastBottom("请填写评价内容");
                dismissProgressDialog();
                return;
            }
            // Each review is sent as its own JSON request body built by initReviewOrder.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    initReviewOrder(goodsReviewBean).toString());
            Constants.callBackInit(this, getGetApi().getCustomReviewOrder(body), new RetrofitCallbackInter() {
                @Override
                public void onResponse(String data, String url) {
                    try {
                        // Only the response for the last row reports the server message, sets
                        // result 1001 for the caller and closes the screen.
                        if(index == goodsReviewBeans.size()-1){
                            ToastUtils.INSTANCE.showToastBottom(data);
                            dismissProgressDialog();
                            setResult(1001);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(String data, String url) {
                    dismissProgressDialog();
                }
            });
        }
        // Runs once the loop has issued every request, without waiting for their responses.
        dismissProgressDialog();
    }

    /**
     * Builds the request object with the order number, review text, the session token from the
     * application and the rating string. photos is turned into reviewImages.
     */
    private JSONObject initReviewOrder(GoodsReviewBean goodsReviewBean) {
        try {
            JSONObject object = new JSONObject();
            object.put("orderSn", order_sn);
            object.put("text", goodsReviewBean.getShare_edit().getText().toString());
            object.put("token", MyApplicationMain.getInstance().getToken());
            object.put("rating", ""+goodsReviewBean.getRating());

            JSONArray array = new JSONArray();
            // Blank URLs are skipped, but sort_order keeps the index in photos, e.g. ["a","","c"]
            // gives sort orders 0 and 2.
            if( null != goodsReviewBean.getPhotos() && goodsReviewBean.getPhotos().size() > 0) {
                for(int i=0; i<goodsReviewBean.getPhotos().size();i++) {
                    if(TextUtilNull.hasText(goodsReviewBean.getPhotos().get(i))) {
                        JSONObject object1 = new JSONObject();
                        object1.put("image", goodsReviewBean.getPhotos().get(i));
                        object1.put("sort_order", i);
                        array.put(object1);
                    }
                }
            } else {
                JSONObject object1 = new JSONObject();
                object1.put("image", "");
                object1.put("sort_order", 0);
                array.put(object1);
            }
            object.put("reviewImages", array);

            return object;
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so getReviewOrder gets no partial body.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handles no menu items.
        return false;
    }

    /**
     * Bound by the ViewBinder to debounced taps on the toolbar confirm view, this starts
     * submission.
     */
    public void onUClick(View view) {
        getReviewOrder();
    }

    @Override
    protected void onDestroy() {
        // Exceptions thrown by the base class's teardown are printed and not passed on.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
