// Stand-in for the support library's context helper, which no registry serves under this name.
package android.support.v4.b;

import android.content.Context;
import android.content.res.ColorStateList;

public final class a_2
{
  public static ColorStateList b(Context context, int resId)
  {
    return context.getResources().getColorStateList(resId);
  }
}
