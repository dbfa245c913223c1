// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public abstract class lx0 {
    public static void u1(Class type, lx0 defaultInstance) {
    }

    public static Object M0(lx0 defaultInstance, String info, Object[] objects) {
        return null;
    }

    public static lx0 p1(lx0 defaultInstance, byte[] bytes, Vw0 registry) throws Bx0 {
        return null;
    }

    public fx0 t0() {
        return null;
    }

    public abstract Object B1(kx0 method, Object argument, Object extra);
}
