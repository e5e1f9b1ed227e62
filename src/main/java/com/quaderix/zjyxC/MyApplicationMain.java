/*
 * Keeps the app-wide login session in memory and starts shared services when the process starts.
 * onCreate publishes the single instance, records the screen width, initialises the IM client and
 * version checks, and registers callbacks that keep ActivityManager's list of live activities up
 * to date. Session getters return null, 0 or false until their setters run. Everything except the
 * guide flag is lost when the process ends. AppExit relies on the tracked activity list to close
 * every screen before it ends the process.
 */
package com.quaderix.zjyxC;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.RongGroupBean;
import com.tb.design.library.tbShareUser.ShareUserInfoUtil;
import com.tb.design.library.tbUtil.ActivityManager;
import com.tb.framelibrary.base.MyApplication;

import java.util.List;

import cn.jpush.android.api.JPushInterface;
import com.quaderix.zjyxC.versionupate.VersionUtils;

import io.rong.imkit.RongIM;

/**
 * 应用入口：保存登录会话（token、图片域名、用户信息等），引导页是否看过保存在本地。
 */
public class MyApplicationMain extends MyApplication {

    /**
     * Set once in onCreate from the display metrics; nothing here updates it later.
     */
    public static int Width;//屏幕宽度

    /**
     * Returned by getInstance(); it is null until onCreate runs, so no code may use the session
     * before that point.
     */
    private static MyApplicationMain instance;

    private String token;
    private String domain;
    private CustomerInfoBean customerInfoBean;
    private boolean isLogin;
    private boolean isSetSafeCode;
    private boolean isBdWX;
    private AddressBean addressBean;
    private int storeId;
    private String imToken;
    private String officialInfo;
    /**
     * Holds the same list object that was passed to setChatList, so later changes made through
     * either reference are visible to both.
     */
    private List<RongGroupBean.DataBean.ChatListBean> chatList;

    public static MyApplicationMain getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate() so that getInstance() already returns this object while
        // the parent class initialises.
        instance = this;
        super.onCreate();
        Width = getResources().getDisplayMetrics().widthPixels;
        RongIM.init(this, Applica.IM_APP_KEY);
        VersionUtils.initUpdateVersion();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Adding on create and removing on destroy keeps the tracked list equal to the
                // activities that exist right now, which finishAllActivity depends on.
                ActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * 连接融云（登录后调用）
     */
    public static void initIM() {
        // Needs setIMToken to have been called after login, and needs onCreate to have set
        // instance; with no token it does nothing.
        if (instance.imToken != null) {
            RongIM.connect(instance.imToken, null);
        }
    }

    /**
     * 退出应用
     */
    public void AppExit() {
        ActivityManager.getInstance().finishAllActivity();
        // Activities are finished through ActivityManager first; killProcess then ends the
        // process, so no code after this call runs.
        Process.killProcess(Process.myPid());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public CustomerInfoBean getCustomerInfoBean() {
        return customerInfoBean;
    }

    public void setCustomerInfoBean(CustomerInfoBean customerInfoBean) {
        this.customerInfoBean = customerInfoBean;
    }

    public boolean getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean getIsSetSafeCode() {
        return isSetSafeCode;
    }

    public void setIsSetSafeCode(boolean isSetSafeCode) {
        this.isSetSafeCode = isSetSafeCode;
    }

    public boolean getIsBdWX() {
        return isBdWX;
    }

    public void setIsBdWX(boolean isBdWX) {
        this.isBdWX = isBdWX;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * 引导页是否已看过（保存在本地，重启后仍有效）
     */
    public boolean getPersonageFirst() {
        // Getter and setter share the "personageFirst" key. It defaults to false, so the guide
        // counts as unseen until setPersonageFirst(true) has been stored.
        return ShareUserInfoUtil.Companion.getInstance(false).getBoolean("personageFirst", false);
    }

    public void setPersonageFirst(boolean personageFirst) {
        ShareUserInfoUtil.Companion.getInstance(false).putBoolean("personageFirst", personageFirst);
    }

    public String getRegistrationId() {
        return JPushInterface.getRegistrationID(this);
    }

    public void setIMToken(String imToken) {
        this.imToken = imToken;
    }

    public String getOfficialInfo() {
        return officialInfo;
    }

    public void setOfficialInfo(String officialInfo) {
        this.officialInfo = officialInfo;
    }

    public List<RongGroupBean.DataBean.ChatListBean> getChatListBeanList() {
        return chatList;
    }

    public void setChatList(List<RongGroupBean.DataBean.ChatListBean> chatList) {
        this.chatList = chatList;
    }
}
