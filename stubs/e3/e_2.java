// Stand-in for the User Messaging Platform FormError (a = getMessage); the stand-ins never fail, so
// none is made.
package e3;

public abstract class e_2 {
    public abstract String a();
}
