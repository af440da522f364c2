#include <jni.h>

// The configuration server's base address comes from the build (-DCONFIG_SERVER).
#ifndef CONFIG_SERVER
#error "CONFIG_SERVER must be defined by the build"
#endif

extern "C" JNIEXPORT jstring JNICALL
Java_com_bririlix_quranmajidhinditranslation_Activity_MajidmatanSplashActivity_url(JNIEnv *env, jobject) {
    return env->NewStringUTF(CONFIG_SERVER "/config.json");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_bririlix_quranmajidhinditranslation_Activity_MajidmatanSplashActivity_customurl(JNIEnv *env, jobject) {
    return env->NewStringUTF(CONFIG_SERVER "/ads.json");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_bririlix_quranmajidhinditranslation_Activity_MajidmatanMoreActivity_moreurl(JNIEnv *env, jobject) {
    return env->NewStringUTF(CONFIG_SERVER "/more.json");
}
