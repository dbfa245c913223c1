package ads.core;


public final class FutureCastConverter implements AsyncFunction {
    @Override
    public final com.google.common.util.concurrent.ListenableFuture zza(Object obj) {
        return (com.google.common.util.concurrent.ListenableFuture) obj;
    }
}
