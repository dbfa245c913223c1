package ads.core;


public final class FutureCastConverter implements AsyncFunction {
    @Override
    public final d6.c0_2 zza(Object obj) {
        return (d6.c0_2) obj;
    }
}
