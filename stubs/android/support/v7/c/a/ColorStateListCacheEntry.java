// Stand-in for the support library's colour state list cache entry, which the library keeps
// private to its own class.
package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

final class ColorStateListCacheEntry
{
  final ColorStateList value;
  /**
   * The configuration the list was built under.
   */
  final Configuration configuration;

  ColorStateListCacheEntry(ColorStateList value, Configuration configuration)
  {
    this.value = value;
    this.configuration = configuration;
  }
}
