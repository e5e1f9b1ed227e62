/*
 * Declares an empty title activity that the order screen's invoice row starts.
 */
package com.quaderix.zjyxC.activity

import com.quaderix.zjyxC.base.MyBaseTitleActivity

class TicketsMessageActivity : MyBaseTitleActivity() {

}
