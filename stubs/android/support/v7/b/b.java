// Stand-in for the support library's attribute table, which no registry serves under this name.
// It hands on to the alpha attribute that aapt builds from res/values/attrs.xml.
package android.support.v7.b;

public final class b
{
  public static final int alpha = com.tortavel.R.attr.alpha;
}
