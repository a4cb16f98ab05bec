/*
 * Extends the JPush common service without overriding anything, so it inherits all of that
 * service's behaviour.
 */
package com.cn.mitebex.user.service;

import cn.jpush.android.service.JCommonService;

public class JpshService extends JCommonService {
}
