/* Stand-in for the game's native library megjb (its cocos2d-x C++ half), which is not in the source.
 * Each native method of com.mirenor.jni.JniBrige writes the call and its argument to the Android log
 * under tag megjb, so a run shows what the game's native half received. */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *call) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "megjb"), (*env)->NewStringUTF(env, call));
}

JNIEXPORT void JNICALL Java_com_mirenor_jni_JniBrige_setSoundEnabled(JNIEnv *env, jobject self, jint enabled) {
    char call[40];
    snprintf(call, sizeof call, "setSoundEnabled %d", (int) enabled);
    logCall(env, call);
}

JNIEXPORT void JNICALL Java_com_mirenor_jni_JniBrige_energyRecover(JNIEnv *env, jobject self) {
    logCall(env, "energyRecover");
}

JNIEXPORT void JNICALL Java_com_mirenor_jni_JniBrige_exitGame(JNIEnv *env, jobject self) {
    logCall(env, "exitGame");
}

JNIEXPORT void JNICALL Java_com_mirenor_jni_JniBrige_billingResult(JNIEnv *env, jobject self, jstring code) {
    const char *c = (*env)->GetStringUTFChars(env, code, NULL);
    char call[256];
    snprintf(call, sizeof call, "billingResult %s", c);
    (*env)->ReleaseStringUTFChars(env, code, c);
    logCall(env, call);
}
