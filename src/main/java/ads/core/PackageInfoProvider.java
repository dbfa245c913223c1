package ads.core;

import android.content.pm.PackageInfo;

import com.google.android.gms.ads.internal.util.zzg;

public final class PackageInfoProvider implements Provider {
  public final Provider contextSupplier;
  public final Provider signalSupplier;
  public final Provider packageInfoSupplier;

  public PackageInfoProvider(
      Provider loggerSupplier,
      Provider contextSupplier,
      Provider signalSupplier,
      Provider packageInfoSupplier) {
    this.contextSupplier = contextSupplier;
    this.signalSupplier = signalSupplier;
    this.packageInfoSupplier = packageInfoSupplier;
  }

  @Override
  public final Object get() {
    Logger logger = ThreadPool.get();
    // The logger comes from ThreadPool.get(). These two suppliers are cast to their concrete
    // provider types, so they must be those types.
    BatteryInfo batteryInfo = ((PackageSource) contextSupplier).getInfo();
    PackageInfo packageInfo = (PackageInfo) signalSupplier.get();
    zzg context = ((ContextProvider) packageInfoSupplier).get();
    return new PackageInfoSignal(logger, batteryInfo, packageInfo, context);
  }
}
