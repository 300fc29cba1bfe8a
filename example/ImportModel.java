import com.dalmedex.icebox.sketchupimport.*;
import java.util.Arrays;

/** Imports a model and prints what Skp2iceSDK gives of it. */
public class ImportModel {
	public static void main(final String[] args) {
		final Skp2iceSDK sdk = new Skp2iceSDK();
		System.out.println(SUResult.getSUResult(sdk.importSkpFile(args[0])));
		System.out.printf("%d faces %s%nlayers %s, groups %s%nunits %s%n", sdk.getFaceCount(),
			Arrays.toString(sdk.getVerts()), sdk.getLayerFaceIdsMap(), sdk.getGuidFaceIdsMap(), sdk.getUnits());
		// Called last, since close clears the imported data that the getters above report.
		sdk.close();
	}
}
