/* Stand-in for the intercom engine's libtalk.so: the natives of com.ixdavo.evertalk.communication.talk
 * return at once with success (0); no SIP, media or call is made. Engine events are delivered by
 * calling RecvMsg4Jni.dmsgReceiver from Java. */
#include <jni.h>

#define TALK(ret, name) JNIEXPORT ret JNICALL Java_com_ixdavo_evertalk_communication_talk_##name

TALK(jint, init)(JNIEnv *env, jclass c) { return 0; }
TALK(jint, sendImsg)(JNIEnv *env, jclass c, jstring to, jstring xml) { return 0; }
TALK(void, exit)(JNIEnv *env, jclass c) {}
TALK(jint, to)(JNIEnv *env, jclass c, jbyteArray url, jbyteArray body) { return 0; }
TALK(jint, setVideoWindow)(JNIEnv *env, jclass c, jobject window) { return 0; }
TALK(jint, atx)(JNIEnv *env, jclass c, jshortArray buf, jint len) { return 0; }
TALK(jint, arx)(JNIEnv *env, jclass c, jshortArray buf, jint len) { return 0; }
TALK(void, setAppMic)(JNIEnv *env, jclass c, jfloat vol) {}
