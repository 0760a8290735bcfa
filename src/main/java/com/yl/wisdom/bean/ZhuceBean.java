/*
 * Declares an empty type with no fields or methods.
 */
package com.yl.wisdom.bean;

public class ZhuceBean {
}
