/*
 * Binds the rows of many different lists through one generic adapter, choosing the binding branch
 * by the layout resource id given at construction rather than by item type. Each branch casts the
 * item to the entity its layout expects, fills text views, registers child click ids (delivered
 * through the base adapter's child-click callback) and loads images through the Constants helpers.
 * fromWhere means different things per layout: a screen tag for goods rows and the selected
 * address id for address rows. sparseArray holds per-position check flags read only by
 * delivery-time popup rows, and binding a default address row also stores that address in the
 * application singleton.
 */
package com.quaderix.zjyxC.adapter

import android.content.Context
import android.graphics.Paint
import android.util.SparseArray
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tb.design.library.tbUtil.SpannableStringUtils
import com.quaderix.zjyxC.Applica
import com.quaderix.zjyxC.Bean.AddressBean
import com.quaderix.zjyxC.Bean.DeliveryTimeBean
import com.quaderix.zjyxC.MyApplicationMain
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.Tool.Constants
import com.quaderix.zjyxC.entity.AddressListEntity
import com.quaderix.zjyxC.entity.CurriculumDetailsEntity
import com.quaderix.zjyxC.entity.HealthMainFragmentEntity
import com.quaderix.zjyxC.entity.HealthServiceEntity
import com.quaderix.zjyxC.entity.MainIndexEntity
import com.quaderix.zjyxC.entity.MyCourseEntity
import com.quaderix.zjyxC.fragment.MainNewFragment01
import com.quaderix.zjyxC.util.ConvertTimeutils
import com.quaderix.zjyxC.util.EditTextUtils
import java.text.SimpleDateFormat

/**
 * T is unchecked, so an item that does not match its layout's branch throws ClassCastException
 * when bound; list must be non-null because init dereferences it with !!.
 */
class MainRecycleAdapter<T>(var fromWhere: String,var context: Context, var layoutResId: Int, list: List<T>?): BaseQuickAdapter<T, BaseViewHolder>(layoutResId, list) {
    /**
     * Check flags keyed by adapter position, read only by pop_item_send_time rows to show
     * checkIcon; entries exist only for positions of the constructor list.
     */
    var sparseArray=SparseArray<Boolean>()

