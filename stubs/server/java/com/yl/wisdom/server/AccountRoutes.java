// Part of the backend stand-in: the account paths (login, SMS codes, WeChat login, register, password).
package com.yl.wisdom.server;

class AccountRoutes {

    static void add(Backend b) {
    }
}
