/*
 * Checks Skp2iceSDK against a small text model: a good import exposes vertex, texture, material,
 * layer and group data, close empties it, and bad files or raw codes map to set SUResult values.
 */
package com.dalmedex.icebox.sketchupimport;

import static com.dalmedex.icebox.sketchupimport.SUResult.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class Skp2iceSDKTest {

	static {
		// Set in a static block so the property is in place when the class loads, before the sdk
		// field below is built.
		System.setProperty("os.arch", "x86_64"); // 64-bit
	}

	/**
	 * JUnit makes a new instance for each test, so each test imports into its own SDK.
	 */
	private final Skp2iceSDK sdk = new Skp2iceSDK();

	@Test
	public void importsModel() {
		assertEquals(SU_ERROR_NONE, getSUResult(sdk.importSkpFile("example/house.txt")));
		assertEquals(9, sdk.getVertexCount());
		assertEquals(15, sdk.getVerts()[26], 0);
		assertEquals(0.5, sdk.getTextureVerts()[16], 0);
		assertEquals(-1, sdk.getTextureVertsBackSide()[17], 0);
		assertEquals(0.2f, sdk.getMaterialColors()[2], 0);
		assertEquals("brick.png", sdk.getTexturePaths()[1]);
		assertEquals(1, sdk.getFaceMaterials()[2]);
		assertEquals(-1, sdk.getFaceMaterialsBackSide()[2]);
		assertEquals("Roof", sdk.getFaceLayers()[2]);
		assertEquals("[0, 1]", sdk.getLayerFaceIdsMap().get("Walls").toString());
		assertEquals("{roof1=[2]}", sdk.getGuidFaceIdsMap().toString());
		sdk.close();
		assertEquals(0, sdk.getFaceCount());
	}

	@Test
	public void reportsFailures() {
		assertEquals(SU_ERROR_SERIALIZATION, getSUResult(sdk.importSkpFile("missing.txt")));
		// An existing file that is not a model gives a different result than a missing file.
		assertEquals(SU_ERROR_MODEL_INVALID, getSUResult(sdk.importSkpFile("pom.xml")));
		assertEquals(SU_ERROR_NONE, getSUResult(15));
		assertEquals(SU_ERROR_NONE, getSUResult(-1));
		assertEquals("ERROR_GENERIC Indicates an unspecified error", SU_ERROR_GENERIC.toString());
	}
}
