/* Stand-in for the intercom engine's libmediastreamer2-armeabi-v7a.so: talk only loads it; empty. */
