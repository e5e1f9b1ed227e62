/*
 * Plain holder of four nullable text fields for one entry, all starting null.
 */
package com.quaderix.zjyxC.entity

class MainScrollLayoutInfo {
    var date_added: String? = null
    var describe: String? = null
    var time: String? = null
    var customer_name: String? = null
}
