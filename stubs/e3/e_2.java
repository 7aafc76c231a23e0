// Stand-in for the User Messaging Platform FormError (a = getMessage).
package e3;

public class e_2 {
    final String message;

    public e_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
