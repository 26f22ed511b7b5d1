/*
 * Fixed strings: two values in ad unit id format, a key string S1, and the TKEY and DBKEY fields.
 * Genel's getters read the matching BuildConfig fields instead, and BuildConfig.s1 differs from
 * S1.
 */
package paket.frtr;

public class Constants {
    public final static String TKEY = "YOUR_T_KEY";
    public final static String FA_INTER = "ca-app-pub-0000000000000000/2222222222";
    public final static String FA_BANNER = "ca-app-pub-0000000000000000/1111111111";
    public final static String S1 = "ilxfyh5W0mxOEIsemCWx4pb5xyCu6nULOzM7WhQdeVeqUcWocs9gMUz2vihWqaM6sjiLWvzPJ4eH8xbBcfbjxSM9TkFOJmN2BUI/T5TUa6Z0UZ6aweaMUMy9GimAnn53ex5ThMXuDRXtMJhF04zSkgQdL7e29xI56txlUSG4Zq7QHeNv68grSvIS8hGyhmaUDjjzHe7hZQhsJKt90grRcQ==";
    public final static String DBKEY = "YOUR_DB_KEY";
}
