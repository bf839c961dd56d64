#include <jni.h>

#define NATIVE(type, name) extern "C" JNIEXPORT type JNICALL Java_com_cyrilio_policepapers_MainActivity_##name

NATIVE(jboolean, boolMethod)(JNIEnv *, jobject, jint timeframe) {
    return timeframe > 0;
}

NATIVE(jstring, getPacker)(JNIEnv *env, jobject) {
    return env->NewStringUTF("com.cyrilio.policepapers");
}

NATIVE(jstring, getPackerN)(JNIEnv *env, jobject) {
    return env->NewStringUTF("Police Papers");
}
