/*
 * Shows one order list in a RecyclerView and turns taps on its rows and buttons into screen
 * launches. The typeStr and type values come from the two-argument constructor and are also saved
 * in the arguments bundle, so onCreateView can restore them before initData builds the adapter
 * with them. initData first parses a JSON product list held in the code into listDetail, and the
 * buy-now button passes on its first entry. The click listener maps the tapped position to a
 * target activity and, for row taps, to a status extra.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.adapter.MyOrderPutongList1Adapter;
import com.quaderix.zjyxC.entity.HealthDetailEntity;
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity;
import com.quaderix.zjyxC.fragment.BaseFragment;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.interfacePack.EntityData;
import com.quaderix.zjyxC.packagePay.PayActivity;
import com.quaderix.zjyxC.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderPutongList1Fragment extends BaseFragment implements EntityData {

    private HealthDetailEntity healthDetailEntity;
    RecyclerView smartRecyclerView;
    private MyOrderPutongList1Adapter smartAdapter;
    private HealthMainFragmentEntity fragmentEntity;
    private String typeStr;
    private String type;

    public MyOrderPutongList1Fragment() {
    }

    /**
     * Values go into the arguments as well as the fields because Android recreates fragments
     * through the empty constructor and restores only their arguments.
     */
    public MyOrderPutongList1Fragment(String string,String type) {
        super();
        this.typeStr=string;
        this.type = type;
        Bundle args = new Bundle();
        args.putString("typeStr", string);
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If there are no arguments, typeStr and type keep their field values, which are null
        // after the empty constructor.
        if (getArguments() != null) {
            typeStr = getArguments().getString("typeStr");
            type = getArguments().getString("type");
        }
        View view=inflater.inflate(R.layout.my_order_putong_list_fragment,container,false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        fActivity = getActivity();
        // If any step throws, the remaining steps are skipped without notice, which can leave the
        // RecyclerView with no layout manager or adapter.
        try {
            // Parsing runs before the adapter and listener are set, so listDetail is filled before
            // any click can read it.
            JsonData();
            smartAdapter = new MyOrderPutongList1Adapter(getActivity(),typeStr,type);
            smartAdapter.setRecyclerItemClickListener(clickListener);
            MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity());
            linearLayoutManager.setScrollEnabled(true);
            smartRecyclerView.setLayoutManager(linearLayoutManager);
            smartRecyclerView.setAdapter(smartAdapter);
        } catch (Exception e) {
        }
    }

    MyOrderPutongList1Adapter.OnRecyclerItemClickListener clickListener = new MyOrderPutongList1Adapter.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Row positions 0 to 7 each pick a status extra; for example, 3 gives shouhuo. Any
            // other position starts the details screen with no type extra.
            Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
            switch (position) {
                case 0:
                    intent.putExtra("type","fukuan");//待付款
                    break;
                case 1:
                    intent.putExtra("type","pingjia");//去评价
                    break;
                case 2:
                    intent.putExtra("type","fahuo");//待发货
                    break;
                case 3:
                    intent.putExtra("type","shouhuo");//待收货
                    break;
                case 4:
                    intent.putExtra("type","wancheng");//已完成
                    break;
                case 5:
                    intent.putExtra("type","quxiao");//已取消
                    break;
                case 6:
                    intent.putExtra("type","tuikuancg");//退款成功
                    break;
                case 7:
                    intent.putExtra("type","tuikuan");//退款
                    break;
            }
            startActivity(intent);
        }

        @Override
        public void onLabsClick(int position) {
            Intent intent = null;
            // Only position 3 opens the logistics screen; every other position leaves intent null,
            // so nothing starts.
            switch (position) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    intent = new Intent(getActivity(), ExamineLogisticsActivity.class);
                    break;
                case 4:
                    break;
            }

            if (intent != null) {
                startActivity(intent);
            }
        }

        @Override
        public void onPayClick(int position) {
            Intent intent = null;
            switch (position) {
                case 0: //付款
                    intent = new Intent(getActivity(), PayActivity.class);
                    // The order number passed to the payment screen is an empty string.
                    intent.putExtra("orderSn", "");
                    break;
                case 1:      //去评价
                    intent = new Intent(getActivity(), GoodsEvaluateActivity.class);
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:     //立即购买
                    intent = new Intent(getActivity(), HealthDetailNewActivity.class);
                    Bundle bundle = new Bundle();//传递数据
                    // Passes the first parsed product, id 242 from the string below; an empty
                    // listDetail would make get(0) throw IndexOutOfBoundsException.
                    bundle.putSerializable("products", listDetail.get(0));
                    intent.putExtras(bundle);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    };

    /**
     * 立即购买数据
     */
    public List<HeadGoodsDetailBean> listDetail = new ArrayList<>();

    private void JsonData() {

        String data= "{\"message\":\"获取商品列表成功\",\"status\":1,\"data\":{\"total\":1,\"products\":[{\"image\":\"http://img14.360buyimg.com/n1/jfs/t22936/60/452503544/483356/cea8047e/5b309eb4Nef9c4f34.jpg\",\"sale\":13,\"product_option_id\":430,\"price\":439.00,\"product_option_value_id\":281,\"old_price\":439.00,\"name\":\"示例品牌 老酒甲骨文 茅台镇酱香型白酒 53度500ml单瓶\",\"id\":242,\"spec_name\":\"单品\",\"label\":[\"中国名庄\",\"酱香典范\"]},{\"image\":\"http://img13.360buyimg.com/n1/jfs/t21817/301/1685575306/411558/a36cee28/5b309548N150b1363.jpg\",\"sale\":87,\"product_option_id\":435,\"price\":2634.00,\"product_option_value_id\":285,\"old_price\":2634.00,\"name\":\"示例品牌 古酒金祥龙 茅台镇酱香型白酒送礼 53度500ml\",\"id\":246,\"spec_name\":\"6瓶整箱装\",\"label\":[\"为人生加冕\"]},{\"image\":\"http://img10.360buyimg.com/n1/jfs/t21601/354/1693776726/399772/8b4e75dd/5b30a01dN8f728b4b.jpg\",\"sale\":1,\"product_option_id\":443,\"price\":878.00,\"product_option_value_id\":293,\"old_price\":878.00,\"name\":\"示例品牌 贡酒红牡丹 茅台镇酱香型白酒 53度500ml 婚庆送礼\",\"id\":260,\"spec_name\":\"双瓶装\",\"label\":[\"为人生加冕\"]}]}}\n";
        // Gson fills HealthMainFragmentEntity from the JSON keys; any exception here or below
        // reaches the catch in initData.
        fragmentEntity = new Gson().fromJson(data,HealthMainFragmentEntity.class);


        ArrayList<HealthMainFragmentEntity.data.RroductsBean> data1 = fragmentEntity.getData().getProducts();
        for (int i = 0; i < data1.size(); i++) {
            HealthMainFragmentEntity.data.RroductsBean roductsBean = data1.get(i);

            // Copies four fields per product: id, sale as count, product_option_value_id as spec
            // id and image as image URL, so the first product becomes id 242, count 13 and spec id
            // 281.
            HeadGoodsDetailBean bean = new HeadGoodsDetailBean();
            bean.setId(roductsBean.getId());
            bean.setCount(roductsBean.getSale());
            bean.setSpec_id(roductsBean.getProduct_option_value_id());
            bean.setImage_url(roductsBean.getImage());
            listDetail.add(bean);
        }

    }

    @Override
    public void getEntity(HealthDetailEntity healthDetailEntity) {
        // Stores the entity handed over through the EntityData interface.
        this.healthDetailEntity = healthDetailEntity;
    }

}
