/*
 * Shows one review row for each product of an order passed in the launch extras. Each row collects
 * a star rating, text, an anonymous flag and photos. Each row's state lives in a GoodsReviewBean
 * kept in goodsReviewBeans at the row's index. That index is also the request code for the picker
 * and preview screens, which lets onActivityResult find the row. Picked images go to
 * Constants.uploadImage, and its callback adds the returned photo strings to the row. The toolbar
 * button runs getReviewOrder, which checks every row, posts one request per row and closes the
 * screen once all have succeeded.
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
import com.quaderix.zjyxC.Bean.GoodsReviewBean;
import com.quaderix.zjyxC.Bean.OrderDetailsBean;
import com.quaderix.zjyxC.Bean.OrderListBean;
import com.quaderix.zjyxC.Bean.Produces;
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

public class GoodsEvaluateActivity extends MyBaseTitleActivity {

    private ImagePickerNewAdapter adapter;
    /**
     * Parent of the inflated row views, filled by the view binder. Child i belongs to bean i.
     */
    LinearLayout add_linear;
    private ArrayList<ImageItem> selImageList;
    /**
     * Filled from the "products" extra or, failing that, "productss". Stays null when neither is
     * present, and then no rows are built.
     */
    private List<Produces> produces;
    /**
     * One bean per product, in the same order as produces. A bean's index is also the request code
     * used when opening the picker and preview screens for that row.
     */
    private List<GoodsReviewBean> goodsReviewBeans;
    // Rows whose review the server has saved; a resubmit after a failure sends only the others.
    private List<Integer> savedRows = new ArrayList<>();
    private String order_sn;
    TextView tb_toolbar_ok;
    private String[] strs;
    /**
     * The latest batch returned by the picker. onActivityResult sets it and callBackStringData
     * reads it, so it is the state these two share.
     */
    ArrayList<ImageItem> imagesAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind so the view binder can find
        // add_linear and tb_toolbar_ok.
        setContentView(R.layout.goods_evaluate_activity);
        initFinish("评价", this);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the order number and products from the launch intent and builds the rows. It sets the
     * picker's default limit to five and asks for write-storage permission with request code 2
     * when it is not granted. Any exception is printed and swallowed, so a bad extra leaves the
     * screen with whatever rows were built.
     */
    @Override
    public void initData() {
        super.initData();
        try {
            goodsReviewBeans = new ArrayList<>();
            order_sn = getIntent().getStringExtra("order_sn");
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                OrderListBean.Orders orders = (OrderListBean.Orders) bundle.getSerializable("products");
                OrderDetailsBean outlet = (OrderDetailsBean) bundle.getSerializable("productss");
                // When both extras are present, "products" wins over "productss".
                if (orders != null) {
                    produces = orders.getProducts();
                } else if (outlet != null) {
                    produces = outlet.getProducts();
                }
                initViewData();
            }

            ImagePicker.getInstance().setSelectLimit(5);

            // Before runtime permissions, checkSelfPermission reports the install-time grant, so
            // no request dialog appears on those releases.
            if (Build.VERSION.SDK_INT > 16) {
                int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each bean starts with rating "0", empty text, anonymous 0 and empty photos. The row's rating
     * bar, product image, photo grid and listeners are all wired to that bean. The bean and its
     * view are appended together so bean index i always matches child i of add_linear.
     */
    private void initViewData() {
        if (produces != null && produces.size() > 0) {
            for (int i = 0; i < produces.size(); i++) {
                Produces string = produces.get(i);
                GoodsReviewBean goodsReviewBean = new GoodsReviewBean();
                goodsReviewBean.setProdcutId(string.getProduct_id());
                goodsReviewBean.setRating("0");
                goodsReviewBean.setText("");
                goodsReviewBean.setAnonymous(0);
                goodsReviewBean.setPhotos(new ArrayList<>());
                View inflate = getLayoutInflater().inflate(R.layout.goods_evaluate_item, null);
                CheckBox niming_check = inflate.findViewById(R.id.niming_check);
                EditText share_edit = inflate.findViewById(R.id.share_edit);

                // The bean keeps the row's CheckBox and EditText. initReviewOrder then reads their
                // live values at submit time instead of values copied now.
                goodsReviewBean.setCheckBox(niming_check);
                goodsReviewBean.setShare_edit(share_edit);

                RatingBar ratingbar = inflate.findViewById(R.id.ratingbar);
                RoundedImageView mRecyclerView = (RoundedImageView) inflate.findViewById(R.id.iv_show_pic);
                Constants.initImage(this, produces.get(i).getImage(), mRecyclerView);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView); //图片选择 RecyclerView
                // The bean holds this same list, and the row's adapter is given it.
                // onActivityResult and the listeners edit it and then call setImages on the row's
                // adapter.
                ArrayList<ImageItem> selImageList = new ArrayList<>();
                ImagePickerNewAdapter adapter = new ImagePickerNewAdapter(this, selImageList, 5);
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                goodsReviewBean.setAdapter(adapter);
                goodsReviewBean.setRecyclerView(recyclerView);
                goodsReviewBean.setSelImageList(selImageList);
                // Captures the row index for the listeners below. It becomes the request code, so
                // the result of the picker or preview comes back to this row.
                final int position = i;
                adapter.setOnItemClickListener(new ImagePickerNewAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position2) {
                        // -1 stands for the add tile, which offers camera or album. Any other
                        // value opens a preview of this row's images, starting at the tapped one.
                        if (position2 == -1) {


                            List<String> list = new ArrayList<>();
                            list.add("拍照");
                            list.add("相册");
                            showDialog(new SelectDialog.SelectDialogListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                                    switch (position2) {
                                        case 0:
                                            // The picker is a shared singleton, so its limit is
                                            // reset on each open to what is left of five for this
                                            // row. For example, with 2 images chosen, 3 more are
                                            // allowed. Case 0 sets the "TAKE" extra, while case 1
                                            // turns off crop and turns on multi-select for the
                                            // same grid screen.
                                            ImagePicker.getInstance().setSelectLimit(5 - selImageList.size());
                                            Intent intent = new Intent(GoodsEvaluateActivity.this, ImageGridActivity.class);
                                            intent.putExtra("TAKE", true);
                                            startActivityForResult(intent, position);
                                            break;
                                        case 1:
                                            ImagePicker.getInstance().setSelectLimit(5 - selImageList.size());
                                            ImagePicker.getInstance().setCrop(false);
                                            ImagePicker.getInstance().setMultiMode(true);
                                            Intent intent2 = new Intent(GoodsEvaluateActivity.this, ImageGridActivity.class);
                                            startActivityForResult(intent2, position);
                                            break;

                                    }
                                }
                            }, list);

                        } else {
                            Intent intent = new Intent(GoodsEvaluateActivity.this, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                            intent.putExtra("selected_image_position", position2);
                            intent.putExtra("extra_from_items", true);
                            startActivityForResult(intent, position);
                        }
                    }
                });
                adapter.setOnClearClickListener(new ImagePickerNewAdapter.OnRecyclerClearClickListener() {
                    @Override
                    public void onItemClick(int position3) {
                        // Removes the tapped image from the selection, then the photo string at
                        // the same index. Photos are added only when an upload answers, so the
                        // photo list can be shorter than the selection. That is why the second
                        // removal is guarded.
                        if (goodsReviewBeans.get(position).getSelImageList() != null && goodsReviewBeans.get(position).getSelImageList().size() > 0) {
                            goodsReviewBeans.get(position).getSelImageList().remove(position3);
                            adapter.setImages(goodsReviewBeans.get(position).getSelImageList());
                            try {
                                goodsReviewBeans.get(position).getPhotos().remove(position3);
                            } catch (Exception r) {
                                r.printStackTrace();
                            }

                        }
                    }
                });

                ratingbar.setOnStarChangeListener(new RatingBar.OnStarChangeListener() {
                    @Override
                    public void OnStarChanged(float rate, int numStars) {
                        // Stores the whole-star count as a string. The cast truncates, so 3.5
                        // stars becomes "3".
                        goodsReviewBean.setRating((int) rate + "");
                    }
                });
                goodsReviewBeans.add(goodsReviewBean);
                add_linear.addView(inflate);
            }

        }
    }

    /**
     * Builds the camera/album chooser and shows it only while the activity is not finishing. The
     * dialog is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * Result code 1004 brings newly picked images in "extra_result_items". Result code 1005 brings
     * the images left after a preview in "extra_image_items", plus the removed indexes in
     * "listInt". The loop matches requestCode to a row index, and any other code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            for (int i = 0; i < goodsReviewBeans.size(); i++) {
                if (data != null && requestCode == i) {
                    imagesAll = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (imagesAll != null) {
                        showProgressDialog("图片正在上传中");
                        // New images join the selection before the upload starts. The upload
                        // callback later refreshes the grid, or removes the batch again when it
                        // gets no photo list.
                        goodsReviewBeans.get(i).getSelImageList().addAll(imagesAll); //增加到原来的集合中
                        Constants.uploadImage(this, imagesAll, callBackStringData, i);
                    }
                }
            }
        } else if (resultCode == 1005) {
            for (int i = 0; i < goodsReviewBeans.size(); i++) {
                if (data != null && requestCode == i) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                    ArrayList<Integer> listInt = (ArrayList<Integer>) data.getSerializableExtra("listInt");

                    if (images != null) {
                        // A preview result replaces the row's selection entirely, then redraws the
                        // grid.
                        goodsReviewBeans.get(i).getSelImageList().clear();
                        goodsReviewBeans.get(i).getSelImageList().addAll(images); //增加到原来的集合中
                        goodsReviewBeans.get(i).getAdapter().setImages(goodsReviewBeans.get(i).getSelImageList());
                        if (listInt != null && listInt.size() > 0) {
                            for (int j = 0; j < listInt.size(); j++) {
                                try {
                                    // Unboxing to int makes List.remove remove by position, not by
                                    // value. A failing index is printed and skipped.
                                    int intValue = listInt.get(j);
                                    goodsReviewBeans.get(i).getPhotos().remove(intValue);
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

    /**
     * Called by the upload with the row index passed to Constants.uploadImage. A non-null list is
     * appended to that row's photos and the grid is redrawn. On null, the batch in imagesAll is
     * removed from the selection instead. The progress dialog opened in onActivityResult is closed
     * in every case.
     */
    CallBackStringPhotoData callBackStringData = new CallBackStringPhotoData() {
        @Override
        public void getEntity(final ArrayList<String> photos, int i) {  //这里其实图片上传之后 会自动回调  这个方法
            if (goodsReviewBeans != null) {
                if (photos != null) {
                    //这里已得到上传的图片集合
                    try {
                        goodsReviewBeans.get(i).getPhotos().addAll(photos);
                        goodsReviewBeans.get(i).getAdapter().setImages(goodsReviewBeans.get(i).getSelImageList());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    goodsReviewBeans.get(i).getSelImageList().removeAll(imagesAll);
                    goodsReviewBeans.get(i).getAdapter().setImages(goodsReviewBeans.get(i).getSelImageList());
                }
            }
            dismissProgressDialog();
        }
    };


    /**
     * Checks every row, then sends one JSON POST for each row not yet in savedRows through
     * Constants.callBackInit. Responses arrive separately, so the shared counters decide when the
     * whole submit has answered.
     */
    private void getReviewOrder() {
        showProgressDialog("");
        for (int i = 0; i < goodsReviewBeans.size(); i++) {
            GoodsReviewBean goodsReviewBean = goodsReviewBeans.get(i);
            // Rows are checked in order before any is sent. The first row with empty text stops
            // the submit, so no row is sent.
            if (goodsReviewBean.getShare_edit().getText().toString().equals("")) {
                ToastUtils.INSTANCE.showToastBottom("请填写评价内容");
                dismissProgressDialog();
                return;
            }
        }
        // Counts answered requests (rows saved earlier count as answered) and records any
        // failure, so the result is handled once every row has answered.
        final int[] finished = new int[]{savedRows.size()};
        final boolean[] failed = new boolean[1];
        for (int i = 0; i < goodsReviewBeans.size(); i++) {
            if (savedRows.contains(i)) {
                continue;
            }
            GoodsReviewBean goodsReviewBean = goodsReviewBeans.get(i);
            RequestBody body = RequestBody
                    .create(MediaType
                                    .parse("application/json; charset=utf-8"),
                            initReviewOrder(goodsReviewBean).toString());
            final int position = i;
            // Each request captures its row index so a success can be recorded. For example, with
            // three rows where row 1 fails, rows 0 and 2 are saved. The next submit then sends
            // only row 1, with finished starting at 2.
            Constants.callBackInit(this, getGetApi().getReviewOrder(body), new RetrofitCallbackInter() {
                @Override
                public void onResponse(String info, String data) {
                    try {
                        // Success is handled only when every row has answered and none failed. The
                        // last response's message is shown, the result is set to 1001 and the
                        // screen closes.
                        savedRows.add(position);
                        finished[0]++;
                        if (finished[0] == goodsReviewBeans.size() && failed[0]) {
                            dismissProgressDialog();
                        } else if (finished[0] == goodsReviewBeans.size()) {
                            ToastUtils.INSTANCE.showToastBottom(info);
                            dismissProgressDialog();
                            // A success screen is started before this screen finishes.
                            startActivity(new Intent(GoodsEvaluateActivity.this, GoodsSucceedActivity.class));
                            setResult(1001);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(String errButNotCodeInfo, String errButNotRequestCodeInfo) {
                    // A failure still counts as an answer, so the dialog closes once all rows are
                    // in. The row stays out of savedRows and is sent again on the next submit.
                    failed[0] = true;
                    finished[0]++;
                    if (finished[0] == goodsReviewBeans.size()) {
                        dismissProgressDialog();
                    }
                }
            });
        }
        // With no rows, no request is sent, so the dialog is closed here.
        if (goodsReviewBeans.isEmpty()) {
            dismissProgressDialog();
        }
    }

    /**
     * Builds one row's request body from the order number, current text, session token, rating
     * string, product id, image list and the anonymous flag, 1 when checked or 0. With no photos,
     * the image list holds a single entry with an empty image and sort_order 0. A JSONException is
     * rethrown unchecked.
     */
    private JSONObject initReviewOrder(GoodsReviewBean goodsReviewBean) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderSn", order_sn);
            jsonObject.put("text", goodsReviewBean.getShare_edit().getText().toString());
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("rating", goodsReviewBean.getRating() + "");
            jsonObject.put("prodcutId", goodsReviewBean.getProdcutId());
            JSONArray array = new JSONArray();
            if (goodsReviewBean.getPhotos() == null || goodsReviewBean.getPhotos().size() <= 0) {
                JSONObject object = new JSONObject();
                object.put("image", "");
                object.put("sort_order", 0);
                array.put(object);
            } else {
                for (int i = 0; i < goodsReviewBean.getPhotos().size(); i++) {
                    // Only entries for which TextUtilNull.hasText returns true are sent. sort_order
                    // keeps the list index, so a skipped entry leaves a gap, e.g. 0, 2.
                    if (TextUtilNull.hasText(goodsReviewBean.getPhotos().get(i))) {
                        JSONObject object = new JSONObject();
                        object.put("image", goodsReviewBean.getPhotos().get(i));
                        object.put("sort_order", i);
                        array.put(object);
                    }
                }
            }
            jsonObject.put("reviewImages", array);
            jsonObject.put("anonymous", goodsReviewBean.getCheckBox().isChecked() ? 1 : 0);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * The view binder sends debounced tb_toolbar_ok clicks here.
     */
    public void onUClick(View view) {
        getReviewOrder();
    }

    @Override
    protected void onDestroy() {
        // An exception from the base class teardown is printed instead of crashing the app.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
