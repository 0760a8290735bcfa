// Part of the backend stand-in: the personal centre and settings (profile, phone, pay password, addresses, real name, report).
package com.yl.wisdom.server;

class MyRoutes {

    static void add(Backend b) {
    }
}
