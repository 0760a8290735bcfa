/*
 * Empty interface with no methods; implementing it requires no code.
 */
package com.yl.wisdom.callback;

public interface CallBack {
}
