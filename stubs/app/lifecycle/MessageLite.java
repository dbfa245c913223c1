// Stands in for an internal type of the Google Play services measurement SDK, which is not served.
package app.lifecycle;

public interface MessageLite {
}
