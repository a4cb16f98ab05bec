/*
 * Empty Serializable type with no fields or methods.
 */
package com.cn.mitebex.user.modules.add.entry;

import java.io.Serializable;

public class ContactClientDatas implements Serializable {

}
