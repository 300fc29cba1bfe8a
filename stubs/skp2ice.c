/* Stand-in for skp2ice and the SketchUp C API: Skp2iceSDK's native methods on a plain-text model,
 * an item a line, words split by spaces; - is none, materials count from 0:
 *   m R G B A TRANSPARENCY TYPE S_SCALE T_SCALE TEXTURE (a material)
 *   f LAYER GUID FRONT BACK, then x y z u v back_u back_v 3 times (a triangle face) */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define MAX 1000
#define NAME 256
#define METHOD(type, name, ...) JNIEXPORT type JNICALL \
	Java_com_dalmedex_icebox_sketchupimport_Skp2iceSDK_##name(JNIEnv *env, jobject self, ##__VA_ARGS__)
/* Calls a JNI function. */
#define JNI(function, ...) (*env)->function(env, __VA_ARGS__)

static int faceCount, materialCount;
static double verts[MAX * 9], tex[MAX * 6], texBack[MAX * 6], transparencies[MAX], scales[MAX * 2];
static float colors[MAX * 4];
static int types[MAX], front[MAX], back[MAX];
static char layers[MAX][NAME], guids[MAX][NAME], paths[MAX][NAME];

/* Adds a line's item to the model; 0 where it doesn't fit. */
static int readLine(const char *line) {
	int m = materialCount, f = faceCount, n;
	float *c = colors + m * 4;
	if (*line == 'm')
		return m < MAX && sscanf(line, "m %f %f %f %f %lf %d %lf %lf %255s", c, c + 1, c + 2, c + 3,
			&transparencies[m], &types[m], scales + m * 2, scales + m * 2 + 1, paths[m]) == 9 && ++materialCount;
	if (*line != 'f' || f == MAX
		|| sscanf(line, "f %255s %255s %d %d%n", layers[f], guids[f], &front[f], &back[f], &n) != 4)
		return 0;
	for (int i = 0; i < 3; i++) {
		int k = f * 3 + i;
		double *v = verts + k * 3, *t = tex + k * 2, *b = texBack + k * 2;
		line += n;
		if (sscanf(line, "%lf %lf %lf %lf %lf %lf %lf%n", v, v + 1, v + 2, t, t + 1, b, b + 1, &n) != 7)
			return 0;
	}
	return ++faceCount;
}

METHOD(jint, importSkpFile, jstring path) {
	const char *name = JNI(GetStringUTFChars, path, NULL);
	FILE *file = fopen(name, "r");
	char line[4096];
	int result = 0;
	JNI(ReleaseStringUTFChars, path, name);
	if (!file)
		return 7; /* SU_ERROR_SERIALIZATION */
	faceCount = materialCount = 0;
	while (!result && fgets(line, sizeof line, file))
		if (!readLine(line))
			result = 12; /* SU_ERROR_MODEL_INVALID */
	fclose(file);
	if (result)
		faceCount = materialCount = 0;
	return result;
}

#define ARRAY(name, Type, data, count) METHOD(jarray, name) { \
	jarray array = JNI(New##Type##Array, count); \
	JNI(Set##Type##ArrayRegion, array, 0, count, data); \
	return array; }
ARRAY(getVerts, Double, verts, faceCount * 9)
ARRAY(getTextureVerts, Double, tex, faceCount * 6)
ARRAY(getTextureVertsBackSide, Double, texBack, faceCount * 6)
ARRAY(getMaterialColors, Float, colors, materialCount * 4)
ARRAY(getMaterialTransparencies, Double, transparencies, materialCount)
ARRAY(getMaterialTypes, Int, types, materialCount)
ARRAY(getMaterialTextureScales, Double, scales, materialCount * 2)
ARRAY(getFaceMaterials, Int, front, faceCount)
ARRAY(getFaceMaterialsBackSide, Int, back, faceCount)

METHOD(jlong, getVertexCount) { return faceCount * 3; }
METHOD(jint, getMaterialCount) { return materialCount; }
METHOD(jint, getFaceCount) { return faceCount; }
METHOD(void, close) { faceCount = materialCount = 0; }

static jobjectArray strings(JNIEnv *env, int count, char names[][NAME]) {
	jobjectArray array = JNI(NewObjectArray, count, JNI(FindClass, "java/lang/String"), NULL);
	for (int i = 0; i < count; i++)
		JNI(SetObjectArrayElement, array, i, JNI(NewStringUTF, names[i]));
	return array;
}
METHOD(jobjectArray, getTexturePaths) { return strings(env, materialCount, paths); }
METHOD(jobjectArray, getFaceLayers) { return strings(env, faceCount, layers); }

/* Maps each key to a Vector of its faces' ids; skipNone leaves out "-". */
static jobject faceIdsMap(JNIEnv *env, char keys[][NAME], int skipNone) {
	jclass mapClass = JNI(FindClass, "java/util/HashMap"), vectorClass = JNI(FindClass, "java/util/Vector");
	jclass integerClass = JNI(FindClass, "java/lang/Integer");
	jmethodID valueOf = JNI(GetStaticMethodID, integerClass, "valueOf", "(I)Ljava/lang/Integer;");
	jmethodID add = JNI(GetMethodID, vectorClass, "add", "(Ljava/lang/Object;)Z");
	jmethodID put = JNI(GetMethodID, mapClass, "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;");
	jobject map = JNI(NewObject, mapClass, JNI(GetMethodID, mapClass, "<init>", "()V")), ids[MAX];
	for (int i = 0, first = 0; i < faceCount; i++, first = 0) {
		if (skipNone && !strcmp(keys[i], "-"))
			continue;
		while (strcmp(keys[first], keys[i]))
			first++;
		if (first == i) {
			ids[i] = JNI(NewObject, vectorClass, JNI(GetMethodID, vectorClass, "<init>", "()V"));
			JNI(CallObjectMethod, map, put, JNI(NewStringUTF, keys[i]), ids[i]);
		}
		JNI(CallBooleanMethod, ids[first], add, JNI(CallStaticObjectMethod, integerClass, valueOf, i));
	}
	return map;
}
METHOD(jobject, getLayerFaceIdsMap) { return faceIdsMap(env, layers, 0); }
METHOD(jobject, getGuidFaceIdsMap) { return faceIdsMap(env, guids, 1); }
