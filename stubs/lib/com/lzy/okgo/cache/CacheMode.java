// Stand-in for OkGo's CacheMode: the stand-in keeps no cache, every request goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode { NO_CACHE }
