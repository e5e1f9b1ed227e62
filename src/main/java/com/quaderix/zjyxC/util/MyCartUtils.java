/*
 * Cart store in the "userc.db" greenDAO database, holding CartBean rows. Each constructor call
 * opens the database again and overwrites the shared static master, session and DAO, so every
 * instance works on the most recently opened session. Inserts, deletes by product id, quantity
 * updates by name and a full dump to stdout all catch their exceptions and only print them.
 */
package com.quaderix.zjyxC.util;

import android.content.Context;

import com.quaderix.zjyxC.Bean.CartBean;
import com.quaderix.zjyxC.Bean.CartBeanDao;
import com.quaderix.zjyxC.Bean.DaoMaster;
import com.quaderix.zjyxC.Bean.DaoSession;

import java.util.List;

public class MyCartUtils {
    //增删改查的方法
    //得到数据库对象
    public  static DaoMaster daoMaster;
    //得到会话语句
    public  static DaoSession mDaoSession;
    //购物车
    public  static CartBeanDao mCart;
    //表里数据个数，用于判断
    public  static int listSize;
    private Context mContext;
    /**
     * Holds the bean passed to the latest AddData call.
     */
    public static  CartBean mCartBean;
    //创建数据库
    public MyCartUtils(Context context){
        this.mContext = context;
        // DevOpenHelper drops and recreates all tables when the schema version changes, so stored
        // cart rows do not survive a schema upgrade.
        DaoMaster.DevOpenHelper user = new DaoMaster.DevOpenHelper(mContext,"userc.db",null);
        daoMaster = new DaoMaster(user.getWritableDatabase());
        mDaoSession = daoMaster.newSession();
        mCart = mDaoSession.getCartBeanDao();
        // Counted once here; later inserts and deletes don't update listSize.
        listSize = mDaoSession.getCartBeanDao().loadAll().size();

    }
    //增加数据

    /**
     * @param image 图片
     * @param name 名称
     * @param price 价格
     * @param count 数量
     * @param spec_id 规格id
     * @param option_id 规格id
     * @param product_id 产品id
     * @param sellerid 店家id
     * @param isCollect 是否收藏
     */
    public  void AddData(String image, String name,double price,int count,int spec_id,int option_id,int product_id,int sellerid,int isCollect ){


        // A null id lets the database assign the row key.
        mCartBean=new CartBean(null,image, name, price,count,spec_id,option_id,product_id,sellerid,isCollect);
        try {
            mDaoSession.getCartBeanDao().insert(mCartBean);
               System.out.println("插入输入成功");
        }catch (Exception e){
            e.printStackTrace();

        }
    }

    /**
     * 删除数据
     * @param id
     */
    public  void DelData(int id) {
        //根据id删除哪一行数据
        try {
            // Removes every row with this product id, not the row id. The delete runs in SQL and
            // leaves already loaded beans cached in the session.
            mCart.queryBuilder().where(CartBeanDao.Properties.Product_id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
        }catch (Exception e){
            e.printStackTrace();

        }

    }

    /**
     * 修改数量
     * @param name 商品名称
     * @param quantity 数量
     */
    public  void changeData (String name, int quantity){
        try {
            // unique() returns null when no row has this name and throws when several do, which
            // lands in the catch below.
            CartBean CartBean = mCart.queryBuilder().where(CartBeanDao.Properties.Name.eq(name)).build().unique();//根据名称查询唯一一条
            if (CartBean != null) {
                CartBean.setQuantity(quantity);
                mCart.update(CartBean);
            }
            System.out.println("修改成功");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("修改失败");

        }

    }

    /**
     * 查询所有数据
     */
    public void checkData(){
        try {
            List<CartBean> list = mDaoSession.getCartBeanDao().loadAll();
            for(int i=0; i<list.size(); i++){

                CartBean CartBean = list.get(i);
                System.out.println("查询到的数据 -- "+" id --->"+CartBean.getId()+",,"
                        +"image --->"+CartBean.getImage()+",,name --->"+CartBean.getName()+
                        ",,price --->"+CartBean.getPrice()+",,count --->"+CartBean.getQuantity()
                        +",,spec_id --->" + CartBean.getSpec_id()+",,option_id --->" + CartBean.getOption_id()
                        +",,product_id --->" + CartBean.getProduct_id());
            }
            System.out.println("查询成功");
        }catch (Exception e){
            e.printStackTrace();
            System.out.println("查询失败");

        }

    }
}
