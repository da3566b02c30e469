// Stand-in for the native library Lib_java: simulates a device.
#include <jni.h>

#define N(t, n, ...) extern "C" JNIEXPORT t JNICALL Java_plux_newdriver_bioplux_Device_##n(JNIEnv *env, __VA_ARGS__)

struct D
{
	int ch;
	bool acq, out;
	jbyte seq;
};

static jfieldID field(JNIEnv *env, jobject o, const char *name, const char *sig)
{
	return env->GetFieldID(env->GetObjectClass(o), name, sig);
}

static D *dev(JNIEnv *env, jobject o)
{
	return (D *)env->GetLongField(o, field(env, o, "CPtr", "J"));
}

N(void, FindDevices, jclass, jobject v)
{
	env->CallBooleanMethod(v, env->GetMethodID(env->GetObjectClass(v), "add", "(Ljava/lang/Object;)Z"), env->NewStringUTF("sim"));
}

N(jlong, Dev_1Create, jclass, jstring)
{
	return (jlong)new D();
}

N(jstring, GetDescription, jobject)
{
	return env->NewStringUTF("Simulated device");
}

N(void, BeginAcq__III, jobject o, jint channels, jint, jint)
{
	D *d = dev(env, o);
	d->ch = channels < 8 ? channels : 8;
	d->acq = true;
	d->seq = 0;
}

N(void, BeginAcq__, jobject o)
{
	Java_plux_newdriver_bioplux_Device_BeginAcq__III(env, o, 8, 0, 0);
}

N(void, GetFrames, jobject o, jint n, jobjectArray frames)
{
	D *d = dev(env, o);
	for (int i = 0; d->acq && i < n; i++, d->seq++)
	{
		jobject f = env->GetObjectArrayElement(frames, i);
		jshort an[8] = {};
		for (int k = 0; k < d->ch; k++)
			an[k] = (d->seq & 255) * 8 + k + 1;
		env->SetByteField(f, field(env, f, "seq", "B"), d->seq);
		env->SetBooleanField(f, field(env, f, "dig_in", "Z"), d->out);
		env->SetShortArrayRegion((jshortArray)env->GetObjectField(f, field(env, f, "an_in", "[S")), 0, 8, an);
	}
}

N(void, SetDOut, jobject o, jboolean out)
{
	dev(env, o)->out = out;
}

N(void, EndAcq, jobject o)
{
	dev(env, o)->acq = false;
}

N(void, Close, jobject o)
{
	delete dev(env, o);
	env->SetLongField(o, field(env, o, "CPtr", "J"), 0);
}
