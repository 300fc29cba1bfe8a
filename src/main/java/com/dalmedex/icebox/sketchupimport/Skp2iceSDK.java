/*
 * Loads three native libraries for the machine's architecture when the class is first initialized,
 * then exposes native methods that import a model file by path and return its vertices, materials,
 * textures, face assignments and layer or GUID to face-id maps. The getters take no arguments.
 */
package com.dalmedex.icebox.sketchupimport;

import java.io.File;
import java.util.Map;
import java.util.Vector;

public class Skp2iceSDK {

	static {

		String bitDir;
		final String skpDllRoot = "sketchup/";

		// Is this a 32 bit or 64 bit system?
		final boolean is32 = System.getProperty("os.arch").matches(".*86");
		if (is32) {
			bitDir = "x86";
		} else {
			bitDir = "x64";
		}

		// Loaded in this order; if any one is not found, the UnsatisfiedLinkError aborts class
		// initialization and the class cannot be used.
		loadLibrary(skpDllRoot + bitDir + "/SketchUpCommonPreferences");
		loadLibrary(skpDllRoot + bitDir + "/SketchUpAPI");
		loadLibrary(skpDllRoot + bitDir + "/skp2ice");
	}

	/** Loads a library such as "sketchup/x64/skp2ice" from java.library.path. */
	private static void loadLibrary(final String name) {
		// Keeps the directory prefix and maps only the last segment, so "sketchup/x64/skp2ice"
		// becomes "sketchup/x64/skp2ice.dll" on Windows; with no slash, slash is 0 and the whole
		// name is mapped.
		final int slash = name.lastIndexOf('/') + 1;
		final String fileName = name.substring(0, slash) + System.mapLibraryName(name.substring(slash));
		// Entries are tried in path order, and the first existing file is loaded.
		for (final String dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
			final File file = new File(dir, fileName);
			if (file.isFile()) {
				System.load(file.getAbsolutePath());
				return;
			}
		}
		throw new UnsatisfiedLinkError("no " + name + " in java.library.path");
	}

	public native int importSkpFile(String filePath);

	public native double[] getVerts();

	public native long getVertexCount();

	public native double[] getTextureVerts();

	public native double[] getTextureVertsBackSide();

	public native int getMaterialCount();

	public native float[] getMaterialColors();

	public native double[] getMaterialTransparencies();

	public native int[] getMaterialTypes();

	public native double[] getMaterialTextureScales();

	public native String[] getTexturePaths();

	public native int[] getFaceMaterials();

	public native int[] getFaceMaterialsBackSide();

	public native int getFaceCount();
	
	public native void close();
	
	/**
	 * Fixed value, not read from the native library.
	 */
	public String getUnits() {
		return "inches";
	}

	public native String [] getFaceLayers();
	
	public native Map<String, Vector<Integer> > getLayerFaceIdsMap();

	public native Map<String, Vector<Integer> > getGuidFaceIdsMap();
}
