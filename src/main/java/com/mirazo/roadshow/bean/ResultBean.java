/*
 * Empty serializable type with no fields or behaviour of its own.
 */
package com.mirazo.roadshow.bean;

import java.io.Serializable;

public class ResultBean implements Serializable {
}
