/*
 * A single-method contract reporting whether a feature, identified by an int, is supported.
 */
package app.lifecycle;

public interface FeatureChecker {

    boolean isSupported(int feature);

}
