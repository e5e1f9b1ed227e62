/*
 * Lets the user request after-sale service for one product of an order and send the request to the
 * server. initData reads an order bean and a product index from the intent extras, fills the
 * product header, and sets up a photo grid that holds up to five images. Picked photos go into
 * selImageList and are uploaded in batches, and the returned URLs are appended to photos, so the
 * two lists are kept index-aligned. onUClick checks the input and calls getCreateReturnOrder,
 * which posts the JSON built by initResult1. A success, or most activity results, sets
 * isOperation, and leaving the screen then restarts it with the same extras.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.OrderDetailsBean;
import com.quaderix.zjyxC.Bean.Produces;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.HttpUtil;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.Climagepicker.ImagePicker;
import com.quaderix.zjyxC.activity.Climagepicker.bean.ImageItem;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImageGridActivity;
import com.quaderix.zjyxC.activity.Climagepicker.ui.ImagePreviewDelActivity;
import com.quaderix.zjyxC.adapter.ImagePickerNewAdapter;
import com.quaderix.zjyxC.area.ReasonDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.diaglog.SelectDialog;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.CallBackStringPhotoData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请售后
 */

public class ApplyForAfterSaleActivity extends MyBaseTitleActivity implements ImagePickerNewAdapter.OnRecyclerViewItemClickListener {

    RecyclerView recyclerView;
    private ArrayList<CharSequence> arrayList = new ArrayList<>();
    private ArrayList<Integer> arrayListOf = new ArrayList<>();
    private ImagePickerNewAdapter adapter;
    EditText wenti_miaoshu;
    LinearLayout yuanyin_dialog;
    TextView reason_text;
    ImageView iv_show_pic;
    TextView tv_commodity_price;
    TextView tv_commodity_name;
    TextView buy_num;
    private HttpUtil httpUtil;
    private MyDialogRemind mMyDialog;
    private ReasonDialog dialog;
    private boolean isOperation;
    private int position;
    private int posi;
    private ArrayList<String> photos;
    private OrderDetailsBean orderDetailsBean;
    private int returnReasonId = 2;

