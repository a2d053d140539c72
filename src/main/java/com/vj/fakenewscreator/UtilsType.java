/*
 * Loads the two Raleway fonts bundled in the app's assets, creating a new Typeface on every call.
 */
package com.vj.fakenewscreator;

import android.content.Context;
import android.graphics.Typeface;

public class UtilsType {

	public static Typeface getblack(Context ctx){
		return Typeface.createFromAsset(ctx.getAssets(), "Raleway-Black.ttf");
	}
	public static Typeface getLight(Context ctx){
		return Typeface.createFromAsset(ctx.getAssets(), "Raleway-Regular.ttf");
	}
}
