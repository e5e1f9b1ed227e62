package com.quaderix.zjyxC.util;

import android.content.Context;

import com.quaderix.zjyxC.Bean.CartBean;
import com.quaderix.zjyxC.Bean.CartBeanDao;
import com.quaderix.zjyxC.Bean.DaoMaster;
import com.quaderix.zjyxC.Bean.DaoSession;

import java.util.List;

/**
 * Favorites store backed by "collectc.db". The fields are static, so the first instance opens
 * the database and later instances share its session and DAO.
 */
public class CollectUtils {
    //得到数据库对象
    public static DaoMaster daoMaster;
    //得到会话语句
    public static DaoSession mDaoSession;
    //收藏表
    public static CartBeanDao mCart;
    //表里数据个数，用于判断
    public static int listSize;
    private Context mContext;

    //创建数据库
    public CollectUtils(Context mContext){
        this.mContext = mContext;

        if (daoMaster == null) {
            DaoMaster.DevOpenHelper collect = new DaoMaster.DevOpenHelper(mContext.getApplicationContext(),"collectc.db",null);
            daoMaster = new DaoMaster(collect.getWritableDatabase());
            mDaoSession = daoMaster.newSession();
            mCart = mDaoSession.getCartBeanDao();
        }
        // Counted once at construction. Later inserts or deletes do not update it.
        listSize = mDaoSession.getCartBeanDao().loadAll().size();
    }

    /**
     * 增加数据
     * @param image 路径
     * @param name name
     * @param price 价格
     * @param count 数量
     * @param spec_id 规格id
     * @param option_id 规格id
     * @param product_id 产品id
     * @param seller_id 店家id
     * @param isCollect 是否收藏过这个商品
     */
    public void AddData(String image, String name, double price,int count, int spec_id, int option_id,int product_id,int seller_id,String isCollect) {
        CartBean mCartBean;
        // isCollect must be a decimal integer string. Null or non-numeric text throws
        // NumberFormatException here, outside the try.
        mCartBean = new CartBean(null, image, name, price,count,spec_id,option_id,product_id,seller_id,Integer.parseInt(isCollect));
        try {
            // Any insert failure, such as a constraint clash, is reported to the user as already
            // being in favorites.
            mDaoSession.getCartBeanDao().insert(mCartBean);
            ToastUtil.showS(mContext, "已添加至收藏夹");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showS(mContext, "收藏夹已经存在该商品");
        }
    }
    /**
     * 删除数据
     * @param product_id
     */
    public void DelData(int product_id) {
        try {
            // Deletes every row with this product_id, whatever its spec or option. Entities cached
            // in the session are not detached.
            mCart.queryBuilder().where(CartBeanDao.Properties.Product_id.eq(product_id)).buildDelete().executeDeleteWithoutDetachingEntities();
            ToastUtil.showS(mContext, "已取消收藏");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showS(mContext, "取消收藏失败");
        }
    }
    /**
     * 查询所有数据
     */
    public void checkData() {
        // Only prints the rows to stdout and returns nothing.
        try {
            List<CartBean> list = mDaoSession.getCartBeanDao().loadAll();
            for (int i = 0; i < list.size(); i++) {

                CartBean CartBean = list.get(i);
                System.out.println("查询到的数据 -- " + " id --->" + CartBean.getId() + ",," + "image --->" + CartBean.getImage() + ",,name --->" + CartBean.getName() + ",,price --->" + CartBean.getPrice() + ",,count --->" + CartBean.getQuantity()+",,spec_id --->" + CartBean.getSpec_id()+",,option_id --->" + CartBean.getOption_id()+",,product_id --->" + CartBean.getProduct_id());
            }
            System.out.println("查询成功");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("查询失败");
        }
    }
}
