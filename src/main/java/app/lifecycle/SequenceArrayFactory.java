/*
 * Builds a new array of 1 through 7 on each call.
 */
package app.lifecycle;

public final class SequenceArrayFactory {
  public static int[] getSequence() {
    return new int[]{1, 2, 3, 4, 5, 6, 7};
  }
}
