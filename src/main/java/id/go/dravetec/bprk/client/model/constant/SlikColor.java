/*
 * Two JavaFX colors built by parsing two-digit hex strings into 0–255 red, green and blue channel
 * values.
 */
package id.go.dravetec.bprk.client.model.constant;

import javafx.scene.paint.Color;

public class SlikColor {
	public static Color SLIK_RED = Color.rgb(Integer.parseInt("D6", 16), Integer.parseInt("18", 16), Integer.parseInt("1A", 16));
	public static Color SLIK_GREY = Color.rgb(Integer.parseInt("e5", 16), Integer.parseInt("e5", 16), Integer.parseInt("e5", 16));
}