    init {
        // Every starting position begins unchecked; for an empty list the range 0..-1 is empty and
        // nothing is put.
        for (i in 0..list!!.size-1){
            sparseArray.put(i,false)
        }
    }
    /**
     * The layout id is fixed per instance, so every row of one adapter takes the same branch; a
     * layout id not listed here leaves the row unbound.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {

        when (layoutResId) {
            R.layout.item_main_smart -> {
                val coursebean = item as MainIndexEntity.data.Theam_categorysBean
                helper!!.addOnClickListener(R.id.smartRoot)
                val domain: String = if (MyApplicationMain.getInstance().domain != null) MyApplicationMain.getInstance().domain else Applica.Url
                // The full image URL is MainNewFragment01.BASE_IMG_URL followed by the item's
                // relative image path.
                Constants.initImageBanner(context, MainNewFragment01.BASE_IMG_URL + coursebean.image, helper.getView<ImageView>(R.id.icon))
            }
            R.layout.item_main_service -> {
                val name = item as MainIndexEntity.data.CourseListBean
                helper!!.setText(R.id.name, name.name).addOnClickListener(R.id.serviceRoot)
                Constants.initImageService(context,name.image, helper!!.getView<ImageView>(R.id.icon))
            }
            R.layout.item_main_goods -> {
                val bean = item as MainIndexEntity.data.ProductsBean
                // Both branches set visibility because recycled rows keep their last state;
                // setGone(false) collapses bottomLayout on "main", while setVisible(true) shows it
                // for any other fromWhere.
                if (fromWhere == "main") {
                    helper!!.setGone(R.id.bottomLayout, false)
                }else{
                    helper!!.setVisible(R.id.bottomLayout,true)
                }
                // E.g. sale 12 gives "12人付款"; the price text goes through
                // EditTextUtils.decimalFormat.
                helper!!.setText(R.id.describe, bean.name + "(" + bean.spec_name + ")")
                        .setText(R.id.price, "¥ " + EditTextUtils.decimalFormat(bean.price))
                        .setText(R.id.buyNum, bean.sale.toString() + "人付款")
                        .addOnClickListener(R.id.goodsRoot)
                Constants.initImage(context,bean.image,helper!!.getView<ImageView>(R.id.icon))
            }
            R.layout.pop_item_address -> {

                // Only toString() is used, so this layout accepts any item type.
                helper!!.setText(R.id.addressName,item.toString()).addOnClickListener(R.id.addressName)
            }
            R.layout.item_address -> {
                val address = item as AddressListEntity.Data
                // isCheckAddress shows only on the row whose address_id as text equals fromWhere,
                // e.g. fromWhere "15" marks address 15; extra shows only for a non-empty targ, and
                // address_moren only for the default address.
                helper!!.setGone(R.id.isCheckAddress, address.address_id.toString()==fromWhere)
                        .setText(R.id.name,
                                SpannableStringUtils.getBuilder(address.name + "\t").append(address.telephone).create())
                        .setText(R.id.address_,address.address+address.extra)
                        .setGone(R.id.extra,address.targ != null && address.targ != "")
                        .setText(R.id.extra,address.targ + "")
                        .setGone(R.id.address_moren,address.isDef)
                        .addOnClickListener(R.id.deleteIcon)
                        .addOnClickListener(R.id.editorIcon)
                        .addOnClickListener(R.id.relative)
                        .addOnClickListener(R.id.isCheckAddress)
                // Rebinding a default row on scroll rewrites the application's addressBean each
                // time; area must be non-null or the !! throws, and zoneName takes the province.
                if (address.isDef) {
                    val bean = AddressBean()
                    bean.address = address.address
                    bean.addressId = address.address_id
                    bean.cityName = address.area!!.city
                    bean.zoneName = address.area!!.province
                    bean.districtName = address.area!!.area
                    bean.targ = address.targ
                    bean.extra = address.extra
                    bean.latitude = address.latitude
                    bean.longitude = address.longitude
                    bean.name = address.name
                    bean.telephone = address.telephone
                    bean.isDefaultAddress = address.isDef
                    MyApplicationMain.getInstance().addressBean = bean
                }
            }
            R.layout.item_my_course_list -> {
                val file = item as MyCourseEntity.CourseList
                var content = ""
                var startDate: String? = ""
                var endDate: String? = ""
                // Status 3 splits on isReviewed (true gives 已完成, false gives 待评价); any status
                // outside 0..3 leaves the label empty.
                when (file.status) {
                    0 -> {
                        content = "待预约"
                    }
                    1 ->
                        content = "待开课"
                    2 ->
                        content = "开课中"
                    3 -> {
                        val fff=file.isReviewed
                        content = if (fff){
                            "已完成"
                        }else if (!fff){
                            "待评价"
                        }else{
                            ""
                        }
                    }
                    else -> {
                    }
                }
                // The range text appears only when both dates are non-empty; each raw date goes
                // through ConvertTimeu, is parsed with this pattern and is formatted by showTimes,
                // joined with "-".
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                if (file.start_date != null && file.start_date != "") {
                    startDate = file.start_date
                }
                if (file.end_date != null && file.end_date != "") {
                    endDate = file.end_date
                }
                helper!!.setText(R.id.describe,file.name)
                        .setText(R.id.labs01,file.organize_name)
                        .setText(R.id.labs02,content)
                        .setText(R.id.favorableprice,if (startDate != "" && endDate != "") {ConvertTimeutils.showTimes(simpleDateFormat.parse(ConvertTimeutils.ConvertTimeu(file.start_date)))+"-"+ConvertTimeutils.showTimes( simpleDateFormat.parse(ConvertTimeutils.ConvertTimeu(file.end_date)))} else {""})
                // The status label is hidden for typeId 1 and shown otherwise; both branches are
                // set so recycled rows lose stale visibility.
                if (file.typeId==1){
                    helper!!.setGone(R.id.labs02,false)
                }else{
                    helper!!.setGone(R.id.labs02,true)
                }
                // For typeId 1 this replaces the date range written above with fixed text.
                if (file.typeId == 1){
                    //课程班
                    helper.setText(R.id.favorableprice,"上课时间：查看课表")

                }
                // A null or empty organize_name overwrites labs01 with a placeholder that depends
                // on typeId.
                if (file.organize_name == null) {
                    helper.setText(R.id.labs01,if (file.typeId == 1) "上课门店见详情" else "上课门店待定")
                } else {
                    when (file.organize_name) {
                        "" -> helper.setText(R.id.labs01,if (file.typeId == 1) "上课门店见详情" else "上课门店待定")
                    }
                }

                Constants.initImageBanner(context,file.image,helper!!.getView<ImageView>(R.id.icon))
            }
            R.layout.curriculum_kechengzhanshi_item -> {
                val boolean = item as CurriculumDetailsEntity.CourseInfo.ShowImgs
                helper!!.addOnClickListener(R.id.relative)
                Constants.initImageBanner(context,boolean.img,helper!!.getView<ImageView>(R.id.icon))
            }
            R.layout.item_health_service -> {
                val file = item as HealthServiceEntity.data.Hot
                // E.g. tag "A" and price 99.5 give "—A/99.50元—"; %.2f follows the default locale's
                // decimal separator.
                helper!!.setText(R.id.name,file.name)
                        .setText(R.id.tag,"—"+file.tag+"/"+String.format("%.2f",file.price)+"元"+"—")
                        .addOnClickListener(R.id.buy)
                Constants.initImageBanner(context,file.image,helper!!.getView<ImageView>(R.id.icon))
            }
            R.layout.item_health_al_servicel -> {
                val file = item as HealthServiceEntity.data.Course
                helper!!.setText(R.id.describe,file.name)
                        .setText(R.id.kecheng,file.tag + "日课程")
                        .setText(R.id.shangkerenshu,file.capacity + "人上课")
                        .setText(R.id.price, "¥" + if (file.favorablePrice == 0f) String.format("%.2f",file.price) else String.format("%.2f",file.favorablePrice))
                        .setText(R.id.favorableprice, "¥" + if (file.price == 0f) {  String.format("%.2f",file.favorablePrice) } else { String.format("%.2f",file.price) })
                        .addOnClickListener(R.id.buy)
                // Assigning flags replaces every existing paint flag with strike-through alone.
                helper!!.getView<TextView>(R.id.favorableprice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                Constants.initImageBanner(context,file.image,helper!!.getView<ImageView>(R.id.icon))
            }
            R.layout.pop_item_send_time -> {
                val deliveryTimeBean = item as DeliveryTimeBean
                // checkIcon is visible only where the flag at layoutPosition is true, so changing
                // a flag and rebinding moves the check mark.
                helper!!.setText(R.id.addressName, deliveryTimeBean.name).setGone(R.id.checkIcon, sparseArray.get(helper!!.layoutPosition)).addOnClickListener(R.id.addressName)
            }
            R.layout.item_main_health_goods -> {
                val bean = item as HealthMainFragmentEntity.data.RroductsBean
                if (fromWhere == "main") {
                    helper!!.setGone(R.id.bottomLayout, false)
                }else{
                    helper!!.setVisible(R.id.bottomLayout,true)
                }
                helper!!.setText(R.id.describe, bean.name + "(" + bean.spec_name + ")")
                        .setText(R.id.price, "¥" + String.format("%.2f",bean.price))
                        .setText(R.id.buyNum, "已有" + bean.sale.toString() + "人付款")
                        .addOnClickListener(R.id.goodsRoot)
                // labs01 takes the first label, and labs02 is shown only when there are exactly
                // two, so three or more leave it hidden; with no labels the whole bottomLayout is
                // collapsed, overriding the setting above.
                if (bean.label != null && bean.label!!.size>0) {
                    helper.setText(R.id.labs01,bean.label!![0])
                    if (bean.label!!.size==2) {
                        helper.setText(R.id.labs02,bean.label!![1]).setVisible(R.id.labs02,true)
                    } else {
                        helper.setVisible(R.id.labs02,false)
                    }
                }else{
                    helper!!.setGone(R.id.bottomLayout,false)
                }
                Constants.initImage(context,bean.image,helper!!.getView(R.id.icon))
            }
        }
    }

}
