// Stand-in for the Mobile Ads SDK AdRequest and its Builder (a_2.c = build).
package j1;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
