// Stand-in for the support library's growing array helper, which the library keeps private to
// another package.
package android.support.v7.c.a;

import java.util.Arrays;

final class GrowingArrayUtils
{
  /**
   * Puts the value at the index, first growing a full array, and returns the array.
   */
  static int[] append(int[] array, int index, int value)
  {
    // The support library's version also asserts that the index is at most the array length; this
    // stub has no such check.
    if (index >= array.length)
      array = Arrays.copyOf(array, growSize(index));
    array[index] = value;
    return array;
  }

  static <T> T[] append(T[] array, int index, T value)
  {
    if (index >= array.length)
      array = Arrays.copyOf(array, growSize(index));
    array[index] = value;
    return array;
  }

  private static int growSize(int size)
  {
    return size <= 4 ? 8 : size * 2;
  }
}
