// Stand-in for the support library's styleable table, which no registry serves under this name.
// It hands on to the ColorStateListItem styleable that aapt builds from res/values/attrs.xml.
package android.support.v7.b;

import com.tortavel.R;

public final class k
{
  public static final int[] ColorStateListItem = R.styleable.ColorStateListItem;
  public static final int ColorStateListItem_android_color = R.styleable.ColorStateListItem_android_color;
  public static final int ColorStateListItem_android_alpha = R.styleable.ColorStateListItem_android_alpha;
  public static final int ColorStateListItem_alpha = R.styleable.ColorStateListItem_alpha;
}
