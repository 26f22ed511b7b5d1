package paket.frtr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "paket.frtr";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "3.7";
  public static final String dbkey = "YOUR_DB_KEY";
  public static final String fabanner = "ca-app-pub-0000000000000000/1111111111";
  public static final String fainter = "ca-app-pub-0000000000000000/2222222222";
  public static final String s1 = "ilxfyh5W0mxOEIsemCWx4pb5xyCu6nULOzM7WhQdeVeqUcWocs9gMUz2vihWqaM6sjiLWvzPJ4eH8xbBcfbjxSM9TkFOJmN2BUI/T5TUa6Z0UZ6aweaMUMy9GimAnn53ex5ThMXuDRXtMJhF04zSkgQdL7e29xI56txlUSG4Zq7QHeNv68grSvIS8hGyhmaUDjjzHe7hZQhsJKt90grRcQ==";
  public static final String s2 = "ilxfyh5W0mxOEIsemCWx4r6ceT3tc3wOf04N/9X/o6nIpM+9YFXb3jlEff9zsZROlSnjJMZgz3nWego9dEU49Y07lUvW6Skq5DCB7fTqqxbz8t2ajhseJ0Cc2oxoiuF2hQS7QtpY38su2fU87d2w7Q==";
  public static final String tkey = "YOUR_T_KEY";
}
