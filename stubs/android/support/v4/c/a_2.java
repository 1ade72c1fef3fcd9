// Stand-in for the support library's colour helper, which no registry serves under this name.
package android.support.v4.c;

public final class a_2
{
  /**
   * Returns the color with its alpha channel replaced by the given alpha (0 to 255).
   */
  public static int b(int color, int alpha)
  {
    return (color & 0x00FFFFFF) | (alpha << 24);
  }
}
