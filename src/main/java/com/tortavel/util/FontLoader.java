/*
 * Caches Typefaces by asset path in a static map, with the map itself as the lock. Concurrent
 * callers asking for one path share one instance, and entries are never removed.
 */
package com.tortavel.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font asset once and hands the same Typeface to every later caller.
 */
public class FontLoader {
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public static Typeface getTypeface(Context context, String assetPath) {
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(assetPath);
            if (typeface == null) {
                // Only the first caller's context is used to read the asset; every later call
                // returns the cached object.
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                typefaces.put(assetPath, typeface);
            }
            return typeface;
        }
    }
}
