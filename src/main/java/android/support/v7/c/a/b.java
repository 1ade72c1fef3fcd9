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

/**
 * Resolves color state lists; below API 23 it inflates them itself and caches them per context.
 */
public final class b
{
  private static final ThreadLocal<TypedValue> a_3 = new ThreadLocal<>();
  /**
   * Keys are held weakly, so a context's cache goes away with the context.
   */
  private static final WeakHashMap<Context, SparseArray<c>> b = new WeakHashMap<>(0);
  /**
   * Guards every read and write of the cache map.
   */
  private static final Object c = new Object();

  public static ColorStateList a(Context context, int resId)
  {
    ColorStateList colorStateList;
    // From API 23 the framework inflates themed lists, so no cache is used.
    if (Build.VERSION.SDK_INT >= 23)
    {
      colorStateList = context.getColorStateList(resId);
    }
    else
    {
      colorStateList = c(context, resId);
      if (colorStateList == null)
      {
        colorStateList = b(context, resId);
        // Only lists inflated here are cached; otherwise the lookup is left to ContextCompat.
        if (colorStateList != null)
          a(context, resId, colorStateList);
        else
          colorStateList = ContextCompat.getColorStateList(context, resId);
      }
    }
    return colorStateList;
  }

  /**
   * One TypedValue per thread, reused across lookups instead of allocating each time.
   */
  private static TypedValue a()
  {
    TypedValue typedValue = a_3.get();
    if (typedValue == null)
    {
      typedValue = new TypedValue();
      a_3.set(typedValue);
    }
    return typedValue;
  }

  private static void a(Context context, int resId, ColorStateList colorStateList)
  {
    synchronized (c)
    {
      SparseArray<c> cache = b.get(context);
      if (cache == null)
      {
        cache = new SparseArray<>();
        b.put(context, cache);
      }
      // The configuration is stored with the list so a later lookup can spot a change.
      cache.append(resId, new c(colorStateList, context.getResources().getConfiguration()));
      return;
    }
  }

  private static ColorStateList b(Context context, int resId)
  {
    ColorStateList colorStateList = null;
    if (!d(context, resId))
    {
      Resources resources = context.getResources();
      XmlResourceParser parser = resources.getXml(resId);
      try
      {
        colorStateList = a.a(resources, parser, context.getTheme());
      }
      catch (Exception exception)
      {
        // Any parse failure yields null, sending the caller to the fallback path.
        Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", exception);
      }
      finally
      {
        parser.close();
      }
    }
    return colorStateList;
  }

  private static ColorStateList c(Context context, int resId)
  {
    synchronized (c)
    {
      SparseArray<c> cache = b.get(context);
      if ((cache != null) && (cache.size() > 0))
      {
        c entry = cache.get(resId);
        if (entry != null)
        {
          // A cached list is valid only for the configuration it was built under; a stale entry is
          // removed.
          if (entry.b.equals(context.getResources().getConfiguration()))
            return entry.a;
          cache.remove(resId);
        }
      }
      return null;
    }
  }

  private static boolean d(Context context, int resId)
  {
    Resources resources = context.getResources();
    TypedValue typedValue = a();
    // References are resolved so the type checked is the final value's type.
    resources.getValue(resId, typedValue, true);
    // color value types are not inflated here
    return (typedValue.type >= 28) && (typedValue.type <= 31);
  }
}
