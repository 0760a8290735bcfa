/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.yl.wisdom.bean;

public class ChongzhiBean {
}
