// Stand-in for Google's ad SDK (ad service, not rebuilt): the ad listener, under its shipped name.
package b.e.b.a.a;

public abstract class b_2 {

    /** The ad was closed. */
    public abstract void a();

    /** The ad has loaded. */
    public abstract void d();

    /** The ad was opened. */
    public abstract void e();
}
