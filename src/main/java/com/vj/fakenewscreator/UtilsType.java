package com.vj.fakenewscreator;

import android.content.Context;
import android.graphics.Typeface;

public class UtilsType {

	/**
	 * Each call loads the font from assets again. The name must match the asset file.
	 */
	public static Typeface getblack(Context ctx){
		 Typeface type= Typeface.createFromAsset(ctx.getAssets(), "Raleway-Black.ttf");
		 return type;
	}
	public static Typeface getLight(Context ctx){
		Typeface	type= Typeface.createFromAsset(ctx.getAssets(),"Raleway-Regular.ttf");
		 return type;
	}
}
