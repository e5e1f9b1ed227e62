/*
 * Gathers phone helpers: opening the dialer or SMS composer, reading contacts, deriving a device
 * identifier and logging screen size. sendSms and getAllContactInfo use TbApplication.context
 * instead of a caller's context, while the others take a Context or Activity. getAllContactInfo
 * first queries raw_contacts for ids, then queries the data table once per id, building one name
 * and phone map per id.
 */
package com.tb.design.library.tbUtil

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings

import com.tb.design.library.tbBase.TbApplication

import java.util.ArrayList
import java.util.HashMap

object PhoneUtil {

    /**
     * 拨打电话
     * @param phoneNum 电话号码
     */
    fun callPhone(phoneNum: String?, context: Context) {
        if (phoneNum == null) {
            return
        }
        // ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
        context.startActivity(
            Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum")
            )
        )
    }

    /**
     * 发短信
     *
     * @param phoneNumber
     * 电话号码
     * @param content
     * 短信内容
     */
    fun sendSms(phoneNumber: String, content: String) {
        val uri: Uri = Uri.parse(
            "smsto:" + (if (StringUtils.isEmpty(phoneNumber)) "" else phoneNumber)
        )
        val intent = Intent(Intent.ACTION_SENDTO, uri)
        // Required because the intent is started from the application context, which has no
        // activity task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("sms_body", if (StringUtils.isEmpty(content)) "" else content)
        TbApplication.context.startActivity(intent)
    }

    /**
     * 获取所有联系人信息
     */
    fun getAllContactInfo(): List<HashMap<String, String>> {
        //1.获取内容解析者
        SystemClock.sleep(3000)
        // Runs only after the three-second sleep above, which blocks whichever thread calls this
        // method.
        val resolver: ContentResolver = TbApplication.context.contentResolver
        val list: MutableList<HashMap<String, String>> = ArrayList<HashMap<String, String>>()
        //2.获取内容提供者的地址:com.android.contacts
        //raw_contacts表的地址 :raw_contacts
        //view_data表的地址 : data
        //3.生成查询地址
        val raw_uri: Uri = Uri.parse("content://com.android.contacts/raw_contacts")
        val date_uri: Uri = Uri.parse("content://com.android.contacts/data")
        //4.查询操作,先查询raw_contacts,查询contact_id
        //projection : 查询的字段
        val cursor: Cursor = resolver.query(
            raw_uri, arrayOf("contact_id"),
            null, null, null
        )
        //5.解析cursor
        while (cursor.moveToNext()) {
            //6.获取查询的数据
            val contact_id = cursor.getString(0)
            //查询完后只有一列，所以写0
            //7.判断contact_id是否为空
            if (!StringUtils.isEmpty(contact_id)) {//null   ""
                //8.根据contact_id查询view_data表中的数据
                //selection : 查询条件
                //selectionArgs :查询条件的参数
                //sortOrder : 排序
                val c: Cursor = resolver.query(
                    date_uri,
                    arrayOf("data1", "mimetype"),
                    "raw_contact_id=?",
                    arrayOf(contact_id),
                    null
                )
                // One map per id; if several phone or name rows exist, later rows overwrite
                // earlier ones, and an id with no matching rows still adds an empty map.
                val map: HashMap<String, String> = HashMap<String, String>()
                //9.解析c
                while (c.moveToNext()) {
                    //10.获取数据
                    val data1 = c.getString(0)
                    val mimetype = c.getString(1)
                    //11.根据类型去判断获取的data1数据并保存
                    if (mimetype == "vnd.android.cursor.item/phone_v2") {
                        //电话
                        map.put("phone", data1)
                    } else if (mimetype == "vnd.android.cursor.item/name") {
                        //姓名
                        map.put("name", data1)
                    }
                }
                //12.添加到集合中数据
                list.add(map)
                c.close()
            }
        }
        //关闭cursor
        cursor.close()
        return list
    }

    /**
     * 获取手机唯一识别码
     *
     * @param context 上下文
     * @return 手机唯一识别码
     */
    fun getPhoneIMEI(context: Context): String {
        // The identifier is ANDROID_ID followed by Build.SERIAL, passed through Md5Util.md5.
        val androidId = Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID)
        val realId: String = androidId + Build.SERIAL
        return Md5Util.md5(realId)
    }

    /**
     * 获取手机尺寸信息
     */
    fun getPhoneMessage(acyivity: Activity){
        // The sizes and density are only written through LogUtils.i, so nothing appears while its
        // debug switch is off.
        val trueWidth: Int = acyivity.windowManager.defaultDisplay.width;
        val trueHeight: Int = acyivity.windowManager.defaultDisplay.height;
        //每英寸的像素数
        val densityDpi: Int = acyivity.resources.displayMetrics.densityDpi;
        LogUtils.i("真实分辨率：" + trueWidth + "*" + trueHeight + "  每英寸:" + densityDpi);
    }
}
