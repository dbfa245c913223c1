package app.lifecycle;

public final class LoggerHolder {
  public static final Logger DEFAULT_LOGGER;
  /**
   * Volatile so a replaced logger is seen by all threads.
   */
  public static volatile Logger logger;

  static {
    Logger logger = new NoOpLogger(null);
    DEFAULT_LOGGER = logger;
    LoggerHolder.logger = logger;
  }

  public static Logger getLogger() {
    return logger;
  }
}
