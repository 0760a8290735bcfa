/*
 * Empty class with no fields or methods; instances hold nothing.
 */
package com.yl.wisdom.bean;

public class YanLiao_1_bean {
}