    /**
     * Converts the dialog's chosen index into the reason id that initResult1 sends. For example,
     * index 2 gives id 3, and index 0 or any index above 3 gives 8. The index is also kept in posi
     * so the dialog reopens on that choice.
     */
    ReasonDialog.OnSelectedResultCallBack callBack = new ReasonDialog.OnSelectedResultCallBack() {
        @Override
        public void onResult(String data, int position) {
            posi = position;
            if (position == 1) {
                returnReasonId = 2;
            } else if (position == 2) {
                returnReasonId = 3;
            } else if (position == 3) {
                returnReasonId = 1;
            } else {
                returnReasonId = 8;
            }
            reason_text.setText(data);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate runs, so any base-class setup that runs there
        // already finds the view fields set.
        setContentView(R.layout.apply_for_after_sale_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The dialog is shown only when an order bean was loaded and it has a service phone. The
        // method returns false in every case.
        if (orderDetailsBean != null) {
            if (orderDetailsBean.getServicePhone() != null) {
                View dialogContentView = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                mMyDialog = new MyDialogRemind(ApplyForAfterSaleActivity.this,
                        0, 0, dialogContentView, R.style.DialogTheme, "确定拨打？", orderDetailsBean.getServicePhone(), new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean flag) {
                        // Choosing OK dials the number and leaves the dialog as it is. Any other
                        // choice dismisses it.
                        if (flag) {
                            Constants.callPhone(ApplyForAfterSaleActivity.this, orderDetailsBean.getServicePhone());
                        } else {
                            mMyDialog.dismiss();
                        }
                    }
                });
                mMyDialog.setCancelable(true);
                mMyDialog.show();
            }
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n,
                R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("申请售后", R.color.tb_text_black, R.dimen.x30);
        // Any exception in this setup is printed and stops the rest of it. For example, a missing
        // "orderDetailsBean" extra fails at the first getProducts call, so the photo grid is never
        // attached.
        try {
            photos = new ArrayList<String>();
            arrayListOf.add(R.mipmap.customer_service);//这个是右边menu的图标
            arrayList.add("");//这个右边menu的数据
            initMenu(arrayList, arrayListOf);
            Bundle bundle = getIntent().getExtras();
            httpUtil = new HttpUtil();
            if (bundle != null) {
                position = bundle.getInt("position", 0);
                orderDetailsBean = (OrderDetailsBean) bundle.getSerializable("orderDetailsBean");
                Constants.initImage(this, orderDetailsBean.getProducts().get(position).getImage(), iv_show_pic);
            }
            // Two decimals in the default locale, e.g. 12.5 → "12.50". The header shows the
            // product at the "position" extra.
            tv_commodity_price.setText("" + String.format("%.2f", orderDetailsBean.getProducts().get(position).getPrice()));
            tv_commodity_name.setText(orderDetailsBean.getProducts().get(position).getName());
            buy_num.setText("" + orderDetailsBean.getProducts().get(position).getQuantity());
            // Five is the overall photo cap, matching the adapter's limit below. onItemClick
            // lowers the picker's limit to whatever room is left.
            ImagePicker.getInstance().setSelectLimit(5);
            //        设置RecyclerView
            selImageList = new ArrayList<>();
            adapter = new ImagePickerNewAdapter(this, selImageList, 5);
            adapter.setOnItemClickListener(this);
            adapter.setOnClearClickListener(clickListener);
            // The grid has three columns, so up to five photos fill at most two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setHasFixedSize(true);

            recyclerView.setAdapter(adapter);
            // Storage write permission is requested under request code 2 only if it is not already
            // granted. This activity does not handle the result.
            if (Build.VERSION.SDK_INT > 16) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog, posts initResult1 as a UTF-8 JSON body, and dismisses the dialog on
     * both success and failure.
     */
    private void getCreateReturnOrder() {
        showProgressDialog("");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(ApplyForAfterSaleActivity.this, getGetApi().getCreateReturnOrder(requestBody),
                new RetrofitCallbackInter() {
                    @Override
                    public void onResponse(String status, String data) {
                        try {
                            ToastUtils.INSTANCE.showToastBottom(status);
                            JSONObject object = new JSONObject(data);
                            // If "returnId" is missing or data is not valid JSON, the catch skips
                            // the navigation and leaves isOperation false, but the progress dialog
                            // is still dismissed.
                            int returnId = object.getInt("returnId");
                            // The new screen is started for result 1000. Its result reaches the
                            // else branch of onActivityResult unless it returns 1004 or 1005.
                            startActivityForResult(new Intent(ApplyForAfterSaleActivity.this, MyOrderAfterSaleActivity.class)
                                            .putExtra("return_id", returnId),
                                    1000);
                            isOperation = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(String status, String message) {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Builds the create-return request from the order bean, the product at position, the chosen
     * reason and the description. A JSONException is rethrown unchecked.
     */
    private JSONObject initResult1() {
        try {
            JSONObject object = new JSONObject();
            // The request uses the product at the "position" extra, the same product shown in the
            // header.
            Produces produces = orderDetailsBean.getProducts().get(position);
            object.put("orderSn", orderDetailsBean.getOrder_sn());//订单号
            object.put("productId", produces.getProduct_id());//产品id
            object.put("product", produces.getName());//产品名
            object.put("optionId", produces.getOption_id());//配置ID
            object.put("specId", produces.getSpec_id());//规格id
            object.put("quantity", produces.getQuantity());//数量产品总数
            object.put("unit", "" + "件");//单位
            object.put("returnReasonId", returnReasonId);//原因id
            object.put("opened", 0);//开封 0：未开封， 1：已开封
            object.put("comment", "" + wenti_miaoshu.getText().toString());
            JSONObject address = new JSONObject();
            address.put("address_id", orderDetailsBean.getAddress_id());
            address.put("address", orderDetailsBean.getAddress());
            // "extraAddress" is sent the same value as "address".
            address.put("extraAddress", orderDetailsBean.getAddress());
            try {
                // The stored string is read as "lng,lat". For example, "116.4,39.9" gives
                // longitude "116.4" and latitude "39.9". A null value or a value with no comma
                // throws, the exception is caught, and both keys are left out.
                String[] lsit = orderDetailsBean.getLng_lat().split(",");
                address.put("latitude", lsit[1]);
                address.put("longitude", lsit[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            address.put("phone", orderDetailsBean.getDeliveryPhone());
            address.put("consignee", orderDetailsBean.getDeliveryName());
            object.put("address", address);//地址数据
            JSONArray array = new JSONArray();
            // Entries are kept only when TextUtilNull.hasText returns true, the same test onUClick
            // uses to accept the description. With no photos, a single empty string is sent, so
            // "images" is never an empty array.
            if (photos != null && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    if (TextUtilNull.hasText(photos.get(i))) {
                        array.put(photos.get(i));
                    }
                }
            } else {
                array.put("");
            }
            object.put("images", array);
            object.put("returnId", orderDetailsBean.getReturnId());//申请id
            object.put("token", MyApplicationMain.getInstance().getToken());
            return object;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Dispatches the two clicks that the binder wires to this method.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.yuanyin_dialog:
                // posi is passed in so the dialog opens on the reason the user chose last, which
                // is 0 before any choice.
                dialog = new ReasonDialog(this, "shouhou", posi);
                dialog.setResultCallBack(callBack);
                dialog.show();
                break;
            case R.id.liji_baoming:
                // The description is checked first and the photo grid second. The grid test uses
                // selImageList, so images whose upload is still running already count as evidence.
                if (TextUtilNull.hasText(wenti_miaoshu.getText().toString())) {
                    if (selImageList == null || selImageList.size() == 0) {
                        ToastUtils.INSTANCE.showToastBottom("请上传凭证！");
                    } else {
                        getCreateReturnOrder();
                    }
                } else {
                    ToastUtils.INSTANCE.showToastBottom("请输入问题描述！");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is the adapter's request to add photos. Any other position opens the preview
        // for that image, and that screen can also delete images.
        if (position == -1) {
            List<String> listData = new ArrayList<>();
            listData.add("拍照");
            listData.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(5 - selImageList.size());
                            Intent intent = new Intent(ApplyForAfterSaleActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, 100);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(5 - selImageList.size());
                            ImagePicker.getInstance().setCrop(false);        //不进行裁剪
                            ImagePicker.getInstance().setMultiMode(true);
                            Intent intent1 = new Intent(ApplyForAfterSaleActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, 100);
                            break;
                        default:
                            break;
                    }
                }
            }, listData);
        } else {
            Intent intentDel = new Intent(this, ImagePreviewDelActivity.class);
            // The preview screen gets the adapter's current images and the tapped index, and its
            // reply comes back with request code 101.
            intentDel.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentDel.putExtra("selected_image_position", position);
            intentDel.putExtra("extra_from_items", true);
            startActivityForResult(intentDel, 101);
        }
    }

    /**
     * The dialog is shown only if the activity is not finishing, and it is returned in either
     * case.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Removes the image from selImageList and from photos at the same index, which keeps the two
     * lists aligned. If photos is shorter, for example because that image's upload is still
     * pending, the removal error is caught and printed.
     */
    ImagePickerNewAdapter.OnRecyclerClearClickListener clickListener = new ImagePickerNewAdapter.OnRecyclerClearClickListener() {
        @Override
        public void onItemClick(int position) {
            if (selImageList != null && selImageList.size() > 0) {
                selImageList.remove(position);
                adapter.setImages(selImageList);
                try {
                    photos.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Holds the last batch returned by the picker, so that a failed upload can take exactly those
     * images back out of selImageList.
     */
    ArrayList<ImageItem> imagesAll;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1004 carries new picks from request 100 and result 1005 carries the edited list
        // from the preview, request 101. Any other result, including a cancel, sets isOperation.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                imagesAll = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (imagesAll != null) {
                    // The images are added to the list before their upload finishes.
                    // callBackStringData later keeps them or removes them.
                    selImageList.addAll(imagesAll);
                    //准备服务数据.
                    showProgressDialog("图片正在上传中");
                    Constants.uploadImage(this, imagesAll, callBackStringData, 0);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == 101) {
                ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                ArrayList<Integer> listInt = (ArrayList<Integer>) data.getSerializableExtra("listInt");
                if (list != null) {
                    // The preview's list replaces the selection. The indices in "listInt" are then
                    // removed from photos one at a time, and any index that is out of range is
                    // caught and skipped.
                    selImageList.clear();
                    selImageList.addAll(list);
                    adapter.setImages(selImageList);
                    if (listInt != null && listInt.size() > 0) {
                        for (int i = 0; i < listInt.size(); i++) {
                            try {
                                int j = listInt.get(i);
                                photos.remove(j);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else {
            isOperation = true;
        }
    }

    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    /**
     * Completes an upload started in onActivityResult. On a non-null result the returned URLs are
     * appended to photos. On a null result the batch in imagesAll is removed from the grid. The
     * progress dialog is dismissed in both cases.
     */
    CallBackStringPhotoData callBackStringData = new CallBackStringPhotoData() {
        @Override
        public void getEntity(ArrayList<String> t, int type) {
            if (t != null) {
                photos.addAll(t);
                adapter.setImages(selImageList);
            } else {
                selImageList.removeAll(imagesAll);
                adapter.setImages(selImageList);
            }
            dismissProgressDialog();
        }
    };

    @Override
    public void clickBackIcon() {
        // After a submission or a returned activity result, leaving the screen starts a fresh copy
        // of this screen with the same extras and sets result 1001 before finishing.
        if (isOperation) {
            startActivity(new Intent(ApplyForAfterSaleActivity.this, ApplyForAfterSaleActivity.class).putExtras(getIntent()));
            setResult(1001);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the back key's ACTION_DOWN is handled here, the same way as the toolbar back
            // icon. Returning true consumes the event.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                if (isOperation) {
                    startActivity(new Intent(ApplyForAfterSaleActivity.this, ApplyForAfterSaleActivity.class).putExtras(getIntent()));
                    setResult(1001);
                }
                finish();
                return true; //拦截事件传递,从而屏蔽back键。
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        try {
            // An exception thrown by the base class's teardown is caught and printed, so it does
            // not propagate.
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
