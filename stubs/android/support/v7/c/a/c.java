// Stand-in for the support library's colour state list cache entry, which no registry serves
// under this name.
package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

final class c
{
  final ColorStateList a;
  /**
   * The configuration the list was built under.
   */
  final Configuration b;

  c(ColorStateList colorStateList, Configuration configuration)
  {
    this.a = colorStateList;
    this.b = configuration;
  }
}
