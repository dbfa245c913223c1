/*
 * Supplies a new PackageInfoSignal on each get. It combines a logger from ThreadPool.get with
 * battery info, package info and a zzg object taken from the other suppliers.
 */
package ads.core;

import android.content.pm.PackageInfo;

import com.google.android.gms.ads.internal.util.zzg;

public final class PackageInfoProvider implements Provider {
  public final Provider batteryInfoSupplier;
  public final Provider packageInfoSupplier;
  public final Provider contextSupplier;

  public PackageInfoProvider(
      Provider loggerSupplier,
      Provider batteryInfoSupplier,
      Provider packageInfoSupplier,
      Provider contextSupplier) {
    this.batteryInfoSupplier = batteryInfoSupplier;
    this.packageInfoSupplier = packageInfoSupplier;
    this.contextSupplier = contextSupplier;
  }

  @Override
  public final Object get() {
    Logger logger = ThreadPool.get();
    // The suppliers are cast to BatteryInfoProvider and ContextProvider, so other Provider types
    // passed in their place fail with ClassCastException.
    BatteryInfo batteryInfo = ((BatteryInfoProvider) batteryInfoSupplier).getInfo();
    PackageInfo packageInfo = (PackageInfo) packageInfoSupplier.get();
    zzg context = ((ContextProvider) contextSupplier).get();
    return new PackageInfoSignal(logger, batteryInfo, packageInfo, context);
  }
}
