// Stand-in for the User Messaging Platform ConsentRequestParameters and its Builder.
package e3;

public class d_2 {
    public static class a_2 {
        /**
         * Ignores the flag, which the UMP builder keeps in the built parameters.
         */
        public a_2 b(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
