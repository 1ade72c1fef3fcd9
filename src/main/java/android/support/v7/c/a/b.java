/*
 * Returns a `ColorStateList` for a resource id. On API 23 and above it calls
 * `Context.getColorStateList`. Below that, it first checks a per-context cache, keyed by resource
 * id and checked against the configuration in effect when each entry was stored. On a miss, it
 * inflates the XML through `a.a` unless the resource is a plain color value, and caches whatever
 * it inflated. If nothing was inflated, the lookup falls back to `ContextCompat`. The cache map is
 * guarded by `cacheLock`, and each thread reuses its own `TypedValue`.
 */
package android.support.v7.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class b
{
  /**
   * Holds one reusable `TypedValue` per thread for `isColorInt`, so lookups neither allocate each
   * time nor share an instance across threads.
   */
  private static final ThreadLocal<TypedValue> threadTypedValue = new ThreadLocal<>();
  /**
   * Weak keys let an entry disappear once its `Context` is no longer strongly referenced
   * elsewhere. Each value maps resource ids to cached lists.
   */
  private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> cachesByContext = new WeakHashMap<>(0);
  /**
   * Every read and write of `cachesByContext` and its arrays happens while holding this lock.
   */
  private static final Object cacheLock = new Object();

  public static ColorStateList a(Context context, int resId)
  {
    ColorStateList colorStateList;
    // API 23 is the first level where `Context.getColorStateList` resolves theme attributes
    // itself.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      colorStateList = context.getColorStateList(resId);
    }
    else
    {
      colorStateList = getCachedColorStateList(context, resId);
      if (colorStateList == null)
      {
        colorStateList = inflateColorStateList(context, resId);
        // Only lists inflated here are cached; otherwise the lookup is left to ContextCompat.
        if (colorStateList != null)
          addColorStateListToCache(context, resId, colorStateList);
        else
          colorStateList = ContextCompat.getColorStateList(context, resId);
      }
    }
    return colorStateList;
  }

  private static TypedValue getTypedValue()
  {
    TypedValue typedValue = threadTypedValue.get();
    if (typedValue == null)
    {
      typedValue = new TypedValue();
      threadTypedValue.set(typedValue);
    }
    return typedValue;
  }

  private static void addColorStateListToCache(Context context, int resId, ColorStateList colorStateList)
  {
    synchronized (cacheLock)
    {
      SparseArray<ColorStateListCacheEntry> cache = cachesByContext.get(context);
      if (cache == null)
      {
        // A context's array is created on its first cached entry.
        cache = new SparseArray<>();
        cachesByContext.put(context, cache);
      }
      // The current configuration is stored with the list so that `getCachedColorStateList` can
      // detect a later configuration change.
      cache.append(resId, new ColorStateListCacheEntry(colorStateList, context.getResources().getConfiguration()));
    }
  }

  private static ColorStateList inflateColorStateList(Context context, int resId)
  {
    ColorStateList colorStateList = null;
    // Resources that resolve to a color value are not parsed here, so null is returned and the
    // caller falls back to `ContextCompat`.
    if (!isColorInt(context, resId))
    {
      Resources resources = context.getResources();
      XmlResourceParser parser = resources.getXml(resId);
      try
      {
        // Any parse failure is logged and null is returned. The `finally` block closes the parser
        // on both paths.
        colorStateList = a.a(resources, parser, context.getTheme());
      }
      catch (Exception exception)
      {
        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", exception);
      }
      finally
      {
        parser.close();
      }
    }
    return colorStateList;
  }

  private static ColorStateList getCachedColorStateList(Context context, int resId)
  {
    synchronized (cacheLock)
    {
      SparseArray<ColorStateListCacheEntry> cache = cachesByContext.get(context);
      // A missing or empty array for this context counts as a cache miss.
      if ((cache != null) && (cache.size() > 0))
      {
        ColorStateListCacheEntry entry = cache.get(resId);
        if (entry != null)
        {
          // An entry made under a different configuration, such as before a rotation, is removed
          // and a miss is reported, so the caller re-inflates and caches a fresh copy.
          if (entry.configuration.equals(context.getResources().getConfiguration()))
            return entry.value;
          cache.remove(resId);
        }
      }
      return null;
    }
  }

  private static boolean isColorInt(Context context, int resId)
  {
    Resources resources = context.getResources();
    TypedValue typedValue = getTypedValue();
    // Passing `true` follows references through to the final value before its type is checked.
    resources.getValue(resId, typedValue, true);
    // color value types are not inflated here
    return (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT) && (typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT);
  }
}
