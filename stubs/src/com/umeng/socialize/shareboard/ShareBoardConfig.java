// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the share board's look (the plain board has no options).
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
}
