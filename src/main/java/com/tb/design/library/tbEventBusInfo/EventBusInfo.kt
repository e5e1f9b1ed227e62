package com.tb.design.library.tbEventBusInfo

import android.os.Bundle

//事件总线传递的数据载体
class EventBusInfo(var bundle : Bundle)
