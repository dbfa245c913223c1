// Stands in for an internal type of the Google Mobile Ads SDK, which is not served.
package ads.core;

public class FU {
    public FU() {
    }

    public FU(int limit) {
    }

    public byte[] n() {
        return null;
    }

    public void l(int position) {
    }

    public void k(int limit) {
    }

    public void j(byte[] data, int limit) {
    }

    public void i(int limit) {
    }

    public void h(byte[] buffer, int offset, int length) {
    }

    public void m(int n) {
    }

    public int s() {
        return 0;
    }

    public int r() {
        return 0;
    }

    public int t() {
        return 0;
    }

    public int u() {
        return 0;
    }

    public int C() {
        return 0;
    }

    public int E() {
        return 0;
    }

    public int G() {
        return 0;
    }

    public int w() {
        return 0;
    }

    public long K() {
        return 0;
    }
}
