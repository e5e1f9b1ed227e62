package com.tb.framelibrary.base;

import com.tb.design.library.tbBase.TbApplication;

/**
 * 框架Application，基础配置见 initSetting
 */
public class MyApplication extends TbApplication {
}
