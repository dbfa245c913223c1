package ads.core;

import ads.core.im0;

public final class FutureCastConverter implements im0 {
    @Override
    public final d6.c0_2 zza(Object obj) {
        return (d6.c0_2) obj;
    }
}
