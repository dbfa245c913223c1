/*
 * Writes the charging flag and the battery level into the Bundle under "device", then "battery".
 * Each nested bundle from BundleHelper.getBundle is put back under its key, so the chain from
 * device to battery stays attached to the outer bundle.
 */
package ads.core;

import android.os.Bundle;

public final class BatterySignalWriter implements SignalWriter {
  public final double batteryLevel;
  public final boolean isCharging;

  public BatterySignalWriter(double batteryLevel, boolean isCharging) {
    this.batteryLevel = batteryLevel;
    this.isCharging = isCharging;
  }

  @Override
  public final void write(Object data) {
    Bundle bundle = (Bundle) data;
    Bundle device = BundleHelper.getBundle(bundle, "device");
    bundle.putBundle("device", device);
    Bundle battery = BundleHelper.getBundle(device, "battery");
    device.putBundle("battery", battery);
    battery.putBoolean("is_charging", isCharging);
    battery.putDouble("battery_level", batteryLevel);
  }
}
