// Stand-in for the support library's growing array helper, which no registry serves under this
// name.
package android.support.v7.c.a;

import java.util.Arrays;

final class d
{
  /**
   * Puts the value at the index, first growing a full array, and returns the array.
   */
  static int[] a(int[] array, int index, int value)
  {
    if (index >= array.length)
      array = Arrays.copyOf(array, a(index));
    array[index] = value;
    return array;
  }

  static <T> T[] a(T[] array, int index, T value)
  {
    if (index >= array.length)
      array = Arrays.copyOf(array, a(index));
    array[index] = value;
    return array;
  }

  private static int a(int size)
  {
    return size <= 4 ? 8 : size * 2;
  }
}
