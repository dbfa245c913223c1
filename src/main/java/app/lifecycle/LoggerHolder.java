/*
 * Holds a volatile shared Logger that starts as a NoOpLogger with a null config.
 */
package app.lifecycle;

public final class LoggerHolder {
  public static final Logger DEFAULT_LOGGER;
  public static volatile Logger logger;

  static {
    DEFAULT_LOGGER = new NoOpLogger(null);
    logger = DEFAULT_LOGGER;
  }

  public static Logger getLogger() {
    return logger;
  }
}
