/*
 * Logger declaring no methods; its config constructor ignores the config.
 */
package app.lifecycle;

public final class NoOpLogger implements Logger {
  public NoOpLogger(LoggerConfig config) {}

  public NoOpLogger() {}
}
