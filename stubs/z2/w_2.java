// Stand-in for the mobile ads SDK's ad listener.
package z2;

// q clicked, j closed, d loaded, i opened, p and D failed to load; a, f, g other ad events.
public abstract class w_2 {
    public abstract void q();

    public abstract void j();

    public abstract void a();

    public abstract void d();

    public abstract void i();

    public abstract void f();

    public abstract void g();

    public abstract void p(z0_2 error);

    public abstract void D(int errorCode);
}
