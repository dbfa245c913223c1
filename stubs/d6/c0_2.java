// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package d6;

public interface c0_2 {
}
