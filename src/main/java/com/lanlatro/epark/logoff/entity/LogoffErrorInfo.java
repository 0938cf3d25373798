package com.lanlatro.epark.logoff.entity;

import com.lanlatro.epark.loginoff.entity.LogoffInfo;

/**
 * One reason that stops the account from closing, as loginoff's ErrorBean.
 */
public class LogoffErrorInfo extends LogoffInfo.ErrorBean {
}
